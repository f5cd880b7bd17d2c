/*
 * A button opens the system chooser for any image. When the pick comes back, the image is decoded
 * into the static highResolutionOutput and BackgroundActivity is started, and that activity reads
 * the bitmap from the field.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import selvibex.cutout.baackground.R;
import selvibex.cutout.baackground.autobackgroundchanger.editor.GetFilePath;
import selvibex.cutout.baackground.autobackgroundchanger.editor.SelectActivity;

/**
 * The app's start: the user picks the cut-out image, which BackgroundActivity then places on a
 * new background.
 */
public class MainActivity extends Activity {

    private static final int SELECT_PICTURE = 1;
    /**
     * Hands the decoded bitmap object to BackgroundActivity. It is null when the picked file can't
     * be decoded.
     */
    public static Bitmap highResolutionOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent picIntent = new Intent();
                picIntent.setType("image/*");
                picIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(picIntent, "Select Picture"), SELECT_PICTURE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an unknown request code leaves the field unchanged and starts
        // nothing.
        if (resultCode == RESULT_OK && requestCode == SELECT_PICTURE) {
            highResolutionOutput = new GetFilePath().decodeFile(SelectActivity.getPath(this, data.getData()));
            startActivity(new Intent(this, BackgroundActivity.class));
        }
    }
}
