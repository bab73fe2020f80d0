package helper

import android.graphics.Color
import android.view.View
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.databinding.ItemRatingBinding

/**
 * Binding of the rating header row of comment lists.
 */
object AnimationHelper {

    /**
     * Shows [item]'s rating: the average and count, or the "no rating yet" views when nobody has
     * rated. With [editable], the user can rate (once, or again after tapping modify); the chosen
     * star count (1-5) goes to [onRate]. [nightMode] switches the texts to light colours.
     */
    @JvmStatic
    fun bindRating(
        binding: ItemRatingBinding,
        editable: Boolean,
        item: HeadBean,
        onRate: (Any?) -> Any?,
        nightMode: Boolean,
    ) {
        val rating = item.ratingBean
        // A rating with a count of 0 still shows the no-rating views.
        val hasRatings = rating != null && rating.ratingCount > 0
        val noRatingVisibility = if (hasRatings) View.GONE else View.VISIBLE
        val ratingVisibility = if (hasRatings) View.VISIBLE else View.GONE
        binding.ivNoRating.visibility = noRatingVisibility
        binding.tvNoRating.visibility = noRatingVisibility
        binding.tvNoRatingHint.visibility = noRatingVisibility
        binding.tvRating.visibility = ratingVisibility
        binding.tvRatingUnit.visibility = ratingVisibility
        binding.tvRatingCount.visibility = ratingVisibility
        if (rating != null) {
            binding.tvRating.text = rating.averageRating ?: ""
            binding.tvRatingCount.text = rating.ratingCount.toString()
            // Empty tips keep the hint text already in the layout.
            if (!rating.tips.isNullOrEmpty()) binding.tvNoRatingHint.text = rating.tips
        }

        val submitted = rating?.ratingSubmitted == true
        // Cleared first, so a listener left from an earlier bind does not fire when the stored
        // rating is set below.
        binding.ratingBar.setOnRatingBarChangeListener(null)
        binding.ratingBar.rating = (rating?.myRating ?: 0).toFloat()
        // The bar is read-only unless it is editable and not yet rated.
        binding.ratingBar.setIsIndicator(!editable || submitted)
        // Modify appears only for a submitted rating that the user may change.
        binding.tvModify.visibility = if (editable && submitted) View.VISIBLE else View.GONE
        binding.tvModify.setOnClickListener {
            // Modify unlocks the stars for one more rating.
            binding.ratingBar.setIsIndicator(false)
            binding.tvModify.visibility = View.GONE
        }
        if (editable) {
            binding.ratingBar.setOnRatingBarChangeListener { bar, value, fromUser ->
                if (fromUser && value >= 1f) {
                    // Locks the bar again, so one rating is sent per unlock.
                    bar.setIsIndicator(true)
                    // The float is truncated to an int, e.g. 3.5 becomes 3.
                    onRate(value.toInt())
                }
            }
        }

        // Colours are set on every bind, so a reused row does not keep the old ones.
        val textColor = if (nightMode) Color.parseColor("#CCCCCC") else Color.parseColor("#333333")
        val hintColor = if (nightMode) Color.parseColor("#888888") else Color.parseColor("#999999")
        binding.tvRating.setTextColor(textColor)
        binding.tvNoRating.setTextColor(textColor)
        binding.tvRatingUnit.setTextColor(hintColor)
        binding.tvRatingCount.setTextColor(hintColor)
        binding.tvNoRatingHint.setTextColor(hintColor)
    }
}
