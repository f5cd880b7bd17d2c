package selvibex.cutout.baackground.mywork;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class Utils {

    public Utils(Context context) {
    }

    /**
     * Paths of the saved works: the files in the album folder on external storage whose
     * extension is in AppConstant.FILE_EXTN.
     */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_ALBUM).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
                if (AppConstant.FILE_EXTN.contains(extension)) {
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }
        return filePaths;
    }
}
