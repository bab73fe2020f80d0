// Stands in for CameraX's DeferrableSurface (androidx.camera.core.impl): only the termination completer it keeps.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    /** Completes the termination future. */
    public CallbackToFutureAdapter.Completer completer;

    /** Resolver body of the termination future: keeps the completer and returns the future's tag. */
    public static Object a(DeferrableSurface self, CallbackToFutureAdapter.Completer completer) {
        self.completer = completer;
        return "DeferrableSurface-termination(" + self + ")";
    }
}
