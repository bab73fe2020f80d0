/*
 * Observer for the comment-page result on the reading cover: kind 0 handles an ApiPagerResponse
 * and any other kind handles an ApiResult. A non-empty page fills rvComment with up to three
 * comments plus a HeadBean and shows the description with a ConfigHolder. An empty page or an
 * error shows the description alone, passing true.
 */
package app.reader.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.observe.ApiResult
import collections.CollectionUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import app.upload.ConfigHolder
import recycler.RecyclerHelper

class ReadPageObserver(
    private val viewModel: ReadViewModel,
    private val data: MutableLiveData<NovelResponse>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> invoke(p1 as ApiPagerResponse<*>?)
            else -> {
                p1 as ApiResult
                // Errors also hide rvComment, which the empty-page path leaves untouched.
                viewModel.coverBinding().rvComment.visibility = View.GONE
                viewModel.coverBinding().tvDesc.setContent(data.value?.description, true, null)
            }
        }
        return Unit
    }

    private operator fun invoke(it: ApiPagerResponse<*>?) {
        // A null response changes nothing on the cover.
        if (it != null) {
            if (!it.pageData.isNullOrEmpty()) {
                viewModel.coverBinding().tvDesc.setContent(data.value?.description, false, ConfigHolder(data))
                it.refresh = true
                com.bumptech.glide.f_2.c(viewModel.coverBinding().tvRatingKey, data.value?.categoryFirstId ?: 0)
                val rvComment = viewModel.coverBinding().rvComment
                RecyclerHelper.prepare(rvComment)
                val nightMode = ReadSettingManager.getInstance().isNightMode
                // The adapter is configured by CommentAdapterSetup kind 0, with the night-mode
                // flag read once here passed as its editMode.
                val adapter = com.bumptech.glide.e.h0(rvComment) { rv -> CommentAdapterSetup(0, data, nightMode)(this, rv) }
                val pageData = it.pageData
                val height = viewModel.coverBinding().rvComment.height
                // Show three comments when the list is tall enough, otherwise two
                var count = 2
                try {
                    if (height / com.bumptech.glide.h.k(101) >= 3) {
                        count = 3
                    }
                } catch (e: Exception) {
                }
                adapter.u(CollectionUtils.limit(count, pageData))
                BindingAdapter.b(com.bumptech.glide.e.F(viewModel.coverBinding().rvComment), HeadBean(), 0, 6)
                return
            }
            viewModel.coverBinding().tvDesc.setContent(data.value?.description, true, null)
        }
    }
}
