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
            // Looked up by exact parameter type. The member is static, so invoke gets null as its
            // target.
            Method notify = au.class.getDeclaredMethod("a", au.class);
            notify.invoke(null, manager);
        } catch (InvocationTargetException e) {
            // Unwrapped so callers see what au.a itself threw. A checked cause is wrapped in
            // IllegalStateException.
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
        // ag.c is package-private but can be named, so it is called directly.
        ag.c(records);
    }

    /** The lock guarding ai's queued-task count (synthetic ai.a(ai), the field j). */
    public static Object taskLockOf(ai manager) {
        return callHidden(ai.class, "a", new Class<?>[]{ai.class}, manager);
    }

    /** Counts one queued task of ai as finished (synthetic ai.b(ai), --l); returns the new count. */
    public static int finishTask(ai manager) {
        // invoke boxes the int result, and the cast unboxes it again.
        return (Integer) callHidden(ai.class, "b", new Class<?>[]{ai.class}, manager);
    }

    /** The Bugly broadcast receiver singleton (synthetic aq.b(), the field d). */
    public static aq receiverInstance() {
        // A static member with no parameters, so the type list is empty and no arguments are
        // passed.
        return (aq) callHidden(aq.class, "b", new Class<?>[0]);
    }

    /** The intent filter the receiver registers with (synthetic aq.a(aq)). */
    public static android.content.IntentFilter filterOf(aq receiver) {
        return (android.content.IntentFilter) callHidden(aq.class, "a", new Class<?>[]{aq.class}, receiver);
    }

    /** The context the receiver was set up with (synthetic aq.b(aq)). */
    public static android.content.Context contextOf(aq receiver) {
        return (android.content.Context) callHidden(aq.class, "b", new Class<?>[]{aq.class}, receiver);
    }

    /** Initialises Bugly's crash report module (synthetic s.b(Context, BuglyStrategy)). */
    public static void initCrashModule(android.content.Context context, com.tencent.bugly.BuglyStrategy strategy) {
        callHidden(s.class, "b", new Class<?>[]{android.content.Context.class, com.tencent.bugly.BuglyStrategy.class},
                context, strategy);
    }

    /** Handles a trace file created at [time] for an ANR (package-private ay.a(long, String)). */
    public static void handleTraceFile(ay handler, long time, String path) {
        // ay.a is package-private but can be named, so no reflection is needed.
        handler.a(time, path);
    }

    // Synthetic members can't be named in source; they are called reflectively (allowed without
    // setAccessible from this package). Exceptions of the member pass through unwrapped.
    private static Object callHidden(Class<?> owner, String name, Class<?>[] types, Object... args) {
        // Every hidden member is static, so invoke gets null as its target. Parameter types must
        // match exactly, since aq has both b() and b(aq), and several classes share the names a
        // and b.
        try {
            Method method = owner.getDeclaredMethod(name, types);
            return method.invoke(null, args);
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
            throw new IllegalStateException("Bugly " + owner.getSimpleName() + "." + name + " not found", e);
        }
    }
}
