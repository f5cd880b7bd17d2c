/*
 * Tests the saved-works screens against an album folder that holds two images and one text file.
 * The grid in MyImageViewer lists only the images and opens FullScreenViewActivity at the tapped
 * index. The pager then opens at that index over the same two images. A last test checks that
 * Constant's flag reads 0 until it is set and keeps the value it is given.
 */
package selvibex.cutout.baackground.mywork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selvibex.cutout.baackground.Constant;
import selvibex.cutout.baackground.MyImageViewer;
import selvibex.cutout.baackground.R;
import selvibex.cutout.baackground.backgrounderaser.editor.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
public class SavedWorksTest {

    @Before
    public void saveWorks() throws Exception {
        MainActivityTest.image(AppConstant.PHOTO_ALBUM + "/a.jpg");
        MainActivityTest.image(AppConstant.PHOTO_ALBUM + "/b.PNG");
        // The tests expect two items, so a.jpg and b.PNG pass the extension check, which
        // lowercases first, and notes.txt does not.
        MainActivityTest.image(AppConstant.PHOTO_ALBUM + "/notes.txt");
    }

    @Test
    public void gridShowsSavedImagesAndOpensTheTappedOne() {
        MyImageViewer viewer = Robolectric.setupActivity(MyImageViewer.class);
        // MyImageViewer sets the grid itself as its content view, so the grid is the first child
        // of android.R.id.content.
        GridView grid = (GridView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConstant.NUM_OF_COLUMNS, grid.getNumColumns());
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent full = shadowOf(viewer).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), full.getComponent().getClassName());
        // Tapping index 1 sends 1 as "position".
        assertEquals(1, full.getIntExtra("position", -1));
    }

    @Test
    public void fullScreenViewerOpensAtPosition() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class).putExtra("position", 1);
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager lists the same two images and starts at the passed position.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.hscrollContainer)).getChildCount());
    }

    @Test
    public void flagIsKeptAndZeroWhenNeverSet() {
        Context context = RuntimeEnvironment.getApplication();
        // 0 is returned when the flag was never set.
        assertEquals(0, Constant.getflage(context));
        Constant.setflage(context, 5);
        // A value that is set is read back unchanged.
        assertEquals(5, Constant.getflage(context));
    }
}
