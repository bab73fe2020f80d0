/*
 * Runs one of many single-argument behaviours, chosen by the kind given at construction. Each
 * branch casts the argument to the type it expects. Most branches return UnitValue, but some
 * return a Boolean test, an iterator or the argument itself. Branches 7 and 24 take the same
 * steps, copying the creation web address and showing a dialog. The fallback branch opens the
 * comment list for the manga being read, using the book and chapter values read from ReadManga.
 */
package app.ui.callbacks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContext
import app.account.AccountManager
import app.ext.ActivityStack
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.popup.callback.DefaultClickAction
import app.lang.UnitValue
import app.sequence.ItemSequence
import app.util.ToastUtils as ToastHelper
import app.util.ToastUtils
import com.bumptech.glide.d
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.MessageItem
import com.yq0101.android.data.model.entity.MessageType
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.page.PageStyle
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration

/**
 * kind is fixed for the object's life, and any value outside 0 to 28 reaches the else branch,
 * which needs a View argument and a BaseActivity at the top of the stack.
 */
class ActionDispatcher(val kind: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 with "as", so an argument of another type throws
        // ClassCastException. A null p1 throws too, except in cases 2 and 27, which cast to a
        // nullable String, and in cases 21 and 22, which do no cast.
        return when (kind) {
            0 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            1 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            2 -> {
                val path = p1 as String?
                UnitValue
            }
            3 -> {
                val decoration = p1 as DefaultDecoration
                // The decoration gets h.k(12) and false, and case 8 makes the same call with 10.
                decoration.b(h.k(12), false)
                UnitValue
            }
            4 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            5 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            6 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            7 -> {
                val view = p1 as View
                val application = AppContext.getApplication()
                // When the app init data or its creationWebUrl is null, the fixed fallback address
                // is used instead.
                val url = AccountManager.appInit?.creationWebUrl ?: "http://web.example/"
                f_2.g(application, url)
                // The top activity is cast to AppCompatActivity, so this throws if the stack is
                // empty or its top activity is of another type.
                d.N(
                    ActivityStack.getTopActivity() as AppCompatActivity,
                    g.z(R.string.copy_www),
                    g.z(R.string.good),
                    null,
                    DefaultClickAction(2),
                    0
                )
                UnitValue
            }
            8 -> {
                val decoration = p1 as DefaultDecoration
                decoration.b(h.k(10), false)
                UnitValue
            }
            9 -> {
                val view = p1 as View
                // The result is true for VISIBLE and INVISIBLE, and false only for GONE.
                view.visibility != View.GONE
            }
            10 -> {
                val imageView = p1 as View
                UnitValue
            }
            11 -> {
                val msg = p1 as MessageItem
                // The result is true only when aggregateType equals the value of COMMENT_REPLY.
                msg.aggregateType == MessageType.COMMENT_REPLY.value
            }
            12 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            13 -> {
                val brand = p1 as IpSeriesResponse
                UnitValue
            }
            14 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            15 -> {
                val r = p1 as IpResponse
                UnitValue
            }
            16 -> {
                val r = p1 as ApiResult
                UnitValue
            }
            17 -> {
                val view = p1 as View
                ToastHelper.show(g.z(R.string.men_will_upline))
                UnitValue
            }
            18 -> {
                val tag = p1 as String
                UnitValue
            }
            19 -> {
                val r = p1 as ApiResult
                // The error message from the result is appended to the toast text, and case 26
                // shows the same toast.
                ToastUtils.show("获取评论总数失败: ${r.message}")
                UnitValue
            }
            20 -> {
                val sequence = p1 as ItemSequence<*>
                // A fresh iterator over the sequence is returned instead of UnitValue.
                sequence.iterator()
            }
            // The argument is returned unchanged, and a null argument gives null.
            21 -> p1
            // The result is true only when the argument is null.
            22 -> p1 == null
            23 -> {
                val image = p1 as View
                UnitValue
            }
            24 -> {
                val view = p1 as View
                val application = AppContext.getApplication()
                val url = AccountManager.appInit?.creationWebUrl ?: "http://web.example/"
                f_2.g(application, url)
                d.N(
                    ActivityStack.getTopActivity() as AppCompatActivity,
                    g.z(R.string.copy_www),
                    g.z(R.string.good),
                    null,
                    DefaultClickAction(2),
                    0
                )
                UnitValue
            }
            25 -> {
                val style = p1 as PageStyle
                UnitValue
            }
            26 -> {
                val r = p1 as ApiResult
                ToastUtils.show("获取评论总数失败: ${r.message}")
                UnitValue
            }
            27 -> {
                val url = p1 as String?
                ToastUtils.show("保存阅读章节成功 ")
                UnitValue
            }
            28 -> {
                val r = p1 as ApiResult
                ToastUtils.show("章节浏览时长上报失败: ${r.message}")
                UnitValue
            }
            else -> {
                val view = p1 as View
                // Throws if the top activity is missing or is not a BaseActivity.
                val activity = ActivityStack.getTopActivity() as BaseActivity<*, *>
                // Missing book or chapter values are passed on as the text "null".
                val contentId = (ReadManga.book?.contentId).toString()
                val categoryFirstId = (ReadManga.book?.categoryFirstId).toString()
                val lastReadChapter = (ReadManga.book?.lastReadChapter).toString()
                val chapterId = (ReadManga.curMangaChapter?.chapter?.id).toString()
                // The title falls back to an empty string instead of the text "null", unlike the
                // four values above it.
                val title = ReadManga.curMangaChapter?.chapter?.title ?: ""
                // The five values go to openCommentList in this order: content, first category,
                // last read chapter, chapter id, title.
                activity.openCommentList(contentId, categoryFirstId, lastReadChapter, chapterId, title)
                UnitValue
            }
        }
    }
}
