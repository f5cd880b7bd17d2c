package selvibex.cutout.baackground.autobackgroundchanger.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class GetFilePath {

    /** The image in the file at path, or null when it can't be decoded. */
    public Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
