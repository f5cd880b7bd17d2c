/*
 * Tests that picking an image on MainActivity opens BackgroundActivity with that image and with an
 * AdView at the front of its ad container. The helpers image and assertPicker are also used by the
 * other test classes: image writes a picked-image file, and assertPicker checks that a chooser
 * wraps an image GET_CONTENT intent.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import selvibex.cutout.baackground.R;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A 40 x 30 PNG on external storage, as a picked image would be. */
    public static File image(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Makes the parent folders, so a name with a folder such as an album path works.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The content is always a PNG, whatever extension the name has. Only the name counts for
        // Utils' extension filter.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    static void assertPicker(Intent chooser) {
        // The chooser carries the real pick intent in EXTRA_INTENT.
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void pickedImageOpensTheEditorWithIt() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertPicker(pick.intent);

        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("cutout.png"))));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BackgroundActivity.class.getName(), started.getComponent().getClassName());

        // The editor is built from the very intent MainActivity started.
        BackgroundActivity editor = Robolectric.buildActivity(BackgroundActivity.class, started).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.collageView1)).getDrawable()).getBitmap();
        // The editor shows the same bitmap object that MainActivity stored in the static field.
        assertSame(MainActivity.highResolutionOutput, shown);
        assertEquals(40, shown.getWidth());
        // The ad view is the first child of the ad container.
        assertTrue(((RelativeLayout) editor.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
    }
}
