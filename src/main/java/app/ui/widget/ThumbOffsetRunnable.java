/*
 * Runnable that sets a CustomSeekBar's thumb offset to the value com.bumptech.glide.h.k returns
 * for 0. The mode given to the constructor is stored, but both switch branches make the same call,
 * so every mode behaves alike.
 */
package app.ui.widget;

import android.widget.AbsSeekBar;

import com.yq0101.android.ui.widget.CustomSeekBar;

public final class ThumbOffsetRunnable implements Runnable {
    public final int mode;

    public final CustomSeekBar seekBar;

    @Override
    public final void run() {
        switch (mode) {
        case 0:
            int i = CustomSeekBar.DEFAULT_FLAG;
            ((AbsSeekBar) seekBar).setThumbOffset(com.bumptech.glide.h.k(0));
            return;
        default:
            int i2 = CustomSeekBar.DEFAULT_FLAG;
            ((AbsSeekBar) seekBar).setThumbOffset(com.bumptech.glide.h.k(0));
            return;
        }
    }

    /** 组件构造方法 */
    public ThumbOffsetRunnable(CustomSeekBar customSeekBar, int mode) {
        this.mode = mode;
        this.seekBar = customSeekBar;
    }
}
