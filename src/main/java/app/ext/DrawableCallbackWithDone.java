/*
 * Routes an image load's two outcomes to callbacks. A ready resource goes to onDrawable as a
 * Drawable, and a cleared load runs onDone only when one was supplied.
 */
package app.ext;

import android.graphics.drawable.Drawable;

import app.callback.NoArgAction;
import app.callback.UnaryCallback;
import app.image.DrawableListener;

public final class DrawableCallbackWithDone implements DrawableListener {
    public final NoArgAction onDone;
    public final UnaryCallback onDrawable;

    public DrawableCallbackWithDone(UnaryCallback onDrawable, NoArgAction onDone) {
        this.onDone = onDone;
        this.onDrawable = onDrawable;
    }

    @Override // app.image.DrawableListener
    public final void onResourceReady(Object drawable) {
        // The cast throws ClassCastException if the delivered resource is not a Drawable.
        onDrawable.invoke((Drawable) drawable);
    }

    @Override // app.image.DrawableListener
    public final void onLoadCleared() {
        NoArgAction noArgAction = this.onDone;
        if (noArgAction != null) {
            noArgAction.invoke();
        }
    }
}
