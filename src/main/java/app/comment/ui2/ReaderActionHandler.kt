/*
 * Packs many small reader callbacks into one UnaryCallback, and type chooses the branch in invoke.
 * The error branches show a toast carrying the ApiResult's errorMsg. Branch 6 dismisses the
 * loading dialog, and 9 and 10 post events on EventBus. Branches 8, 14 and 15 return a value
 * computed from the argument, and every other path returns Unit.
 */
package app.comment.ui2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import context.ContextElement
import element.TypedElement
import com.yq0101.android.app.event.EventMessage
import loading.LoadingDialog
import app.ui.observe.ApiResult
import toast.ToastUtils
import java.net.URLEncoder

class ReaderActionHandler(@JvmField val type: Int) : app.callback.UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val result = p1 as ApiResult
                ToastUtils.show("获取评论总数失败: ${result.errorMsg}")
            }
            1 -> {
                val result = p1 as ApiResult
                ToastUtils.show("章节浏览时长上报失败: ${result.errorMsg}")
            }
            2 -> {
                val result = p1 as ApiResult
                ToastUtils.show("获取评论总数失败: ${result.errorMsg}")
            }
            3 -> {
                val isLike = p1 as Boolean
            }
            4 -> {
                val result = p1 as ApiResult
                ToastUtils.show("章节浏览时长上报失败: ${result.errorMsg}")
            }
            5 -> {
                val button = p1 as View
            }
            6 -> {
                val icon = p1 as Drawable
                // The dialog is dismissed whatever drawable is passed in.
                LoadingDialog.dismiss()
            }
            7 -> {
                val result = p1 as ApiResult
            }
            8 -> {
                // Returns the element only when it is a TypedElement, otherwise null.
                val element = p1 as ContextElement?
                return element as? TypedElement
            }
            9 -> {
                p1 as View
                EventBus.post(EventMessage(EventAction.AWAKENING_ONE_PHONE))
            }
            10 -> {
                p1 as Toolbar
                EventBus.post(EventMessage(EventAction.OPEN_DRAWER))
            }
            11 -> {
                val button = p1 as View
            }
            12 -> {
                val button = p1 as View
            }
            13 -> {
                val view = p1 as View
            }
            14 -> {
                val b = p1 as Byte
                // Gives two lowercase hex digits per byte, zero-padded: 10 gives 0a, and -1 gives
                // ff because %x treats a negative byte as unsigned.
                return String.format("%02x", b)
            }
            15 -> {
                val entry = p1 as Map.Entry<String, Any>
                val key = entry.key
                val value = entry.value
                // Both key and value are URL-encoded as UTF-8 before they are joined, so a space
                // becomes + and an = or & inside them becomes %3D or %26. The value goes through
                // toString first.
                val py = URLEncoder.encode(key, "UTF-8")
                val pv = URLEncoder.encode(value.toString(), "UTF-8")
                return android.support.v4.media.a_2.D(py, "=", pv)
            }
            16 -> {
                val resId = p1 as Int
            }
            17 -> {
                val btn = p1 as View
            }
            else -> {
                val view = p1 as View
            }
        }
        return Unit
    }
}
