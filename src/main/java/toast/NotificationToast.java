package toast;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * System toast for apps whose notifications are turned off (below API 29 such toasts are dropped):
 * the toast service is reached through a proxy that enqueues the toast as the "android" package.
 */
public class NotificationToast extends SystemToast {
    /**
     * Static because the toast service sits in a static field of Toast, so it is replaced once per
     * process.
     */
    private static boolean hooked;

    public NotificationToast(Context context) {
        super(context);
    }

    @Override
    public void show() {
        hookService();
        super.show();
    }

    private static synchronized void hookService() {
        if (hooked) return;
        // Set before the attempt, so a failed attempt is not repeated on every show.
        hooked = true;
        try {
            Method getService = android.widget.Toast.class.getDeclaredMethod("getService");
            getService.setAccessible(true);
            final Object service = getService.invoke(null);
            if (service == null) return;
            Class<?> serviceClass = Class.forName("android.app.INotificationManager");
            Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class<?>[]{serviceClass},
                    (p, method, args) -> {
                        String name = method.getName();
                        // Only calls whose first argument is a package-name string are changed;
                        // all other calls pass through as they are.
                        if (("enqueueToast".equals(name) || "enqueueToastEx".equals(name) || "cancelToast".equals(name))
                                && args != null && args.length > 0 && args[0] instanceof String) {
                            args[0] = "android";
                        }
                        return method.invoke(service, args);
                    });
            Field field = android.widget.Toast.class.getDeclaredField("sService");
            field.setAccessible(true);
            // From here on every Toast in the process goes through the proxy, not only this class.
            field.set(null, proxy);
        } catch (Exception ignored) {
            // Hidden API not reachable: the toast is shown as a normal system toast.
        }
    }
}
