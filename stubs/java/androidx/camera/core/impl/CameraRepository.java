// Stands in for CameraX's CameraRepository (androidx.camera.core.impl): only the deinit completer it keeps.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraRepository {
    /** Completes the deinit future. */
    public CallbackToFutureAdapter.Completer completer;

    /** Resolver body of the deinit future: keeps the completer and returns the future's tag. */
    public static Object b(CameraRepository self, CallbackToFutureAdapter.Completer completer) {
        self.completer = completer;
        return "CameraRepository-deinit(" + self + ")";
    }
}
