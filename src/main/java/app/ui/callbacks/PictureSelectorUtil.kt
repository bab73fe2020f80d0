/*
 * Opens the picture library's gallery to pick one image and supplies the look it uses.
 * openPictureGallery takes its style from createPictureStyle and sets single selection, the image
 * engine and a crop engine. It passes onResult inside ConfigHolder as the result listener.
 * createPictureStyle builds three sub-styles, for the grid and preview, the title bar and the
 * bottom bar, and combines them into a new PictureSelectorStyle on each call.
 */
package app.ui.callbacks

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import common.PictureImageEngine
import app.upload.ConfigHolder

/**
 * 统一封装的相册选图方法，单图选择，带裁剪。
 *
 * @param onResult      选择结果回调
 */
fun FragmentActivity.openPictureGallery(onResult: (ArrayList<LocalMedia>) -> Unit) {
    val activity = this
    // The style reads colours and dp sizes from this activity, so it is built on each call rather
    // than shared.
    val style = activity.createPictureStyle()
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(PictureImageEngine)
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setSelectorUIStyle(style)
        .setCropEngine(ActivityCallbackHandler(activity, 1))
        .forResult(ConfigHolder(onResult))
}

fun FragmentActivity.createPictureStyle(): PictureSelectorStyle {
    val activity = this
    // The grid shows numbered selection, but the preview does not. Sizes given in dp are converted
    // to pixels for the current screen density with DensityUtil.
    val selectMainStyle = SelectMainStyle().apply {
        isSelectNumberStyle = true
        isPreviewSelectNumberStyle = false
        isPreviewDisplaySelectGallery = true
        setSelectBackground(R.drawable.ps_default_num_selector)
        previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectNormalTextColor = ContextCompat.getColor(activity, R.color.ps_color_53575e)
        setSelectNormalText(R.string.ps_send)
        adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
        adapterPreviewGalleryItemSize = DensityUtil.dip2px(activity, 52f)
        setPreviewSelectText(R.string.ps_select)
        previewSelectTextSize = 14
        previewSelectTextColor = ContextCompat.getColor(activity, R.color.ps_color_white)
        previewSelectMarginRight = DensityUtil.dip2px(activity, 6f)
        // The normal-state text and background set above differ from the select-state ones set
        // here.
        selectBackgroundResources = R.drawable.ps_select_complete_bg
        setSelectText(R.string.ps_send_num)
        selectTextColor = ContextCompat.getColor(activity, R.color.ps_color_white)
        mainListBackgroundColor = ContextCompat.getColor(activity, R.color.ps_color_black)
        isCompleteSelectRelativeTop = true
        isPreviewSelectRelativeBottom = true
        isAdapterItemIncludeEdge = false
    }
    val titleBarStyle = TitleBarStyle().apply {
        // The cancel button is hidden and the album title is placed on the left.
        isHideCancelButton = true
        isAlbumTitleRelativeLeft = true
        titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
    }
    val bottomNavBarStyle = BottomNavBarStyle().apply {
        bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(activity, R.color.ps_color_half_grey)
        setBottomPreviewNormalText(R.string.ps_preview)
        bottomPreviewNormalTextColor =
            ContextCompat.getColor(activity, R.color.ps_color_9b)
        bottomPreviewNormalTextSize = 16
        isCompleteCountTips = false
        setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomPreviewSelectTextColor =
            ContextCompat.getColor(activity, R.color.ps_color_white)
    }
    // The three sub-styles take effect only once they are attached here; without this step, none
    // of the settings above reach the selector.
    return PictureSelectorStyle().apply {
        this.titleBarStyle = titleBarStyle
        bottomBarStyle = bottomNavBarStyle
        this.selectMainStyle = selectMainStyle
    }
}
