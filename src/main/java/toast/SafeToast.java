package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * System toast for API 25, where showing a toast whose window token is gone throws
 * BadTokenException from the toast's internal handler; that handler is wrapped so the exception is
 * swallowed.
 */
public class SafeToast extends SystemToast {
    /**
     * Per instance, because each toast has its own internal handler to wrap.
     */
    private boolean hooked;

    public SafeToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (!hooked) {
            hooked = true;
            try {
                Field tnField = android.widget.Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                // Read from this toast, so the wrap must be in place before super.show() posts to
                // that handler.
                Object tn = tnField.get(this);
                Field handlerField = tn.getClass().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                final Handler original = (Handler) handlerField.get(tn);
                // Uses the original's looper, so messages are still handled on the thread that
                // owns the toast.
                handlerField.set(tn, new Handler(original.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            original.handleMessage(msg);
                        } catch (WindowManager.BadTokenException ignored) {
                            // The window the toast belonged to is already gone.
                        }
                    }
                });
            } catch (Exception ignored) {
                // Hidden fields differ on this build: show the toast unprotected.
            }
        }
        super.show();
    }
}
