/*
 * Runs one HTTP call on a worker thread and reports its outcome to a callback. While the call
 * runs, the thread is renamed after the request and the call's timeout is entered. The
 * dispatcher's finished(this) runs on every path, normal or exceptional.
 */
package app.net.call;

import http.CallCallback;
import okhttp3.Response;
import platform.SslConfig;
import util.ToastUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {

    public final CallCallback callback;
    public final Call call;
    public volatile AtomicInteger counter = new AtomicInteger(0);

    public AsyncCall(Call call, CallCallback callback) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public final void run() {
        try {
            Call call = this.call;
            String currentName = "OkHttp " + call.request.url.redact();
            Thread localThread = Thread.currentThread();
            String s = localThread.getName();
            // The original name is saved first and restored in the outer finally, so pooled
            // threads do not keep the request's name.
            localThread.setName(currentName);
            try {
                call.timeout.enter();
                boolean bool = false;
                try {
                    Response response = call.getResponse();
                    // Set only after a response exists. A later IOException must then have come
                    // from the callback itself, so it is logged rather than reported as a second
                    // outcome.
                    bool = true;
                    callback.onResponse(call, response);
                } catch (IOException e) {
                    if (bool)
                        SslConfig.instance.log(4, "Callback failure for " + Call.toLoggableString(call), e);
                    else
                        callback.onFailure(call, e);
                } catch (Throwable e) {
                    // Any other throwable cancels the call. If no response was delivered yet, the
                    // callback first gets an IOException with the original throwable attached as
                    // suppressed, and the throwable is then rethrown.
                    call.cancel();
                    if (!bool) {
                        IOException canceled = new IOException("canceled due to " + e);
                        ToastUtils.addSuppressed(canceled, e);
                        callback.onFailure(call, canceled);
                    }
                    throw e;
                } finally {
                    call.client.dispatcher.finished(this);
                }
            } finally {
                localThread.setName(s);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, even a checked one, instead of wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
