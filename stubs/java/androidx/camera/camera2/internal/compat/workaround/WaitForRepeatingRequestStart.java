// Stands in for CameraX's WaitForRepeatingRequestStart (androidx.camera.camera2.internal.compat.workaround): only the start-streaming completer it keeps.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    /** Completes the start-streaming future. */
    public CallbackToFutureAdapter.Completer completer;

    /** Resolver body of the start-streaming future: keeps the completer and returns the future's tag. */
    public static Object b(WaitForRepeatingRequestStart self, CallbackToFutureAdapter.Completer completer) {
        self.completer = completer;
        return "WaitForRepeatingRequestStart(" + self + ")";
    }
}
