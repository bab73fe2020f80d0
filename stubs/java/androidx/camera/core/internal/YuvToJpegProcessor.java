// Stands in for CameraX's YuvToJpegProcessor (androidx.camera.core.internal): only the close completer it keeps.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {
    /** Completes the close future. */
    public CallbackToFutureAdapter.Completer completer;

    /** Resolver body of the close future: keeps the completer and returns the future's tag. */
    public static Object a(YuvToJpegProcessor self, CallbackToFutureAdapter.Completer completer) {
        self.completer = completer;
        return "YuvToJpegProcessor-close(" + self + ")";
    }
}
