package com.tencent.bugly.proguard;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The app's way into two package-private Bugly members, reachable from this package only:
 * au.a(au), which tells the Bugly game agent (when one is present) the SDK's package name, and
 * ag.c(List), which uploads a batch of SLA report records.
 */
public final class BuglyAccess {
    private BuglyAccess() {
    }

    public static void notifyGameAgent(au manager) {
        // au.a(au) is a synthetic method, which source code can't name; it is called reflectively
        // (allowed without setAccessible from this package).
        try {
            Method notify = au.class.getDeclaredMethod("a", au.class);
            notify.invoke(null, manager);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Bugly au.a(au) not found", e);
        }
    }

    public static void reportSlaBatch(List<ag.b> records) {
        ag.c(records);
    }
}
