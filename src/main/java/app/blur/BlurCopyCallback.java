/*
 * Receives the finish of a PixelCopy and passes the result code, the blur view, the source
 * SurfaceView and the destination bitmap to a BlurRunnable posted through the view's u member, so
 * the follow-up runs as a separate task rather than inside this callback.
 */
package app.blur;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.SurfaceView;

import com.qmdeve.blurview.base.BaseBlurView;

import app.permission.BlurRunnable;

public final class BlurCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final BaseBlurView view;
    public final SurfaceView surfaceView;
    public final Bitmap bitmap;

    public BlurCopyCallback(BaseBlurView view, SurfaceView surfaceView, Bitmap bitmap) {
        super();
        this.view = view;
        this.surfaceView = surfaceView;
        this.bitmap = bitmap;
    }

    public final void onPixelCopyFinished(int result) {
        BaseBlurView blurView = this.view;
        SurfaceView source = this.surfaceView;
        Bitmap copy = this.bitmap;
        // The constant 2 goes through unchanged as BlurRunnable's second argument, and the bitmap
        // is the same instance given to the constructor.
        blurView.u.post(new BlurRunnable(result, 2, blurView, source, copy));
    }
}
