// Stands in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): screen rotation for fullscreen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Switches the activity between portrait and landscape for a player. getIsLand() is 1 while
 * landscape, 0 in portrait. While disabled or paused nothing rotates by itself;
 * resolveByClick() and backToProtVideo() always act.
 */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private int isLand;
    private boolean enable = true;
    private boolean rotateWithSystem = true;
    private boolean paused;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** Rotates to landscape from portrait, or back to portrait from landscape. */
    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLand = 1;
        } else {
            backToProtVideo();
        }
    }

    /** Returns to portrait; gives the back-to-portrait delay in ms (0 when already portrait). */
    public int backToProtVideo() {
        if (isLand == 0) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLand = 0;
        return 500;
    }

    public int getIsLand() {
        return isLand;
    }

    public void setIsLand(int isLand) {
        this.isLand = isLand;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIsPause(boolean pause) {
        this.paused = pause;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    /** Stops reacting to rotation. */
    public void releaseListener() {
        enable = false;
    }
}
