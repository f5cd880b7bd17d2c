/*
 * Shows the saved images that Utils.getFilePaths finds as a grid of square cells with a fixed
 * number of columns. The grid is built in code and is the whole content view. Each cell's bitmap
 * is decoded from its path when the grid asks for that view. A tap starts FullScreenViewActivity
 * and passes the tapped index as the "position" extra.
 */
package selvibex.cutout.baackground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import selvibex.cutout.baackground.autobackgroundchanger.editor.GetFilePath;
import selvibex.cutout.baackground.mywork.AppConstant;
import selvibex.cutout.baackground.mywork.FullScreenViewActivity;
import selvibex.cutout.baackground.mywork.Utils;

/** The saved works in a grid; tapping one opens it full screen. */
public class MyImageViewer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int padding = AppConstant.GRID_PADDING;
        // The row width minus one padding at each edge and between each pair of columns, split
        // evenly with integer division. For example, width 1080, 3 columns and padding 8 give
        // (1080 - 4 * 8) / 3 = 1048 / 3 = 349.
        final int columnWidth = (getResources().getDisplayMetrics().widthPixels - (AppConstant.NUM_OF_COLUMNS + 1) * padding) / AppConstant.NUM_OF_COLUMNS;
        final GetFilePath filePath = new GetFilePath();

        GridView gridView = new GridView(this);
        gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);
        // Resource id 0 is passed because getView below builds its own view, so the adapter never
        // inflates a layout. The path list is read once, when the activity is created.
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, new Utils(this).getFilePaths()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so each call makes a new view and decodes the file
                // again. A path that can't be decoded gives a null bitmap and an empty cell.
                ImageView imageView = new ImageView(MyImageViewer.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new GridView.LayoutParams(columnWidth, columnWidth));
                imageView.setImageBitmap(filePath.decodeFile(getItem(position)));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MyImageViewer.this, FullScreenViewActivity.class);
                // The grid index is passed under the key "position", which the receiver uses as
                // the page to open.
                i.putExtra("position", position);
                startActivity(i);
            }
        });
        setContentView(gridView);
    }
}
