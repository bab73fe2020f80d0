/*
 * Lets the user drag a video player inside its FrameLayout parent by rewriting its leftMargin and
 * topMargin. A down event records the touch point and its offset from the current margins. Each
 * move places the view at the touch point minus that offset, clamped to 0..max. The player and
 * both max margins must be set before touches arrive.
 */
package app.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class DragTouchListener implements View.OnTouchListener {
    public int downRawX;
    public int downRawY;
    public int maxLeftMargin;

    public GSYBaseVideoPlayer player;
    public int offsetX;
    public int offsetY;
    public int maxTopMargin;

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Masking with 255 keeps only the action code: 0, 1 and 2 are MotionEvent down, up and
        // move.
        switch (event.getAction() & 255) {
            case 0:
                this.downRawX = x;
                this.downRawY = y;
                FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) this.player.getLayoutParams();
                // The offset keeps the grab point under the finger. Touching at x 300 with
                // leftMargin 100 stores 200, so a later move to 350 gives a margin of 150.
                this.offsetX = x - lps.leftMargin;
                this.offsetY = y - lps.topMargin;
                break;
            case 1:
                // Consume the release only when the pointer actually moved
                if (Math.abs(this.downRawY - y) < 5 && Math.abs(this.downRawX - x) < 5) {
                    return false;
                }
                return true;
            case 2:
                FrameLayout.LayoutParams lps2 = (FrameLayout.LayoutParams) this.player.getLayoutParams();
                lps2.leftMargin = x - this.offsetX;
                lps2.topMargin = y - this.offsetY;
                // Upper bounds are applied before the zero floor, so if a maximum were negative
                // the margin would still end at 0.
                if (lps2.leftMargin >= this.maxLeftMargin) {
                    lps2.leftMargin = this.maxLeftMargin;
                }
                if (lps2.topMargin >= this.maxTopMargin) {
                    lps2.topMargin = this.maxTopMargin;
                }
                if (lps2.leftMargin <= 0) {
                    lps2.leftMargin = 0;
                }
                if (lps2.topMargin <= 0) {
                    lps2.topMargin = 0;
                }
                this.player.setLayoutParams(lps2);
                break;
        }
        return false;
    }
}
