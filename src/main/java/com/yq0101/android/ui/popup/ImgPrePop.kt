/*
 * Full-screen image viewer that shows the current user's avatar, with back and upload controls.
 * show installs a fresh PopupInfo, and onCreate binds the layout, loads the avatar and wires both
 * buttons. The optional listener runs only from the upload button.
 */
package com.yq0101.android.ui.popup

import app.account.AccountManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.f_2
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopupImgPreBinding
import image.ImageLoader
import viewext.round

public class ImgPrePop(activity: AppCompatActivity,
                       val listener:(() -> Unit)?
) : ImageViewerPopupView(activity) {
     private lateinit var mBinding:PopupImgPreBinding

     /** [action] runs where the listener would; its result is ignored. */
     constructor(activity: AppCompatActivity, action: app.callback.NoArgAction) : this(activity, { action.invoke(); Unit })

     /**
      * A default PopupInfo is installed on every show, so nothing from an earlier display is kept.
      */
     override fun show(): ImgPrePop {
          val builder = PopupInfo()
          this.popupInfo = builder
          return super.show() as ImgPrePop
     }

     override fun getImplLayoutId(): Int  = R.layout.popup_img_pre

     override fun onCreate() {
          mBinding = PopupImgPreBinding.bind(l)
          // When no user is signed in the URL is null, and def_head serves as both placeholder and
          // fallback.
          ImageLoader.load(
               mBinding.ivAvatar,
               AccountManager.getCurrentUser()?.avatar,
               R.drawable.def_head,
               R.drawable.def_head
          )
          mBinding.ivBack.round()
          mBinding.tvTitle.round()
          // Back only closes the viewer and never calls the listener.
          f_2.e(mBinding.ivBack) {
               dismiss()
          }
          // The listener runs before dismiss; when it is null, the tap only closes the viewer.
          mBinding.tvUpload.setOnClickListener {
               listener?.invoke()
               dismiss()
          }
          j = false
     }

}
