package app.ui.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.uitl.AssetsOptType
import com.yq0101.yqmvvm.widget.alpha.UITextView

/**
 * One asset operation picked on the asset detail screen: what to do ([optType]) with which asset
 * ([bean]), the button it was picked with ([view]), the screen, and the two labels to update once
 * the operation is done ([countView], [tailView]).
 */
data class AssetsOptParams(
    @JvmField val optType: AssetsOptType,
    @JvmField val bean: AssetsBean,
    @JvmField val view: AppCompatTextView,
    @JvmField val activity: AssetsDetailActivity,
    @JvmField val countView: UITextView,
    @JvmField val tailView: AppCompatTextView,
)
