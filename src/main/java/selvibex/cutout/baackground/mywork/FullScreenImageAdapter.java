/*
 * Backs a ViewPager with one ImageView per path. The view is created when the pager asks for a
 * page and removed when the page is dropped.
 */
package selvibex.cutout.baackground.mywork;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import selvibex.cutout.baackground.autobackgroundchanger.editor.GetFilePath;

import java.util.ArrayList;

/** A page for each image path, showing that image whole. */
public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    private ArrayList<String> imagePaths;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // The file is decoded each time the page is created again. An unreadable file leaves the
        // page empty.
        imageView.setImageBitmap(new GetFilePath().decodeFile(imagePaths.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so pages don't pile up in the
        // container.
        container.removeView((View) object);
    }
}
