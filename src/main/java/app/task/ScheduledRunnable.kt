/*
 * Runs one of many small jobs on its target object, chosen by the integer kind each time run is
 * called, and casts target to the type that job needs. The jobs include cancelling, lifecycle
 * registration, client disconnects, GL surface updates, popup keyboard shifts, reference-queue
 * draining, list refreshes and, for any kind not listed, draining a TaskRunner. Kinds 21, 22, 24,
 * 25 and 26 post this same instance again on a handler or view, and kind 11 posts the view's own
 * runnable, so one object can drive a repeating tick until its condition fails. The bar methods
 * below work on target cast to h outside run. destroyBar clears target, and after that they do
 * nothing.
 */
package app.task

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import apiclient.ClientConnection
import apiclient.ConnectionHandler
import toastapi.Cancelable
import castmedia.MediaStatusUpdater
import app.cast.UiUpdateTask as ControllerUpdate
import com.bumptech.glide.RequestManagerAccess
import com.bumptech.glide.u_2
import com.download.library.DownloadTask
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.gms.common.ConnectionResult
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.h
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.widget.LoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayoutAccess
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView
import com.shuyu.gsyvideoplayer.video.base.GSYTextureRenderView
import com.tencent.bugly.proguard.BuglyAccess
import com.tencent.bugly.proguard.ag
import com.tencent.bugly.proguard.au
import com.yq0101.android.databinding.ItemUploadBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.base.adapter.BaseListAdapter
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer
import com.yq0101.android.ui.widget.SplitEditTextView
import common.Holder
import concurrent.Task
import concurrent.TaskRunner
import glrender.BaseGLRenderer
import glrender.SurfaceGLRenderer
import glview.GLSurfaceCallback
import locking.GuardedState
import references.ReferenceCleaner
import tasklog.TaskLogs
import tracking.TrackedReference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

/**
 * 按 kind 分派执行不同任务的 Runnable，target 为任务所操作的对象。
 */
class ScheduledRunnable(var target: Any?, val kind: Int) : Runnable {

    // 第一个参数不使用
    constructor(source: Any?, target: Any?, kind: Int) : this(target, kind)

    // 名称和 kind 参数不使用，固定为渲染任务
    constructor(renderer: BaseGLRenderer?, name: String?, kind: Int) : this(renderer, 10)

    /**
     * Fixes kind at 2 and starts with a null target. Target is set from the activity only when the
     * check on the activity passes, so kind 2 can run with a null target and then does nothing.
     */
    constructor(activity: Activity?) : this(null as Any?, 2) {
        if (com.tencent.mm.opensdk.channel.a_2.m(activity) && target == null) {
            target = h.l(
                activity!!
            )
        }
    }

    /**
     * Each branch casts target to its own type, so a target that does not match the kind throws
     * ClassCastException here rather than when the runnable is created.
     */
    override fun run() {
        when (kind) {
            0 -> {
                var cancelable: Cancelable?
                // 取消弱引用持有的任务
                cancelable = (target as CancelHolder).cancelableRef?.get() as Cancelable?
                cancelable?.cancel()
            }
            1 -> {
                // Registers the request manager with its lifecycle (Glide's addSelfToLifecycle).
                RequestManagerAccess.lifecycle(target as u_2).addListener(target as u_2)
            }
            // Kind 18 unwraps the Holder's value as a ClientConnection and disconnects its client.
            // The reason string starts with the client's class name, for example "SomeClient
            // disconnecting because it was signed out."
            18 -> {
                val unregistration: Holder =
                    (target as Holder)
                val unregisterImpl =
                    unregistration.value
                val unregisterImpl2: ClientConnection
                unregisterImpl2 = unregisterImpl as ClientConnection
                val clientSettings = unregisterImpl2.client
                val obj: String = clientSettings.javaClass.name + " disconnecting because it was signed out."
                clientSettings.disconnect(obj)
            }
            19 -> {
                val googleApiClient: ConnectionHandler = (target as ConnectionHandler)
                // Reports a connection failure with status code 4 straight to the handler's
                // failure listener without trying to connect.
                googleApiClient.failureListener.onConnectionFailed(ConnectionResult(4, null, null))
            }
            // Kind 10 rebuilds the render view only when the renderer has a surface listener and a
            // surface change is pending. It passes the callback's context, parent, rotation, views
            // and render mode together with the renderer's effect and transform matrix.
            10 -> {
                val b8: BaseGLRenderer = target as BaseGLRenderer
                val renderProxy = b8.surfaceListener
                if (renderProxy != null) {
                    val pending: Boolean = b8.pendingSurfaceChange
                    val callback: GLSurfaceCallback = renderProxy as GLSurfaceCallback
                    if (pending) {
                        // This cast assumes any renderer with a pending change is a
                        // SurfaceGLRenderer. Another BaseGLRenderer would throw here.
                        val effect = (b8 as SurfaceGLRenderer).effect
                        val transform: FloatArray = b8.transformMatrix
                        val surfaceRenderView: GSYTextureRenderView = callback.surfaceRenderView
                        val paramsRenderView: GSYTextureRenderView = callback.paramsRenderView
                        GSYVideoGLView.e(
                            callback.context,
                            callback.parent,
                            callback.rotate,
                            surfaceRenderView,
                            paramsRenderView,
                            effect,
                            transform,
                            b8,
                            callback.renderMode
                        )
                    }
                }
                // The flag is cleared even when there is no listener, so running the same renderer
                // again does no work until something sets the flag again.
                b8.pendingSurfaceChange = false
            }
            // Kind 11 advances j, schedules a redraw of the whole measured area from another
            // thread if needed, and posts o after 80 ms. This continues as long as o keeps
            // posting.
            11 -> {
                val the: LoadingView =
                    (target as LoadingView)
                the.j++
                the.postInvalidate(
                    0,
                    0,
                    the.measuredWidth,
                    the.measuredHeight
                )
                the.postDelayed(the.o, 80)
            }
            12 -> {
                val itemUploadBinding: ItemUploadBinding =
                    (target as ItemUploadBinding)
                val appCompatTextView: AppCompatTextView = itemUploadBinding.uploadStatus
                // Passes the upload status text view and -1 to e.i.
                com.bumptech.glide.e.i(
                    appCompatTextView,
                    -1
                )
            }
            2 -> {
                val holder: h? = (target as h?)
                if (holder != null) {
                    val activity: Activity? = holder.a
                    if (activity != null) {
                        com.gyf.immersionbar.a_2(activity)
                        throw NullPointerException()
                    }
                }
            }
            20 -> throw NullPointerException()
            13 -> {
                (target as MediaStatusUpdater).refresh(false)
            }
            // Forwards the download task's stored fields, followed by the task itself, to the
            // onStart callback of its o listener.
            8 -> {
                val task: DownloadTask = target as DownloadTask
                task.o.onStart(task.c, task.f, task.d, task.e, task.l_2, task)
            }
            14 -> {
                (target as CastSeekBar).sendAccessibilityEvent(4)
            }
            15 -> {
                val update: ControllerUpdate = target as ControllerUpdate
                val activity: ExpandedControllerActivity = update.activity
                // Refreshes the skip-ad button or its countdown from the activity's remote media
                // client during an ad break. Only the activity's private zzo does this.
                val client: RemoteMediaClient? = activity.uiMediaController?.remoteMediaClient
                // No media controller or no remote client means no ad-break update for this tick.
                // The reflective method is only looked up once a client exists.
                if (client != null) {
                    skipAdUpdate.invoke(activity, client)
                }
            }
            3 -> {

                // 键盘唤醒键盘兼容
                var targetView: EditText? = null
                // x starts from a shared value in a_2, and the shift formulas below add it as an
                // extra offset.
                var x: Int = com.lxj.xpopup.util.a_2.x
                val popupView: BasePopupView = (target as BasePopupView)
                val popupInfo: com.lxj.xpopup.core.PopupInfo? = popupView.popupInfo
                // Exits with no animation when the popup has no info, when flag i is off, or for
                // position, attach and bubble-attach popups, which are placed against an anchor.
                if (popupInfo == null || !popupInfo.i || popupView is PositionPopupView || popupView is AttachPopupView || popupView is BubbleAttachPopupView) return
                val allChilds: ArrayList<EditText> = ArrayList()
                // Gathers every EditText under the popup, and the loop keeps the first focused
                // one. If none is focused, targetView stays null and focusEditY stays 0.
                com.lxj.xpopup.util.a_2.e(allChilds, popupView)
                for (et: EditText in allChilds) {
                    if (et.isFocused()) {
                        targetView = et
                        break
                    }
                }
                // The content height is capped by the measured height of the inner implementation
                // view when one exists. The center formula uses this value.
                var translationY: Int = popupView.getPopupContentView().getHeight()
                val translationX: Int = popupView.getPopupContentView().getWidth()
                if (popupView.getPopupImplView() != null) {
                    translationY = Math.min(translationY, popupView.getPopupImplView().getMeasuredHeight())
                    Math.min(translationX, popupView.getPopupImplView().getMeasuredWidth())
                }
                val dismissingY: Int = popupView.getMeasuredHeight()
                var focusEditY: Int = 0
                if (targetView != null) {
                    val location: IntArray = IntArray(2)
                    //j到当前获得焦点的view的Y值和X值的
                    targetView.getLocationInWindow(location)
                    // The bottom edge of the focused field in window coordinates: its top Y plus
                    // its measured height.
                    focusEditY =
                        (location.get(1) + targetView.getMeasuredHeight())
                }
                // 内容需要上移的距离
                var moveUp: Int = 0
                if (popupView is FullScreenPopupView || popupView is DrawerPopupView) {
                    // Full-screen and drawer popups move up by how far the field's bottom, plus
                    // the offset, passes the popup's height after the current translation. For
                    // example, focusEditY 1500, x 800, height 2000 and translation 0 give 300.
                    x = (focusEditY + x - dismissingY - popupView.getPopupContentView()
                        .getTranslationY()).toInt()
                    // A shift is applied only when there is a focused field and the overlap is
                    // positive. Otherwise moveUp stays 0 and the content animates back to its rest
                    // position.
                    if (targetView != null && x > 0) {
                        moveUp = x
                    }
                } else if (popupView is CenterPopupView) {
                    // Center popups compute the distance as half of content plus popup height,
                    // plus x, minus the popup height, floored at 0. For example, 600, 2000 and 800
                    // give 1300 + 800 - 2000 = 100.
                    moveUp = Math.max(0, (translationY + dismissingY) / 2 + x - dismissingY)
                } else if (popupView is BottomPopupView) {
                    // Bottom popups always rise by the full offset, whether or not a field is
                    // focused.
                    moveUp = x
                } else if (popupView is PartShadowPopupView) {
                    x = (focusEditY + x - dismissingY - popupView.getPopupContentView()
                        .getTranslationY()).toInt()
                    if (targetView != null && x > 0) {
                        moveUp = x
                    }
                }
                // Negates the distance because a negative translationY moves the content up. Popup
                // types with no case above get 0, which resets any earlier shift over 180 ms.
                popupView.getPopupContentView()
                    .animate().translationY(-moveUp.toFloat()).setDuration(180)
                    .setInterpolator(LinearOutSlowInInterpolator()).start()
            }
            // Kind 21 reports reading time and then posts itself again after idleDelayMs. Once the
            // fragment is no longer added, or is detached, it does not post again and the loop
            // ends.
            21 -> {
                val fragment: ReadMangaFragment = (target as ReadMangaFragment)
                // 再确定一下 fragment完全没有被回收了，这也比较保险
                if (fragment.isAdded()) {
                    if (!fragment.isDetached()) {
                        fragment.reportReadTime(null)
                        fragment.handler.postDelayed(this, fragment.idleDelayMs)
                    }
                }
            }
            // Kind 22 reports the duration only when a current chapter exists, but posts itself
            // again on every tick while the fragment is attached, so a missing chapter only skips
            // that report.
            22 -> {

                val fragment: VideoPlayerFragment = (target as VideoPlayerFragment)
                if (fragment.isAdded) {
                    if (!fragment.isDetached) {
                        val book: BookChapterBean? = fragment.currentChapter
                        if (book != null) {
                            fragment.reportReadDuration(book)
                        }
                        fragment.mainHandler.postDelayed(this, fragment.reportIntervalMillis)
                    }
                }
            }
            23 -> {
                val the: SmartRefreshLayout = (target as SmartRefreshLayout)
                val pageLayout: OnRefreshListener? = SmartRefreshLayoutAccess.refreshListener(the)
                // The refresh is delegated to the refresh listener (the attached PageRefreshLayout)
                // when one is set. Only without one does the layout call finishRefresh itself.
                if (pageLayout != null) {
                    pageLayout.onRefresh(the)
                } else {
                    // With no listener, the layout ends the refresh itself after a 2000 ms delay
                    // and marks it as successful.
                    the.finishRefresh(2000, true, false)
                }
            }
            // Kind 24 updates progress every 300 ms while the state is 2. Leaving that state ends
            // the loop, and it needs a new post to start again.
            24 -> {
                val fragment: AssetsGSYVideoPlayer = (target as AssetsGSYVideoPlayer)
                // 2 为播放中状态
                if (fragment.currentState == 2) {
                    AssetsGSYVideoPlayer.updateProgress(fragment)
                    fragment.progressHandler.postDelayed(this, 300L)
                }
            }
            // Kind 25 also stops when progressPaused is set. Clearing the flag does not resume
            // updates on its own, because nothing is posted while paused.
            25 -> {
                val fragment: CustomGSYVideoPlayer = (target as CustomGSYVideoPlayer)
                // 2 为播放中状态
                if (fragment.currentState == 2) {
                    if (!fragment.progressPaused) {
                        CustomGSYVideoPlayer.updateProgress(fragment)
                        fragment.progressHandler.postDelayed(this, 300L)
                    }
                }
            }
            // Kind 26 blinks the cursor. Alpha 0 becomes 255 and any other alpha becomes 0, so a
            // partial alpha such as 128 becomes 0. Each blink posts the next one after
            // cursorFlashTime until the view's callbacks are removed.
            26 -> {
                val the: SplitEditTextView? = (target as SplitEditTextView)
                var visble: Int = the!!.cursorPaint.getAlpha()
                visble = (if ((visble == 0)) 255 else 0)
                the!!.cursorPaint.alpha = visble
                the!!.invalidate()
                the!!.postDelayed(this, the!!.cursorFlashTime)
            }
            4 -> throw NullPointerException()
            // Kind 6 passes the au slot to BuglyAccess.notifyGameAgent.
            6 -> {
                val slot: au = (target as au)
                BuglyAccess.notifyGameAgent(slot)
            }
            16 -> {
                releaseLock()
            }
            // Kind 5 casts the list without checking its elements. A wrong element type only fails
            // when reportSlaBatch reads it.
            5 -> {

                @Suppress("UNCHECKED_CAST")
                val futures: List<ag.b> = (target as List<ag.b>)

                BuglyAccess.reportSlaBatch(futures)
            }
            17 -> {

                // Kind 17 runs the connection's execute directly on the current thread.
                val slot: ClientConnection = (target as ClientConnection)
                slot.execute()
            }
            // Kind 9 blocks this thread for good. ReferenceQueue.remove waits until a reference is
            // enqueued, and each one is then passed to cleanupReference.
            9 -> {
                val pools: ReferenceCleaner = target as ReferenceCleaner
                // 持续清理引用队列中被回收的引用
                while (true) {
                    try {
                        while (true) {
                            // A queued reference that is not a TrackedReference throws
                            // ClassCastException, which the catch does not handle, so the cleanup
                            // thread ends.
                            pools.cleanupReference((pools.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (ie: InterruptedException) {
                        // Interruption is the only normal way out. Restoring the interrupt flag
                        // lets whoever owns the thread see that it was interrupted.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            7 -> {
                val adapter: BaseListAdapter<*> = (target as BaseListAdapter<*>)
                adapter.notifyDataSetChanged()
            }

            else -> {
                // Every kind without its own branch lands here and treats target as a TaskRunner.
                val runner: TaskRunner = target as TaskRunner
                // Counts this call and takes the first task while holding the runner's monitor. A
                // null task means nothing can run, so the method returns without touching the
                // thread name.
                val first: Task? = synchronized(runner) {
                    runner.executeCallCount++
                    runner.awaitTaskToRun()
                }
                var current: Task = first ?: return
                val thread: Thread = Thread.currentThread()
                // The thread takes each task's name while that task runs. The original name is
                // restored on every exit path below.
                val name: String = thread.name
                try {
                    // 依次执行任务，直到没有可执行的任务
                    while (true) {
                        thread.name = current.name
                        val logger: Logger = runner.logger
                        val queue = current.queue!!
                        // Logging is checked once per task. startNanos is -1 when logging is off,
                        // and it is read only when loggable is true.
                        val loggable: Boolean = logger.isLoggable(Level.FINE)
                        val startNanos: Long
                        if (loggable) {
                            queue.owner.holder
                            startNanos = System.nanoTime()
                            TaskLogs.log(logger, current, queue, "starting")
                        } else {
                            startNanos = -1L
                        }
                        val delayNanos: Long
                        try {
                            // runOnce returns the delay in nanoseconds that afterRun uses to
                            // reschedule the task. The task itself runs outside the runner's lock.
                            delayNanos = current.runOnce()
                        } catch (e: Throwable) {
                            if (loggable) {
                                queue.owner.holder
                                TaskLogs.log(
                                    logger, current, queue,
                                    "failed a run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos)
                                )
                            }
                            // Logs the failure and then rethrows it to the outer catch, which
                            // tells the runner that the run did not complete.
                            throw e
                        }
                        if (loggable) {
                            queue.owner.holder
                            TaskLogs.log(
                                logger, current, queue,
                                "finished run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos)
                            )
                        }
                        // Reporting the finished run and taking the next task happen under one
                        // lock, so no other thread can change the queue between the two steps.
                        val next: Task? = synchronized(runner) {
                            TaskRunner.afterRun(runner, current, delayNanos, true)
                            runner.awaitTaskToRun()
                        }
                        if (next == null) {
                            thread.name = name
                            return
                        }
                        current = next
                    }
                } catch (e: Throwable) {
                    // On failure, afterRun gets -1 and false, and then the original throwable is
                    // rethrown. The finally block restores the thread name even if afterRun
                    // throws.
                    try {
                        synchronized(runner) {
                            TaskRunner.afterRun(runner, current, -1L, false)
                        }
                        throw e
                    } finally {
                        thread.name = name
                    }
                }
            }
        }
    }

    /**
     * GuardedState.lock is shared, so the isActive check and the switch to state 15 happen
     * together. Another holder of that lock cannot change the state in between.
     */
    private fun releaseLock() {
        val connectionLock: GuardedState = target as GuardedState
        synchronized(GuardedState.lock) {
            if (connectionLock.isActive()) {
                connectionLock.setState(15)
            }
        }
    }

    /**
     * Calls k. It then calls c, except on EMUI 3.x when m is true, f is false and h.h is true,
     * where it calls d instead. Finally it calls refreshBar. It does nothing once target is null.
     */
    fun onResumeBar() {
        val immersionBar: h? = (target as h?)
        if (immersionBar != null) {
            immersionBar!!.k()
            if (!OSUtils.isEMUI3_x()) {
                immersionBar!!.c()
            } else {
                if (immersionBar!!.m && !immersionBar!!.f && immersionBar!!.h.h) {
                    immersionBar!!.d()
                } else {
                    immersionBar!!.c()
                }
            }
            refreshBar()
        }

    }

    /**
     * Has no effect when target is null or when bar.m is false.
     */
    fun refreshBar() {
        val bar: h? = (target as h?)
        if (bar != null) {
            if (bar.m) {
                bar.h!!
            }
        }
    }

    /**
     * Removes the bar from the registered collection when it has an activity, clears m and then
     * drops target. After this, every bar method here and kind 2 of run do nothing.
     */
    fun destroyBar() {
        val bar: h? = (target as h?)
        if (bar != null) {
            if (bar.a != null) {
                com.gyf.immersionbar.e.d
                val registered = com.gyf.immersionbar.d.a.a
                registered?.remove(bar)
                com.gyf.immersionbar.j.a
                val manager = com.gyf.immersionbar.i_2.a
                bar.h!!
                manager!!
            }
            if (bar.g_2) {
                val parent: h? = bar.e_2
                if (parent != null) {
                    parent.h!!
                }
            }
            bar.m = false
            target = null
        }

    }

    /**
     * Calls k, then calls d only on EMUI 3.x when f is false, m is true, h is non-null and h.i is
     * true. Otherwise it changes nothing else.
     */
    fun reapplyBar() {
        val bar: h? = (target as h?)
        if (bar != null) {
            bar.k()
            if (!bar.f && bar.m && bar.h != null) {
                if (OSUtils.isEMUI3_x() && bar.h.i) {
                    bar.d()
                }
            }
        }
    }

    /**
     * The lazy property is synchronized by default, so the reflective lookup and the setAccessible
     * call happen once, the first time kind 15 finds a client. If the method is missing,
     * getDeclaredMethod throws NoSuchMethodException at that point.
     */
    private companion object {
        /** ExpandedControllerActivity's private zzo(RemoteMediaClient), which updates the skip-ad views. */
        val skipAdUpdate: Method by lazy {
            ExpandedControllerActivity::class.java
                .getDeclaredMethod("zzo", RemoteMediaClient::class.java)
                .apply { isAccessible = true }
        }
    }
}
