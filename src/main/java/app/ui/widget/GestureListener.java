package app.ui.widget;

import android.view.MotionEvent;

/**
 * Drag, swipe and release callbacks for a gesture.
 */
public interface GestureListener {
    /**
     * Drag progress event
     */
    public void onDrag(float progress, boolean actionDown, MotionEvent event);

    /**
     * Gesture completed event
     */
    public void onSwipe(MotionEvent event, float xVelocity);

    /**
     * Release event
     */
    public void onRelease();
}
