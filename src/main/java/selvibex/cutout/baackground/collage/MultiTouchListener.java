package selvibex.cutout.baackground.collage;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers also scale it by their change in distance and rotate it
 * by their change in angle.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private int lastCount;
    private float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In the parent's coordinates, which stay put while the view moves, scales and rotates.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        int count = e.getPointerCount();
        float x = e.getX(0), y = e.getY(0), distance = 0, angle = 0;
        if (count > 1) {
            float dx = e.getX(1) - x, dy = e.getY(1) - y;
            x += dx / 2;
            y += dy / 2;
            distance = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        e.recycle();

        // A move right after a finger goes down or up only sets the starting point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count > 1 && lastDistance > 0) {
                view.setScaleX(view.getScaleX() * distance / lastDistance);
                view.setScaleY(view.getScaleY() * distance / lastDistance);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastCount = count;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
