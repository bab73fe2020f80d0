// Stands in for CameraX's LiveDataObservable (androidx.camera.core.impl): only the fetch completer it keeps.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class LiveDataObservable {
    /** Completes the fetch future. */
    public CallbackToFutureAdapter.Completer completer;

    /** Resolver body of the fetch future: keeps the completer and returns the future's tag. */
    public static Object a(LiveDataObservable self, CallbackToFutureAdapter.Completer completer) {
        self.completer = completer;
        return "LiveDataObservable-fetch(" + self + ")";
    }
}
