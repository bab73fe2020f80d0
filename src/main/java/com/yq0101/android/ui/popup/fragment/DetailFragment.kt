/*
 * Fills a detail panel from a NovelResponse read out of the fragment arguments, showing rating,
 * popularity, interaction, status, category, tags and description. Books in category 3 get the
 * reader's night-mode background, and an isVideo argument switches the panel's tints and label
 * colours to white-on-grey.
 */
package com.yq0101.android.ui.popup.fragment

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.FragmentDetailBinding
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import parcel.ParcelCompat

/**
 * Fragment showing the details of a book.
 */
class DetailFragment : BaseFragment<BaseViewModel, FragmentDetailBinding>() {

    var novel: NovelResponse = NovelResponse()
    var isVideo = false
    
    override fun initData(savedInstanceState: Bundle?) {
        // From API 33 the parcel is read through ParcelCompat, and on earlier versions through
        // getParcelable with the key novelInfo. Missing arguments or a missing parcel leave an
        // empty NovelResponse.
        novel = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { ParcelCompat.getNovelInfo(it) as NovelResponse? }
        } else {
            arguments?.getParcelable<NovelResponse>("novelInfo")
        } ?: NovelResponse()
        
        // Only category 3 follows the reader's night-mode background.
        if (novel.categoryFirstId == 3) {
            val newBackgroundColor = ReadSettingManager.getInstance().isNightMode
            val rootView: ConstraintLayout = getBinding().rootLayout
            e.g(newBackgroundColor, false, rootView)
        }
        
        // Missing arguments or a missing key give false, which keeps the default colours.
        isVideo = arguments?.getBoolean("isVideo") ?: false

        getBinding().run {
            f_2.c(tvRatingKey, novel.categoryFirstId)
            tvRating.text = g.A(R.string.rating, novel.rating ?: "")
            // The rating text is filled even when the group is hidden, and a null rating is
            // formatted as an empty value.
            ratingGroup.visibility = if (novel.ratingActive) View.VISIBLE else View.GONE

            if (isVideo) {
                // Update background tint for video mode
                vRatingViewBg.backgroundTintList = ColorStateList.valueOf(g.u(R.color._666))
                vPopularityBg.backgroundTintList = ColorStateList.valueOf(g.u(R.color._666))
                vInteractionBg.backgroundTintList = ColorStateList.valueOf(g.u(R.color._666))

                // Update text colors for video mode
                tvRatingKey.setTextColor(g.u(R.color.white))
                tvPopularityLabel.setTextColor(g.u(R.color.white))
                tvInteractionLabel.setTextColor(g.u(R.color.white))
                tvTag1.setTextColor(g.u(R.color.white))
            }

            tvPopularity.text = novel.popularityStr
            tvInteraction.text = novel.interactionStr
            tvTag1.text = novel.creationStatusName
            f_2.A(novel.creationStatus, tvTag1)
            tvTowType.text = novel.categorySecondaryName
            // Each tag name is followed by two spaces, so the joined text ends with trailing
            // spaces, and null tags give empty text.
            tvTag.text = novel.tags?.run { joinToString("") { it.name + "  " } } ?: ""
            // An empty description shows the no_introduction string, while a null description is
            // passed through as null.
            tvNovelDescription.text = novel.description?.run { this.ifEmpty { getString(R.string.no_introduction) } }

            // Video mode also whitens the description, which is done here after its text has been
            // set.
            if (isVideo) {
                tvNovelDescription.setTextColor(g.u(R.color.white))
            }
        }
    }
}
