/*
 * Runs one of nine actions, chosen by the integer a, each time invoke is called, casting the
 * untyped slots b_2 and c to whatever that branch needs. Branches 2 to 4 serve an HTTP/2
 * connection. Branch 3 applies incoming settings and hands a new instance with code 4 to
 * zd.TaskInfo.schedule, which reports them through the shared ObjectRef. The other branches do UI
 * work: building an enum name table, copying an error log, creating a poster popup, finishing a
 * download toolbar and dismissing a dialog. A code paired with the wrong argument types fails with
 * ClassCastException at the cast.
 */
package androidx.compose.runtime.tooling

import android.content.ClipData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerNavigatorState
import com.yq0101.android.R
import com.yq0101.android.ui.activity.ErrorActivity
import com.yq0101.android.ui.popup.PosterPreviewPopup
import com.yq0101.android.ui.widget.DownloadToolbar
import app.callback.NoArgAction
import app.util.ToastUtils
import java.io.IOException
import jd.StringBuilderWriter
import jd.StringJoiner
import okhttp3.internal.http2.ErrorCode
import app.popup.callback.DefaultClickAction
import xc.DelayedAction

/**
 * Both slots are typed Any? so one class can carry every branch, and any code outside 0..8 falls
 * through to the dialog branch.
 */
class b(@JvmField val b_2: Any?, @JvmField val c: Any?, @JvmField val a: Int) :
    NoArgAction {
    /**
     * Branches 0, 1, 5 and 7 return the object they build or the delegate returns; every other
     * branch returns Unit.
     */
    override fun invoke(): Any {
        val unitValue = Unit
        when (a) {
            0 -> return CompositionErrorContextImpl.a(this.b_2 as CompositionErrorContextImpl, this.c)
            1 -> return NavControllerNavigatorState.a(
                this.b_2 as NavControllerNavigatorState,
                this.c as NavBackStackEntry
            )
            2 -> {
                val connc = this.b_2 as de.Http2Connection
                val st = this.c as de.Http2Stream
                // An IOException from onStream is logged at level 4 and passed to the stream with
                // PROTOCOL_ERROR; a second IOException there is swallowed, so this branch never
                // throws it.
                try {
                    connc.a.onStream(st)
                } catch (ex: IOException) {
                    ge.SslConfig.instance.log(4, "Http2Connection.Listener failure for ${connc.c}", ex)
                    try {
                        st.c(ErrorCode.PROTOCOL_ERROR, ex)
                    } catch (ignored: IOException) {
                    }
                }
                return unitValue
            }
            3 -> {
                val rt = this.b_2 as de.SettingsReaderTask
                val reader = this.c as de.Settings2
                // The ObjectRef lets the settings merged under the lock reach the code-4 instance,
                // which reads element only when it runs.
                val peerSetting = kotlin.jvm.internal.Ref.ObjectRef<de.Settings2>()
                var delta = 0L
                val conn = rt.connection as de.Http2Connection
                var stArg: Array<de.Http2Stream>? = null
                // The outer lock on conn.w stays held across writeSettings, while the inner lock
                // on conn covers only the merge, the stream snapshot and the swap.
                synchronized(conn.w) {
                    synchronized(conn) {
                        val mergedSetting = conn.r
                        val newMerged = de.Settings2()
                        newMerged.merge(mergedSetting)
                        newMerged.merge(reader)
                        peerSetting.element = newMerged
                        // Worked case: old window 65535 and merged window 131070 give delta 65535;
                        // equal windows give 0 and no stream is touched.
                        delta = newMerged.windowSize().toLong() - mergedSetting.windowSize().toLong()

                        // Streams only need a window update when the window size changed
                        stArg = if (delta != 0L && conn.b_2.isNotEmpty()) {
                            // Copying the values into an array lets the windows be adjusted after
                            // both locks are released.
                            conn.b_2.values.toTypedArray()
                        } else {
                            null
                        }
                        conn.r = peerSetting.element as de.Settings2

                        zd.TaskInfo.schedule(
                            conn.j,
                            "${conn.c} onSettings",
                            b(
                                conn,
                                peerSetting,
                                4
                            )
                        )
                    }
                    try {
                        // If the write fails, PROTOCOL_ERROR is passed twice along with the
                        // exception to conn.b.
                        conn.w.writeSettings(peerSetting.element as de.Settings2)
                    } catch (ex: IOException) {
                        val ps = ErrorCode.PROTOCOL_ERROR
                        conn.b(ps, ps, ex)
                    }
                }
                if (stArg != null) {
                    val stArr = stArg as Array<de.Http2Stream>
                    // Each stream's e is shifted by delta under that stream's own lock, so a
                    // shrink makes it smaller; waiters are woken only when delta is positive.
                    for (sa in stArr) {
                        synchronized(sa) {
                            sa.e += delta
                            if (delta > 0L) {
                                (sa as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return unitValue
            }
            4 -> {
                val connd = this.b_2 as de.Http2Connection
                // Runs as the task scheduled by branch 3 and passes the settings stored in the
                // shared ObjectRef to onSettings.
                connd.a.onSettings(connd, (this.c as kotlin.jvm.internal.Ref.ObjectRef<*>).element as de.Settings2)
                return unitValue
            }
            5 -> {
                val et = this.b_2 as jd.EnumTable
                val values = et.values as Array<Enum<*>>
                // The joiner takes c as its string and the constant count as its size, then gets
                // each constant's name in array order.
                val descriptor: StringBuilderWriter = StringJoiner(this.c as String, values.size)
                for (value in values) {
                    descriptor.addName(value.name)
                }
                return descriptor
            }
            6 -> {
                val content = this.b_2 as String
                // If no ClipboardManager is returned, the copy is skipped but the toast still
                // shows.
                val clip: android.content.ClipData = ClipData.newPlainText("errorLog", content)
                val activity = this.c as ErrorActivity
                val cm = androidx.core.content.ContextCompat.getSystemService(
                    activity,
                    android.content.ClipboardManager::class.java
                )
                cm?.setPrimaryClip(clip)
                ToastUtils.show("已复制错误日志")
                // Any failure to start the VIEW intent, such as no app handling the URI, only
                // shows a toast.
                try {
                    val uri = android.net.Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")
                    val intent = android.content.Intent("android.intent.action.VIEW", uri)
                    activity.startActivity(intent)
                } catch (ignore: Exception) {
                    ToastUtils.show("请先安装QQ")
                }
                return unitValue
            }
            7 -> {
                val posterImgUrl = (this.c as com.yq0101.android.ui.popup.SharePopup).shareBean.posterImgUrl
                val clickAction = DefaultClickAction(0)
                // The popup is built and returned but not shown here, and its image URL comes from
                // the share popup's bean.
                return PosterPreviewPopup(this.b_2 as androidx.fragment.app.FragmentActivity, posterImgUrl, clickAction)
            }
            8 -> {
                val dl = this.b_2 as DownloadToolbar
                val completed = DownloadToolbar.State.COMPLETE
                val destFolder = dl.context.getString(R.string.download_saved)
                // The toolbar switches to COMPLETE at 100 right away, and the DelayedAction
                // carrying the saved path is posted to run 1000 ms later.
                dl.updateState(completed, 100)
                val savedPath = this.c as String
                dl.postDelayed(DelayedAction(dl, savedPath, 1), 1000L)
                return unitValue
            }
            else -> {
                (this.b_2 as NoArgAction?)?.invoke()
                // The optional callback runs before the dialog is dismissed; a null b_2 just skips
                // it.
                val uiDialog = this.c as android.app.Dialog
                uiDialog.dismiss()
                return unitValue
            }
        }
    }
}
