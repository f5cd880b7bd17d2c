/*
 * Robolectric tests that drive BackgroundActivity through its views: built-in, gallery and colour
 * backgrounds, dragging and pinching the cut-out, back, save and share. Before every test,
 * openEditor puts a 40 x 30 bitmap in MainActivity.highResolutionOutput and then sets up the
 * activity. The tap and touch helpers build real touch events, and the checks read Robolectric
 * shadows for resource ids, toasts, started intents and scanned paths.
 */
package selvibex.cutout.baackground.backgrounderaser.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import selvibex.cutout.baackground.MyImageViewer;
import selvibex.cutout.baackground.R;
import selvibex.cutout.baackground.SelviBex_Const;
import selvibex.cutout.baackground.autobackgroundchanger.editor.SelectActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    private BackgroundActivity activity;
    private View background;

    @Before
    public void openEditor() {
        // This must be set before setupActivity, because the editor shows this bitmap as the
        // cut-out.
        MainActivity.highResolutionOutput = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        activity = Robolectric.setupActivity(BackgroundActivity.class);
        background = activity.findViewById(R.id.collageBgView);
    }

    /** A press and release, as BackgroundActivity's buttons listen for them. */
    private void tap(int id) {
        View button = activity.findViewById(id);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
        // Runs the work the tap posted to the main looper, such as dialog commits or toasts,
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An event with a pointer at each (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Pointer ids equal their indices, so touch(ACTION_DOWN, 1, 1) is a single pointer at (1,
        // 1). All other fields are zero, or one for precision.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static int resourceOf(Drawable drawable) {
        // Lets the tests compare drawables by the resource they were loaded from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachBuiltInButtonShowsAndSetsItsBackground() {
        // Opens the built-in picker before its buttons are used.
        tap(R.id.selectBackground);
        int[] buttons = {R.id.background1, R.id.background2, R.id.background3, R.id.background4,
                R.id.background5, R.id.background6, R.id.background7};
        int[] pictures = {R.drawable.background, R.drawable.background1, R.drawable.background2,
                R.drawable.background3, R.drawable.background4, R.drawable.background5, R.drawable.background6};
        // The i-th button both shows and sets the i-th picture: background1 maps to
        // R.drawable.background, background2 to background1, and so on.
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = activity.findViewById(buttons[i]);
            assertEquals(pictures[i], resourceOf(button.getDrawable()));
            button.performClick();
            assertEquals(pictures[i], resourceOf(background.getBackground()));
        }

        Drawable before = background.getBackground();
        activity.onBGSelect(8);
        activity.onBGSelect(0);
        // Indices 8 and 0 leave the very same Drawable object in place.
        assertSame(before, background.getBackground());
    }

    @Test
    public void galleryPictureBecomesTheBackground() throws Exception {
        tap(R.id.selectFromGallery);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MainActivityTest.assertPicker(pick.intent);
        File picture = MainActivityTest.image("beach.png");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(40, ((BitmapDrawable) background.getBackground()).getBitmap().getWidth());

        // A gallery's content:// Uri is read through the MediaStore DATA column.
        Uri content = Uri.parse("content://gallery.provider/images/7");
        // A fake cursor whose single row holds the file path. It also asserts that only the DATA
        // column is asked for.
        shadowOf(activity.getContentResolver()).setCursor(content, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                assertEquals(MediaStore.Images.Media.DATA, column);
                return 0;
            }

            @Override
            public String getString(int index) {
                return picture.getPath();
            }

            // A no-op, so the close in getPath's finally block succeeds.
            @Override
            public void close() {
            }
        });
        assertEquals(picture.getPath(), SelectActivity.getPath(activity, content));
    }

    @Test
    public void pickedColourFillsTheBackgroundAndClosesThePicker() {
        tap(R.id.color_back);
        // "Color Fragment" is the tag under which the editor shows the colour dialog.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Color Fragment");
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third swatch holds the third entry of R.array.colors, and that colour becomes the
        // background.
        assertEquals(activity.getResources().getIntArray(R.array.colors)[2], ((ColorDrawable) background.getBackground()).getColor());
        // The dismiss after the pick is committed during the idle above, so the dialog is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Color Fragment"));
    }

    @Test
    public void oneFingerDragsTheCutOutAndTwoScaleAndRotateIt() {
        View cutOut = activity.findViewById(R.id.collageView1);
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        // Down at (10, 10) and a move to (30, 50) with the same pointer count shift the view by 30
        // - 10 = 20 and 50 - 10 = 40.
        assertEquals(20, cutOut.getTranslationX(), 0.01);
        assertEquals(40, cutOut.getTranslationY(), 0.01);

        // The second pointer goes down, so the count changes and only the start is set. In the
        // parent's coordinates, shifted by (20, 40), the points are (30, 50) and (40, 50), giving
        // distance 10 and angle 0.
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 20, 10));
        cutOut.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10, 10, 30));
        assertEquals(2, cutOut.getScaleX(), 0.01);
        assertEquals(2, cutOut.getScaleY(), 0.01);
        // The moved points are (30, 50) and (30, 70) in the parent, giving distance 20 and angle
        // atan2(20, 0) = 90 degrees. So the scale becomes 1 * 20 / 10 = 2 and the rotation 0 + 90
        // - 0 = 90.
        assertEquals(90, cutOut.getRotation(), 0.01);
    }

    @Test
    public void backClosesTheEditor() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full down and up of the back key finishes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheJpegAndOpensTheSavedWorks() {
        View picker = activity.findViewById(R.id.backgroudnContainer);
        tap(R.id.save_image);
        // After a save, the background picker is detached from its parent.
        assertNull(picker.getParent());
        File[] saved = new File(Environment.getExternalStorageDirectory(), SelviBex_Const.PHOTO_ALBUM).listFiles();
        assertEquals(1, saved.length);
        // "bg_p-", then six digit groups joined by hyphens (the third exactly two digits, the last
        // exactly four), then ".jpg". Only one file is written.
        assertTrue(saved[0].getName(), saved[0].getName().matches("bg_p-\\d+-\\d+-\\d\\d-\\d+-\\d+-\\d{4}\\.jpg"));
        View finalImage = activity.findViewById(R.id.finalImage);
        // The saved JPEG is as wide as the finalImage view.
        assertEquals(finalImage.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The toast text has no space before the path.
        assertEquals("Image Saved to" + saved[0], ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
        // After saving, the editor opens MyImageViewer and closes itself.
        assertEquals(MyImageViewer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSaveSaysSoAndKeepsTheEditorOpen() throws Exception {
        // A file where the album folder should be makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), SelviBex_Const.PHOTO_ALBUM).createNewFile());
        View picker = activity.findViewById(R.id.backgroudnContainer);
        tap(R.id.save_image);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image not saved"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // On failure, no activity starts and the picker is back as a child of finalImage.
        assertSame(activity.findViewById(R.id.finalImage), picker.getParent());
    }

    @Test
    public void shareOffersTheComposedJpeg() {
        tap(R.id.share_Image);
        // The started intent is a chooser, and it wraps the SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        File written = new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg");
        assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared file sits at the storage root and holds the composed image.
        assertTrue(written.length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void encodeStringMakesAFileName() {
        assertNull(BackgroundActivity.encodeString(null));
        // Traced: each ':' and '/' becomes '-', the space becomes '_' and '&' becomes '-', while
        // digits, letters and '.' stay. A null input gives null.
        assertEquals("bg_p-9-5-07-3-4-2026_a-b.jpg", BackgroundActivity.encodeString("bg_p-9:5:07/3-4-2026 a&b.jpg"));
    }
}
