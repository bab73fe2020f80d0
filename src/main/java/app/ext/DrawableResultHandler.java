/*
 * Forwards a loaded resource, cast to Drawable, to a single callback; mode picks how the callback
 * is called. Clearing the load does nothing in any mode.
 */
package app.ext;

import android.graphics.drawable.Drawable;

import app.callback.UnaryCallback;
import app.handler.DrawableHandler;
import app.image.DrawableListener;

public final class DrawableResultHandler implements DrawableListener {
    public final UnaryCallback callback;
    public final int mode;

    public DrawableResultHandler(int mode, UnaryCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // app.image.DrawableListener
    public final void onResourceReady(Object resource) {
        switch (mode) {
            case 0:
                ((DrawableHandler) callback).invoke((Drawable) resource);
                return;
            default:
                callback.invoke((Drawable) resource);
                return;
        }
    }

    @Override // app.image.DrawableListener
    public final void onLoadCleared() {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
