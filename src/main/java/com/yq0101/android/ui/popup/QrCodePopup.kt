/*
 * Shows a centered card with a member's serial code, top banner, card background, avatar and QR
 * code, all taken from the UserInfo passed in. onCreate binds and fills the views, falls back to
 * bundled drawables when URLs are missing, and starts getQrCode. getQrCode sends its request
 * through the activity on top of ActivityStack and passes the outcome to QrCodePopupListener
 * together with this popup, so the image or error state is applied outside this class. show
 * replaces popupInfo with a fixed configuration before displaying.
 */
package com.yq0101.android.ui.popup

import app.account.AccountManager
import app.ext.ActivityStack
import app.popup.callback.QrCodePopupListener
import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.UserInfo
import com.yq0101.android.databinding.PopupQrcodeBinding
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.core.data.requestInActivity
import rxhttp.toAwaitResponse
import image.loadImage
import image.loadWithPlaceholder
import kotlinx.coroutines.async
import observe.observeLiveData

/**
 * 个人信息二维码弹窗
 */
@SuppressLint("ViewConstructor")
class QrCodePopup(
    activity: AppCompatActivity,
    val userInfo: UserInfo
) : CenterPopupView(activity) {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: PopupQrcodeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_qrcode
    }

    override fun onCreate() {
        mBinding = PopupQrcodeBinding.bind(getPopupImplView())
        val topMargin = if (AccountManager.isLevel4()) h.k(48) else 0
        // Only the top padding varies; left, right and bottom are reset to 0 whatever the layout
        // declared.
        mBinding.vBg.setPadding(0, topMargin, 0, 0)

        //顶部编号
        if (!userInfo.uniqueCode.isNullOrBlank()) {
            // A null or whitespace-only code leaves the layout's own text untouched.
            mBinding.tvSerialNo.text = userInfo.uniqueCode
        }
        //顶部背景
        if (userInfo.bannerUrl != null && userInfo.bannerUrl!!.isNotEmpty()) {
            // Unlike the serial number check, a whitespace-only URL still counts as present and
            // goes to loadImage.
            mBinding.ivTopBanner.loadImage(userInfo.bannerUrl)
        } else {
            mBinding.ivTopBanner.loadImage(R.drawable.pic_def)
        }

        //卡片背景
        if (userInfo.backgroundUrl != null && userInfo.backgroundUrl!!.isNotEmpty()) {
            mBinding.ivBanner.loadImage(userInfo.backgroundUrl)
        } else {
            mBinding.ivBanner.loadImage(R.drawable.ic_me_top_bg)
        }

        //头像
        mBinding.ivAvatar.loadWithPlaceholder(
            userInfo.avatar,
            R.drawable.def_head,
            R.drawable.def_head
        )

        //二维码
        mBinding.ivQrcode.setImageResource(R.drawable.pic_def)
        // The default drawable set just above stays visible until the code's image has loaded.
        getQrCode()

        f_2.e(mBinding.ivClose) {
            dismiss()
        }
        // Taps on the root outside the card close the popup, just as the close button does.
        mBinding.root.setOnClickListener {
            dismiss()
        }
        //卡片区域消费点击，不触发关闭
        mBinding.clCard.setOnClickListener {}

        //隐藏刷新按钮
        mBinding.tvQrcode.visibility = View.GONE
        // The refresh button reruns getQrCode; it can only be pressed once something makes
        // tvQrcode visible again.
        f_2.e(mBinding.tvQrcode){ getQrCode() }
    }

    override fun show(): QrCodePopup {
        //弹窗配置
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.c = true
        info.d = null
        info.e = null
        info.g = false
        info.i = true
        info.j = null
        info.k = true
        info.m = true
        info.n = true
        popupInfo = info
        // super.show() returns the base popup type; the cast lets callers keep a QrCodePopup
        // reference.
        return super.show() as QrCodePopup
    }

    /**
     * Requires the top activity of ActivityStack to be a BaseVbActivity, since it is cast twice;
     * both the request and its LiveData observation are tied to that activity.
     */
    fun getQrCode() {
        (ActivityStack.getTopActivity() as BaseVbActivity<*, *>).requestInActivity {
            async {
                // A null user id is sent as an empty memberId instead of leaving the parameter
                // out.
                e.E("me/getQrCode")
                    .add("memberId", userInfo.id ?: "")
                    .toAwaitResponse<String>()
                    .await()
            }
        }.observeLiveData((ActivityStack.getTopActivity() as BaseVbActivity<*, *>),
            // The answer is the code's image as Base64 text; a failed request shows the refresh
            // button.
            onSuccess = { QrCodePopupListener(this, 1).invoke(it) },
            onError = { QrCodePopupListener(this, 2).invoke(it) })

    }
}
