/*
 * Centered confirm dialog on XPopup's CenterPopupView whose content comes from public properties
 * that the caller sets before the popup is created. onCreate binds the layout and copies those
 * values into the views once, so later changes to the properties do not reach a dialog that is
 * already built. When the title and button labels are left null, they fall back to values from g.z
 * called with string resource ids. The cancel button is shown only when cancelText is set. Both
 * buttons are passed to f_2.e with a PopConfirmClickListener, using index 0 for confirm and 1 for
 * cancel.
 */
package com.yq0101.android.app.core.ext

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.lxj.xpopup.core.CenterPopupView
import com.yq0101.android.R
import com.yq0101.android.databinding.LayoutBaseConfirmPopUpViewBinding
import ea.UnaryCallback
import com.lxj.xpopup.animator.PopupAnimator
import app.comment.ui2.ReaderActionHandler
import app.tabs.PopConfirmClickListener

class PopConfirm @JvmOverloads constructor(
    context: Context,
) : CenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var title: String? = null
    var msg: CharSequence? = null
    var msgGravity: Int = Gravity.CENTER
    var confirmText: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmCallBack: UnaryCallback = ReaderActionHandler(17)
    var cancelCallBack: UnaryCallback = ReaderActionHandler(18)
    /**
     * Assigned to TextView.textSize, which reads the number as sp.
     */
    var msgTxtSize: Float = 16f

    override fun getImplLayoutId(): Int {
        return R.layout.layout_base_confirm_pop_up_view
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupAnimator(): PopupAnimator? {
        return super.getPopupAnimator()
    }

    override fun onCreate() {
        val view = LayoutBaseConfirmPopUpViewBinding.bind(b_2)
        view.txtTitle.text = title ?: g.z(com.yq0101.yqmvvm.R.string.tips)
        view.txtMessage.apply {
            text = msg
            gravity = msgGravity
            this.textSize = msgTxtSize
        }
        view.btnConfirm.apply {
            text = confirmText ?: g.z(R.string.confirm)
        }
        view.btnCancel.apply {
            text = cancelText ?: g.z(R.string.cancel)
            visibility = if (cancelText != null) View.VISIBLE else View.GONE
        }

        // Only a message of the exact SpannableString type gets LinkMovementMethod, which lets
        // clickable spans in it respond to taps. Other CharSequence types keep the TextView's
        // default movement method.
        msg?.let {
            if (it is SpannableString) {
                view.txtMessage.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        f_2.e(view.btnConfirm, PopConfirmClickListener(this, 0))
        f_2.e(view.btnCancel, PopConfirmClickListener(this, 1))
    }
}
