package selvibex.cutout.baackground.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the cut-out image; MultiTouchListener moves, scales and rotates it. */
public class CollageView extends ImageView {

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
