/*
 * Shows a bottom action sheet for one comment, identified by dataId, with reply, copy, report and
 * delete actions. Each action dismisses the sheet first, then passes dataId to actionListener, or
 * runs callback for copy. If those are null, the action only closes the sheet. Delete appears only
 * when userId is the current user's, and report is hidden in that case. Otherwise report shows and
 * delete is hidden.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.view.View
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.databinding.PopupMoreItemBinding
import comment.CommentActionListener
import session.AppContext

@SuppressLint("ViewConstructor")
class MoreItemPop(
    context: BaseActivity<*, *>,
    val dataId: String,
    val userId:String?,
    val callback: (() -> Unit)?,
    val actionListener: CommentActionListener?,
    private val commentConentent:String?
) : BottomPopupView(context) {

    lateinit var binding: PopupMoreItemBinding

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Computed once at construction; a null userId never counts as the current user.
     */
    private val showCheckbox = userId != null && AppContext.instance.isCurrentUser(userId)


    override fun getImplLayoutId(): Int = R.layout.popup_more_item

    override fun show(): MoreItemPop {
        this.popupInfo = PopupInfo().apply {
            a = true
            b = true
            c = true
            d = null
            e = null
            g = false
            i = true
            j = null
            k = true
            m = true
            n = false
        }
        return super.show() as MoreItemPop
    }

    /**
     * onDelete receives this popup, so the listener can read the comment text through this getter.
     */
    public fun getCommentConentent(): String? {
        return commentConentent
    }

    override fun onCreate() {
        binding = PopupMoreItemBinding.bind(a.getChildAt(0))

        f_2.e(binding.tvReply) {
            dismiss()
            actionListener?.onReply(dataId)
        }

        f_2.e(binding.tvCopy) {
            dismiss()
            callback?.invoke()
        }

        f_2.e(binding.tvReport) {
            dismiss()
            actionListener?.onReport(
                dataId
            )
        }

        f_2.e(binding.tvDel) {
            dismiss()
            actionListener?.onDelete(dataId,this)
        }



        // showCheckbox drives both lines, so exactly one of delete and report is visible.
        binding.tvDel.visibility = if(showCheckbox) View.VISIBLE else View.GONE
        binding.tvReport.visibility = if(showCheckbox) View.GONE else View.VISIBLE

    }
}
