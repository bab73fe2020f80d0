// Stands in for androidx.concurrent's CallbackToFutureAdapter (androidx.concurrent.futures): only the resolver and completer types.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {}

    /** Hands a future's completer to the code that will complete it; returns a tag for debugging. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes the future it belongs to. */
    public static final class Completer<T> {
        private T value;
        private boolean done;

        /** Sets the result once; false if the future was already completed. */
        public boolean set(T value) {
            if (done) return false;
            // The value is only stored here, with no future to complete; in androidx.concurrent,
            // set also completes the future.
            this.value = value;
            done = true;
            return true;
        }
    }
}
