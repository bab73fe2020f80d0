package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.upload.IdLambda
import com.bumptech.glide.RequestManager
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.databinding.ItemIpSeriesCardBinding

/**
 * Adapter set-up of a plain list of IP series cards (kind 1): each card shows the cover (loaded
 * with [requestManager]), the title and the popularity; a tap hands the series to [onItemClick].
 */
class ListAdapterSetup(
    private val requestManager: RequestManager,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<IpSeriesResponse>(IdLambda(13))
        adapter.d = {
            val series = d() as? IpSeriesResponse
            if (series != null) {
                // The binding is cached on the holder, so a recycled card reuses it instead of
                // binding the view again.
                val binding = (d ?: ItemIpSeriesCardBinding.bind(itemView).also { d = it }) as ItemIpSeriesCardBinding
                // A null name shows as an empty title.
                binding.title.text = series.ipSeriesName.orEmpty()
                val popularity = series.popularityCountStr
                binding.popularityValue.text = popularity
                // An empty popularity hides the whole group, not only the value.
                binding.popularityGroup.visibility = if (popularity.isNotEmpty()) View.VISIBLE else View.GONE
                // Loading and failure both show the default picture, so a recycled card does not
                // keep the previous cover while loading.
                requestManager.load(series.coverImgUrl)
                    .placeholder(R.drawable.pic_def)
                    .error(R.drawable.pic_def)
                    .into(binding.cover)
                // The card has no id of its own, so the whole row view takes the tap.
                itemView.setOnClickListener { onItemClick(series) }
            }
            Unit
        }
    }
}
