/*
 * Bundles many unrelated deferred actions into one Runnable, and the integer kind fixed at
 * construction picks which branch run() takes. Each branch casts the target and argument fields to
 * the types it expects, so the kind and the objects given to a constructor must match or run()
 * throws ClassCastException. The branches deliver a future's result to a callback, build and show
 * a toast, drain a limited dispatcher's queue, run crash-reporting jobs, wrap executor tasks,
 * apply cast status updates, dispatch task listeners, finish API connection and sign-in, and
 * resume a continuation. Only the worker branch (kind 2) writes the argument field after
 * construction, replacing it with each next task it fetches.
 */
package com.google.common.util.concurrent;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

import apiclients.ApiClient;
import apiconnect.ApiConnection;
import apiconnect.ClientConnectionCallback;
import apiconnect.SignInCoordinator;
import bitmap.HardwareConfigState;
import castapi.CastClientImpl;
import castapi.CastClientListener;
import castcore.CastLogger;
import castcore.CastUtils;
import com.download.library.DownloadTask;
import com.github.gzuliyujiang.dialog.ModalDialog;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.cast.c0_2;
import com.google.android.gms.signin.internal.zak;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.BuglyAccess;
import com.tencent.bugly.proguard.c1_2;
import com.yq0101.yqmvvm.widget.loadsir.core.LoadLayout;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountAccessorStub;
import common.Checks;
import coroutines.CoroutineExceptions;
import coroutines.Dispatcher;
import coroutines.HandlerDispatcher;
import coroutines.ResumableContinuation;
import dispatching.DispatchUtils;
import dispatching.LimitedDispatcher;
import download.DownloadDispatcher;
import download.SerialExecutor;
import drawwatch.FirstDrawListener;
import executor.GlideThreadFactory;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import app.image.decode.TaggedHolder;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.ListenerDispatch;
import tasks.SuccessListener;
import tasks.Task;
import toast.ActivityTracker;
import app.task.CancelHolder;
import toast.NotificationToast;
import toast.SafeToast;
import toast.SystemToast;
import toast.ToastParams;
import toast.WindowToast;
import toastapi.Cancelable;
import toastapi.ToastStyle;
import util.Threads;
import valueholders.CoverCallback;
import video.VideoConfig;
import videorender.SurfaceListener;
import videorender.VideoLoadingListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.DispatchException;

/**
 * Instances can be handed to any executor or handler; run() does only the work of the branch
 * chosen by a, and toString() differs from Object's only for kind 0.
 */
public final class w_2 implements Runnable {
    /**
     * Branch selector read by run() and toString(); 0 to 23 pick a specific case, and every other
     * value falls to the default continuation resume.
     */
    public final int a;
    /**
     * Object the action works on, such as the callback, dispatcher, holder, client or listener
     * dispatch; it is final, so a branch can read it any number of times.
     */
    public final Object c;
    /**
     * Input of the action; it is not final because the worker loop of kind 2 stores each next task
     * here before running it.
     */
    public Object b_2;

    /**
     * Stores the kind, target and argument; the parameter order here is kind, target, argument,
     * unlike the other constructor.
     */
    public w_2(int case_, Object target, boolean hasArg, Object arg) {
        this.a = case_;
        this.c = target;
        this.b_2 = arg;
    }

    /**
     * Takes argument first and kind last; swapping target and argument between the two
     * constructors only shows up later as a cast failure in run().
     */
    public w_2(Object argument, Object target, int case_) {
        this.a = case_;
        this.b_2 = argument;
        this.c = target;
    }

    @Override
    public final void run() {
        // the kind selects which task this runnable carries out
        switch (this.a) {
            // Delivers a finished future's outcome to the callback: a failure goes to onFailure
            // and a value to onSuccess, and after either the branch returns, so only one of them
            // is called.
            case 0: {
                b0_2 future = (b0_2) this.b_2;
                v_2 callback = (v_2) this.c;
                // Fast path: a future that exposes its failure directly skips the get and the
                // exception unwrapping; a null failure means it did not fail, so the normal path
                // below still runs.
                if (future instanceof InternalFutureFailureAccess) {
                    Throwable failure = ((InternalFutureFailureAccess) future).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // An ExecutionException is unwrapped so the callback sees the original cause
                    // rather than the wrapper, while any other throwable, unchecked ones included,
                    // is passed on as is.
                    value = h0_2.d(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                // Reached only when nothing was thrown, so a null value still counts as success.
                callback.onSuccess(value);
                return;
            }
            // Shows a toast for the params in the argument: first cancels any toast the holder
            // still references, then picks a toast type that can display in the current app state,
            // styles it and shows it.
            case 1: {
                Cancelable cancelable;
                CancelHolder cancelHolder = (CancelHolder) this.c;
                // The holder keeps only a weak reference, so a toast already collected yields null
                // and nothing is cancelled.
                Reference reference = cancelHolder.toastRef;
                if (reference != null) {
                    cancelable = (Cancelable) reference.get();
                } else {
                    cancelable = null;
                }
                if (cancelable != null) {
                    cancelable.cancel();
                }
                // An activity window is used only when the foreground and the last resumed
                // activity are the same live instance and it resumed at least 200 ms ago; e.g.
                // resumed at t=1000 and now t=1150 gives 150 < 200, so activity is cleared and
                // another toast type is chosen.
                Activity activity = ActivityTracker.getInstance().foregroundActivity;
                Activity activity2 = ActivityTracker.getInstance().lastResumedActivity;
                if (activity2 != null && activity != null && activity2 == activity && !activity.isFinishing() && !activity.isDestroyed()) {
                    long j = ActivityTracker.getInstance().lastResumedTime;
                    if (System.currentTimeMillis() - j < 200) {
                        activity = null;
                    }
                } else {
                    activity = null;
                }
                ToastParams params = (ToastParams) this.b_2;
                Context context = cancelHolder.context;
                Cancelable cancelable2;
                int i = Build.VERSION.SDK_INT;
                // Selection order: overlay permission gives a window toast on the holder context,
                // else a usable activity gives a window toast on that activity, else API 25 gets
                // SafeToast, else a system or notification toast depending on whether
                // notifications are enabled.
                if (Settings.canDrawOverlays(context)) {
                    cancelable2 = new WindowToast(cancelHolder.context);
                } else if (activity != null) {
                    cancelable2 = new WindowToast(activity);
                } else if (i == 25) {
                    cancelable2 = new SafeToast(cancelHolder.context);
                } else {
                    // Defaults to true, so API 29 and above, and any failure of the reflection
                    // path below, lead to a SystemToast.
                    boolean notificationsEnabled = true;
                    if (i < 29) {
                        if (i >= 24) {
                            // API 24 to 28 can ask NotificationManager directly.
                            notificationsEnabled = context.getSystemService(NotificationManager.class).areNotificationsEnabled();
                        } else {
                            // Below API 24 the app-op check is reached by reflection; a mode of 0
                            // means allowed, and any other mode sends the toast through a
                            // notification instead.
                            AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
                            try {
                                Method method = appOps.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                                int op = (Integer) appOps.getClass().getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                                notificationsEnabled = ((Integer) method.invoke(appOps, op, context.getApplicationInfo().uid, context.getPackageName())).intValue() == 0;
                            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e1) {
                                // A reflection failure is only printed, so notificationsEnabled
                                // keeps its true default.
                                e1.printStackTrace();
                            }
                        }
                    }
                    if (notificationsEnabled) {
                        cancelable2 = new SystemToast(cancelHolder.context);
                    } else {
                        cancelable2 = new NotificationToast(cancelHolder.context);
                    }
                }
                // when this compat change is enabled, custom views are not applied to non-window toasts
                boolean z = false;
                // Only non-window toasts on API 30 and above consult the flag, so window toasts
                // always get the styled view.
                if (!(cancelable2 instanceof WindowToast) && Build.VERSION.SDK_INT >= 30) {
                    try {
                        // Any reflective failure below is only printed and leaves z false, which
                        // means the custom style is still applied.
                        Method method = Class.forName("android.app.compat.CompatChanges").getMethod("isChangeEnabled", Long.TYPE);
                        method.setAccessible(true);
                        // The result is read through its string form, so only a value whose text
                        // is true, in any letter case, sets z.
                        if (Boolean.parseBoolean(String.valueOf(method.invoke(null, 147798919L)))) {
                            z = true;
                        } else {
                            z = false;
                        }
                    } catch (ClassNotFoundException e2) {
                        e2.printStackTrace();
                    } catch (InvocationTargetException e3) {
                        e3.printStackTrace();
                    } catch (NoSuchMethodException e4) {
                        e4.printStackTrace();
                    } catch (IllegalAccessException e5) {
                        e5.printStackTrace();
                    }
                }
                // View, gravity with x and y offsets, and margins are applied together, and only
                // when z is false; otherwise the toast keeps its default look.
                if (!z) {
                    ToastStyle style = (ToastStyle) params.style;
                    cancelable2.setView(style.createView(cancelHolder.context));
                    cancelable2.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
                    cancelable2.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
                }
                // Stored before show() so that the next run of this branch on the same holder can
                // cancel this toast first.
                cancelHolder.toastRef = new WeakReference(cancelable2);
                // Duration and text are set on every path; params.text is cast to String, so it
                // must be a String or null.
                cancelable2.setDuration(params.duration);
                cancelable2.setText((String) params.text);
                cancelable2.show();
                return;
            }
            // Worker loop of a LimitedDispatcher: runs the current task, then keeps pulling tasks
            // until none is left, reusing this one runnable instead of dispatching a new one per
            // task.
            case 2: {
                int count = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.b_2).run();
                        } catch (Throwable th2) {
                            // A failing task goes to the coroutine exception handler and does not
                            // stop the loop or the later tasks.
                            CoroutineExceptions.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                        }
                        LimitedDispatcher limited = (LimitedDispatcher) this.c;
                        // A null task means the queue is empty, and this worker ends by returning.
                        Runnable runnable = limited.obtainTask();
                        if (runnable == null) {
                            return;
                        }
                        // The next task is kept in the argument field so that a re-dispatch below
                        // carries it along and runs it first when resumed.
                        this.b_2 = runnable;
                        // after 16 tasks in a row, hand the thread back if the dispatcher asks for it
                        if (++count >= 16) {
                            // Reached on the sixteenth task and, because count is never reset,
                            // after every task from then on; e.g. count 15 skips the check and
                            // counts 16, 17 and later each run it.
                            Dispatcher dispatcher = limited.dispatcher;
                            boolean dispatchNeeded;
                            try {
                                dispatchNeeded = dispatcher.isDispatchNeeded(limited);
                            } catch (Throwable th3) {
                                // A failure of isDispatchNeeded is wrapped together with the
                                // dispatcher and the limited dispatcher, and the outer catch still
                                // lowers the worker count.
                                throw new DispatchException(th3, dispatcher, limited);
                            }
                            if (dispatchNeeded) {
                                LimitedDispatcher current = (LimitedDispatcher) this.c;
                                // Requeues this same runnable on the underlying dispatcher so
                                // other work gets the thread; the worker count stays as is because
                                // this worker carries on later.
                                DispatchUtils.safeDispatch(current.dispatcher, current, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th4) {
                    // Any throwable escaping the loop, from obtainTask or dispatch included,
                    // lowers RUNNING_WORKERS under the worker lock before being rethrown
                    // unchanged.
                    LimitedDispatcher limited = (LimitedDispatcher) this.c;
                    synchronized (limited.workerLock) {
                        LimitedDispatcher.RUNNING_WORKERS.decrementAndGet(limited);
                    }
                    // sneakyThrow never returns, so the outer throw only ends the branch; the
                    // original throwable reaches the caller unwrapped.
                    throw sneakyThrow(th4);
                }
            }
            // Passes the selector in the target to w of the object in the argument.
            case 3:
                ((com.google.android.gms.internal.cast.r_2) this.b_2).w((MediaRouteSelector) this.c);
                return;
            // Runs the argument task, then calls finishTask under the target's task lock; a
            // throwing task skips finishTask.
            case 4:
                ((Runnable) this.b_2).run();
                synchronized (BuglyAccess.taskLockOf((ai) this.c)) {
                    BuglyAccess.finishTask((ai) this.c);
                }
                return;
            // Registers the shared receiver with the target's context and filter, holding the
            // argument's lock meanwhile; the permission string limits which senders can reach the
            // receiver.
            case 5:
                try {
                    al.a(BuglyAccess.receiverInstance().getClass(), "Register broadcast receiver of Bugly.");
                    synchronized ((aq) this.b_2) {
                        BuglyAccess.contextOf((aq) this.c).registerReceiver(BuglyAccess.receiverInstance(), BuglyAccess.filterOf((aq) this.c),
                                "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                    return;
                } catch (Throwable th6) {
                    // Any failure, registration errors included, is only printed and the branch
                    // returns.
                    th6.printStackTrace();
                    return;
                }
            // Handles the trace file path in the argument with the handler held by the target;
            // nothing happens unless a(true) on that handler returns true.
            case 6: {
                ay traceAnrHandler = ((c1_2) this.c).b;
                String str = (String) this.b_2;
                if (traceAnrHandler.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a readFirstDumpInfo = TraceFileHelper.readFirstDumpInfo(str, false);
                        // -1 marks that no time was read; it is replaced by the current time, so
                        // the timestamp passed on is never -1.
                        long j2 = -1;
                        if (readFirstDumpInfo != null) {
                            j2 = readFirstDumpInfo.c;
                        }
                        if (j2 == -1) {
                            al.d("trace dump fail could not get time!");
                            j2 = System.currentTimeMillis();
                        }
                        // The trace file is handed on only when a(j2) returns false; both outcomes
                        // end the branch.
                        if (!traceAnrHandler.a(j2)) {
                            BuglyAccess.handleTraceFile(traceAnrHandler, j2, str);
                            return;
                        }
                        return;
                    } catch (Throwable th7) {
                        // The stack trace is printed only when al.a(th7) returns false, while the
                        // error class name is logged in every case.
                        if (!al.a(th7)) {
                            th7.printStackTrace();
                        }
                        al.e("handle anr error %s", th7.getClass().toString());
                        return;
                    }
                }
                return;
            }
            // Starts the crash module with the context in the argument and the strategy in the
            // target.
            case 7:
                BuglyAccess.initCrashModule((Context) this.b_2, (BuglyStrategy) this.c);
                return;
            // Hands the download task in the argument to the dispatcher in the target.
            case 8:
                ((DownloadDispatcher) this.c).dispatch((DownloadTask) this.b_2);
                return;
            // Serial executor step: the finally makes scheduleNext run even when the task throws,
            // so one failing task does not stall the tasks queued after it.
            case 9: {
                SerialExecutor serialExecutor = (SerialExecutor) this.c;
                try {
                    ((Runnable) this.b_2).run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            }
            // Thread wrapper: can make network access on this thread fatal, then runs the task and
            // swallows any throwable so the thread itself survives.
            case 10: {
                GlideThreadFactory factory = (GlideThreadFactory) this.c;
                if (factory.preventNetworkOperations) {
                    // penaltyDeath turns any detected network call on this thread into a crash;
                    // the policy is set per thread and is not reset after the task.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.b_2).run();
                } catch (Throwable th8) {
                    // 6 is Log.ERROR, so the throwable is logged only when that tag allows error
                    // level; otherwise it is dropped silently.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th8);
                    }
                }
                return;
            }
            // Applies the device status in the target to the client reached through the listener
            // in the argument, firing each listener callback only on a change or on the first
            // update.
            case 11: {
                CastClientImpl client = ((CastClientListener) this.b_2).client;
                CastLogger logger = CastClientImpl.LOGGER;
                zzab status = (zzab) this.c;
                ApplicationMetadata metadata = status.d;
                // Changed metadata is stored on the client before the listener is told about it.
                boolean sameMetadata = CastUtils.equal(metadata, client.applicationMetadata);
                c0_2 listener = client.listener;
                if (!sameMetadata) {
                    client.applicationMetadata = metadata;
                    listener.onApplicationMetadataChanged(metadata);
                }
                double volume = status.a;
                boolean volumeChanged;
                // Volume counts as changed only past 1e-7; e.g. stored 0.5 and reported 0.50000005
                // differ by 5e-8, so neither the field nor the callback changes, and NaN never
                // changes it.
                if (!Double.isNaN(volume) && Math.abs(volume - client.volume) > 1.0E-7d) {
                    client.volume = volume;
                    volumeChanged = true;
                } else {
                    volumeChanged = false;
                }
                boolean muted = status.b;
                // A mute toggle also counts as a volume change, so one onVolumeChanged call covers
                // both.
                if (muted != client.muted) {
                    client.muted = muted;
                    volumeChanged = true;
                }
                Object[] objArr = new Object[]{Boolean.valueOf(volumeChanged), Boolean.valueOf(client.firstDeviceStatusUpdate)};
                CastLogger logger2 = CastClientImpl.LOGGER;
                logger2.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", objArr);
                // On the first status update the callback fires even without a change, so
                // listeners get an initial value.
                if (listener != null && (volumeChanged || client.firstDeviceStatusUpdate)) {
                    listener.onVolumeChanged();
                }
                Double.isNaN(status.g);
                int activeInput = status.c;
                boolean activeInputChanged;
                // Active input and standby state follow the same compare, store, log and notify
                // pattern as volume.
                if (activeInput != client.activeInputState) {
                    client.activeInputState = activeInput;
                    activeInputChanged = true;
                } else {
                    activeInputChanged = false;
                }
                logger2.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(client.firstDeviceStatusUpdate));
                if (listener != null && (activeInputChanged || client.firstDeviceStatusUpdate)) {
                    listener.onActiveInputStateChanged(client.activeInputState);
                }
                int standby = status.e;
                boolean standbyChanged;
                if (standby != client.standbyState) {
                    client.standbyState = standby;
                    standbyChanged = true;
                } else {
                    standbyChanged = false;
                }
                logger2.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(client.firstDeviceStatusUpdate));
                if (listener != null && (standbyChanged || client.firstDeviceStatusUpdate)) {
                    listener.onStandbyStateChanged(client.standbyState);
                }
                zzav zzav = client.deviceSettings;
                zzav zzav2 = status.f;
                // Device settings are only stored on change; no callback is made for them.
                if (!CastUtils.equal(zzav, zzav2)) {
                    client.deviceSettings = zzav2;
                }
                // Cleared last so that every callback of the first update still sees it true.
                client.firstDeviceStatusUpdate = false;
                return;
            }
            // Same pattern for the application status string: store on change, notify on change or
            // on the first update, then clear the first-update flag.
            case 12: {
                CastClientImpl client2 = ((CastClientListener) this.b_2).client;
                CastLogger logger3 = CastClientImpl.LOGGER;
                String str2 = ((zza) this.c).a;
                boolean changed;
                if (!CastUtils.equal(str2, client2.applicationStatus)) {
                    client2.applicationStatus = str2;
                    changed = true;
                } else {
                    changed = false;
                }
                Object[] objArr3 = new Object[]{Boolean.valueOf(changed), Boolean.valueOf(client2.firstApplicationStatusUpdate)};
                CastClientImpl.LOGGER.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", objArr3);
                c0_2 listener2 = client2.listener;
                if (listener2 != null && (changed || client2.firstApplicationStatusUpdate)) {
                    listener2.onApplicationStatusChanged();
                }
                client2.firstApplicationStatusUpdate = false;
                return;
            }
            // Forwards the surface in the argument to the surface listener of the loading
            // listener, which must be a GSYVideoGLView; a null at either level skips the call.
            case 13: {
                VideoLoadingListener videoLoadingListener = ((VideoConfig) this.c).loadingListener;
                if (videoLoadingListener != null) {
                    SurfaceListener surfaceListener = ((GSYVideoGLView) videoLoadingListener).f;
                    if (surfaceListener != null) {
                        surfaceListener.onSurfaceAvailable((Surface) this.b_2);
                    }
                }
                return;
            }
            // Sets the text of the dialog's view h to the argument.
            case 14:
                ((ModalDialog) this.c).h.setText((CharSequence) this.b_2);
                return;
            // Same device status handling as kind 11, except the client comes straight from the
            // argument instead of through a listener.
            case 15: {
                CastLogger logger = CastClientImpl.LOGGER;
                zzab status2 = (zzab) this.c;
                ApplicationMetadata metadata2 = status2.d;
                CastClientImpl deviceClient = (CastClientImpl) this.b_2;
                boolean sameMetadata2 = CastUtils.equal(metadata2, deviceClient.applicationMetadata);
                c0_2 listener3 = deviceClient.listener;
                if (!sameMetadata2) {
                    deviceClient.applicationMetadata = metadata2;
                    listener3.onApplicationMetadataChanged(metadata2);
                }
                double d4 = status2.a;
                boolean volumeChanged2;
                if (!Double.isNaN(d4) && Math.abs(d4 - deviceClient.volume) > 1.0E-7d) {
                    deviceClient.volume = d4;
                    volumeChanged2 = true;
                } else {
                    volumeChanged2 = false;
                }
                boolean muted2 = status2.b;
                if (muted2 != deviceClient.muted) {
                    deviceClient.muted = muted2;
                    volumeChanged2 = true;
                }
                Double.isNaN(status2.g);
                Object[] objArr2 = new Object[]{Boolean.valueOf(volumeChanged2), Boolean.valueOf(deviceClient.firstDeviceStatusUpdate)};
                CastLogger logger4 = CastClientImpl.LOGGER;
                logger4.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", objArr2);
                if (listener3 != null && (volumeChanged2 || deviceClient.firstDeviceStatusUpdate)) {
                    listener3.onVolumeChanged();
                }
                int i5 = status2.c;
                boolean activeInputChanged2;
                if (i5 != deviceClient.activeInputState) {
                    deviceClient.activeInputState = i5;
                    activeInputChanged2 = true;
                } else {
                    activeInputChanged2 = false;
                }
                logger4.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged2), Boolean.valueOf(deviceClient.firstDeviceStatusUpdate));
                if (listener3 != null && (activeInputChanged2 || deviceClient.firstDeviceStatusUpdate)) {
                    listener3.onActiveInputStateChanged(deviceClient.activeInputState);
                }
                int i6 = status2.e;
                boolean standbyChanged2;
                if (i6 != deviceClient.standbyState) {
                    deviceClient.standbyState = i6;
                    standbyChanged2 = true;
                } else {
                    standbyChanged2 = false;
                }
                logger4.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged2), Boolean.valueOf(deviceClient.firstDeviceStatusUpdate));
                if (listener3 != null && (standbyChanged2 || deviceClient.firstDeviceStatusUpdate)) {
                    listener3.onStandbyStateChanged(deviceClient.standbyState);
                }
                zzav zzav3 = deviceClient.deviceSettings;
                zzav zzav4 = status2.f;
                if (!CastUtils.equal(zzav3, zzav4)) {
                    deviceClient.deviceSettings = zzav4;
                }
                deviceClient.firstDeviceStatusUpdate = false;
                return;
            }
            // Application status handling as in kind 12, with the client taken straight from the
            // argument.
            case 16: {
                CastLogger logger5 = CastClientImpl.LOGGER;
                String str3 = ((zza) this.c).a;
                CastClientImpl deviceClient2 = (CastClientImpl) this.b_2;
                boolean changed2;
                if (!CastUtils.equal(str3, deviceClient2.applicationStatus)) {
                    deviceClient2.applicationStatus = str3;
                    changed2 = true;
                } else {
                    changed2 = false;
                }
                Object[] objArr4 = new Object[]{Boolean.valueOf(changed2), Boolean.valueOf(deviceClient2.firstApplicationStatusUpdate)};
                CastClientImpl.LOGGER.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", objArr4);
                c0_2 listener4 = deviceClient2.listener;
                if (listener4 != null && (changed2 || deviceClient2.firstApplicationStatusUpdate)) {
                    listener4.onApplicationStatusChanged();
                }
                deviceClient2.firstApplicationStatusUpdate = false;
                return;
            }
            // Calls the complete listener with the task while holding the dispatch lock for the
            // whole callback, so other code taking that lock waits until it is done.
            case 17:
                synchronized (((ListenerDispatch) this.c).lock) {
                    CompleteListener completeListener = (CompleteListener) ((ListenerDispatch) this.c).listener;
                    Task task = (Task) this.b_2;
                    completeListener.onComplete(task);
                }
                return;
            // Failure listener path; the task must carry an exception, which is checked before the
            // callback.
            case 18:
                synchronized (((ListenerDispatch) this.c).lock) {
                    FailureListener failureListener = (FailureListener) ((ListenerDispatch) this.c).listener;
                    Exception exception = ((Task) this.b_2).getException();
                    Checks.checkNotNull(exception);
                    failureListener.onFailure(exception);
                }
                return;
            // Success listener path; getResult is read inside the lock and passed on.
            case 19:
                synchronized (((ListenerDispatch) this.c).lock) {
                    SuccessListener successListener = (SuccessListener) ((ListenerDispatch) this.c).listener;
                    Task task3 = (Task) this.b_2;
                    successListener.onSuccess(task3.getResult());
                }
                return;
            // Runs on the first draw: must be on the main thread, marks the hardware config
            // unblocked and the frame drawn, detaches the draw listener in the argument and clears
            // the pending entries.
            case 20: {
                HardwareConfigState hardwareConfig = HardwareConfigState.getInstance();
                Threads.assertMainThread();
                hardwareConfig.unblocked.set(true);
                ((FirstDrawListener) this.c).frameState.drawn = true;
                View view = ((FirstDrawListener) this.c).view;
                FirstDrawListener drawListener = (FirstDrawListener) this.b_2;
                // Removing the listener stops it from firing again on later draws.
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((FirstDrawListener) this.c).frameState.pending.clear();
                return;
            }
            // Delivers a connection result to the connection registered under the callback's key;
            // if none is registered, the result is dropped.
            case 21: {
                ClientConnectionCallback callback = (ClientConnectionCallback) this.c;
                ApiConnection connection = (ApiConnection) callback.manager.connections.get(callback.apiKey);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.b_2;
                    int success = 1;
                    // A b of 0 means success; any other result goes to onConnectionFailed as is.
                    if (connectionResult.b != 0) {
                        success = 0;
                    }
                    if (success != 0) {
                        callback.connected = true;
                        ApiClient client = callback.client;
                        // Sign-in clients fetch the remote service here only when an account
                        // accessor has already arrived; otherwise kind 22 makes that call once
                        // sign-in finishes, since connected is now true.
                        if (client.requiresSignIn()) {
                            if (callback.connected) {
                                AccountAccessor accessor = callback.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, callback.scopes);
                                }
                            }
                        } else {
                            try {
                                // Without sign-in the service is requested at once with the
                                // client's own scopes; a SecurityException disconnects and reports
                                // code 10 to the connection.
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10, null, null), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            // Finishes sign-in: checks both result codes, unwraps the account accessor from the
            // binder, stores it with the scopes on the callback and, if already connected,
            // requests the service; the sign-in client is disconnected on each path.
            case 22: {
                zak signInResponse = (zak) this.b_2;
                ConnectionResult responseResult = signInResponse.b;
                int success = 1;
                if (responseResult.b != 0) {
                    success = 0;
                }
                SignInCoordinator coordinator = (SignInCoordinator) this.c;
                if (success != 0) {
                    zav resolveResponse = signInResponse.c;
                    Checks.checkNotNull(resolveResponse);
                    ConnectionResult connectionResult = resolveResponse.c;
                    // Sign-in that succeeded while its inner result failed is logged as unexpected
                    // and reported as that inner failure.
                    if (connectionResult.b != 0) {
                        String valueOf = String.valueOf(connectionResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        coordinator.callback.onSignInFailed(connectionResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    ClientConnectionCallback callback = coordinator.callback;
                    IBinder iBinder = resolveResponse.b;
                    AccountAccessor accessor;
                    if (iBinder == null) {
                        accessor = null;
                    } else {
                        int ignored = AccountAccessorStub.TRANSACTION_ID;
                        // A local interface means the binder lives in this process and is used
                        // directly; otherwise calls go through a proxy over the binder.
                        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    Set set;
                    // A null accessor or null scopes is reported as a failure with code 4.
                    if (accessor != null && (set = coordinator.scopes) != null) {
                        callback.accountAccessor = accessor;
                        callback.scopes = set;
                        if (callback.connected) {
                            callback.client.getRemoteService(accessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callback.onSignInFailed(new ConnectionResult(4, null, null));
                    }
                } else {
                    coordinator.callback.onSignInFailed(responseResult);
                }
                coordinator.signInClient.disconnect();
                return;
            }
            // Passes the class in the argument to c of the load layout in the target.
            case 23: {
                int ignored = LoadLayout.f;
                ((LoadLayout) this.c).c((Class) this.b_2);
                return;
            }
            // Any kind outside 0 to 23 resumes the continuation with the handler dispatcher,
            // without dispatching again.
            default:
                ((ResumableContinuation) this.c).resumeUndispatched((HandlerDispatcher) this.b_2);
                return;
        }
    }

    /**
     * Kind 0 prints the class name plus the callback through a TaggedHolder; every other kind uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.a) {
            case 0: {
                // Appends a new CoverCallback after the holder's current tertiary entry, makes it
                // the new tail and sets the callback as its value.
                TaggedHolder taggedHolder = new TaggedHolder(w_2.class.getSimpleName());
                CoverCallback coverCallback = new CoverCallback(0, false);
                ((CoverCallback) taggedHolder.tertiary).next = coverCallback;
                taggedHolder.tertiary = coverCallback;
                coverCallback.value = (v_2) this.c;
                return taggedHolder.toString();
            }
            default:
                return super.toString();
        }
    }

    // rethrows any throwable without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so even checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
