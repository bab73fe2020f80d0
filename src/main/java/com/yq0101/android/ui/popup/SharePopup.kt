/*
 * Shows a bottom share panel for a ShareBean and sends every button press and the image request
 * result to SharePopupListener instances, each told apart by an integer code. onCreate binds the
 * layout and decides which options stay visible. It hides the image and link options for
 * mini-program shares. Otherwise, when the web or poster URL is blank, it starts a request through
 * the top activity and dispatches the result. shareStatistics separately posts a statistics action
 * and is public, so callers decide when it runs. Both requests cast the top of ActivityStack to
 * BaseVbActivity, so one must be on top.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.BottomPopupView
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AppInitParameResponse
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.databinding.LayoutSharePopupBinding
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.core.data.requestInActivity
import rxhttp.toAwait
import rxhttp.wrapper.param.toAwaitResponse
import app.ext.ActivityStack
import app.ui.observe.CallbackHolder
import app.popup.callback.DefaultClickAction
import app.popup.callback.SharePopupListener

/**
 * @description: 分享面板的弹窗
 */
@SuppressLint("ViewConstructor")
class SharePopup(
    context: FragmentActivity,
    val shareBean: ShareBean,
    val callback: ((Any?) -> Any?)?,
) : BottomPopupView(context) {

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBind: LayoutSharePopupBinding

    /**
     * Created on first access only, so it uses the posterImgUrl value read at that moment.
     */
    val posterPopup by lazy { PosterPreviewPopup(context as FragmentActivity, shareBean.posterImgUrl, DefaultClickAction(0)) }

    override fun getImplLayoutId(): Int = R.layout.layout_share_popup

    override fun onCreate() {
        mBind = LayoutSharePopupBinding.bind(getPopupImplView())
        // Mini-program shares take priority: the image and link options are hidden and no image
        // request is made, even when the URLs are blank.
        if (!shareBean.miniProgramOriginalId.isNullOrEmpty()) {
            mBind.tvShareImg.visibility = View.GONE
            mBind.tvShareLink.visibility = View.GONE
        } else if (shareBean.webUrl.isNullOrBlank() || shareBean.posterImgUrl.isNullOrBlank()) {
            // 链接或海报缺失时向服务端请求分享图
            val data = (ActivityStack.getTopActivity() as BaseVbActivity<*, *>).requestInActivity {
                e.E("public/share/getImage")
                    .add("id", shareBean.contentId)
                    .add("type", shareBean.contentType)
                    .toAwaitResponse<CommResponse>()
                    .await()
            }
            val owner = ActivityStack.getTopActivity() as BaseVbActivity<*, *>
            val holder = CallbackHolder()
            holder.onSuccess = SharePopupListener(this, 0)
            holder.onError = { }
            // The top activity is the observer's owner; errors reach an empty onError and are
            // dropped, while results go to SharePopupListener code 0.
            data.observe(owner) { holder.dispatch(it) }
        }

        // Codes 1 to 5 tell the shared listener type which button was pressed; code 0 is used
        // above for the image request result.
        f_2.e(mBind.tvCancel, SharePopupListener(this, 1))
        f_2.e(mBind.tvShareWx, SharePopupListener(this, 2))
        f_2.e(mBind.tvShareImg, SharePopupListener(this, 3))
        f_2.e(mBind.tvShareLink, SharePopupListener(this, 4))
        f_2.e(mBind.tvReport, SharePopupListener(this, 5))
    }

    /**
     * @description 上报分享的统计数据
     */
    fun shareStatistics() {
        val data = (ActivityStack.getTopActivity() as BaseVbActivity<*, *>).requestInActivity {
            // actionType is sent as the string "2" together with the content id and type, and the
            // reply is parsed as AppInitParameResponse.
            e.X("stats/action")
                .add("contentId", shareBean.contentId)
                .add("entityType", shareBean.contentType)
                .add("actionType", "2")
                .toAwait<AppInitParameResponse>()
                .await()
        }
        val owner = ActivityStack.getTopActivity() as BaseVbActivity<*, *>
        val holder = CallbackHolder()
        data.observe(owner) { holder.dispatch(it) }
    }
}
