/*
 * Lists a book's chapters in a recycler, with an order checkbox supplied by the host. Unless
 * hasCoverItem is set, it also adds a cover row before the first chapter. The public fields must
 * be set before initData runs. initData wires the checkbox listener, the optional night-mode
 * background and the adapter, then calls refreshEpisodes. refreshEpisodes rebuilds the rows from
 * episodes in the current order and scrolls to selectedPosition, a natural-order index where -1
 * stands for the cover.
 */
package com.yq0101.android.ui.popup.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.ui2.ReaderActionHandler
import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.FragmentCatalogBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import function.UnaryFunction as UnaryCallback
import listener.CatalogCheckListener
import listener.CatalogItemClickListener
import recycler.RecyclerHelper
import setup.SetupBlock

/**
 * Fragment listing the chapters of a book.
 */
class CatalogFragment : BaseFragment<BaseViewModel, FragmentCatalogBinding>() {

    var novel: NovelResponse = NovelResponse()
    var episodes: List<BookChapterBean> = emptyList()
    var selectedPosition: Int = 0
    /**
     * Set by the host; when it is null, no order toggle is wired and reversed keeps whatever value
     * it was given.
     */
    var reverseCheckBox: CheckBox? = null
    var reversed: Boolean = false
    var hasCoverItem: Boolean = false
    var applyNightMode: Boolean = false
    var onItemSelected: UnaryCallback = ReaderActionHandler(16)

    override fun initData(savedInstanceState: Bundle?) {
        reverseCheckBox?.apply {
            // reversed takes the checkbox's current state before the first refresh.
            reversed = isChecked
            text = getString(if (reversed) R.string.proper_order else R.string.reverse_order)
            visibility = View.VISIBLE
            setOnCheckedChangeListener(CatalogCheckListener(this@CatalogFragment, this))
        }

        // The reader's night-mode background is applied only when the host set applyNightMode.
        if (applyNightMode) {
            val newBackgroundColor = ReadSettingManager.getInstance().isNightMode
            val rootView: FrameLayout = getBinding().rootView
            e.g(newBackgroundColor, false, rootView)
        }

        getBinding().episodesRv.run {
            RecyclerHelper.linear(this)
            RecyclerHelper.configure(this, CatalogItemClickListener(this@CatalogFragment, 0))
            e.h0(this, SetupBlock(this@CatalogFragment, 19))
        }

        refreshEpisodes()
    }

    fun refreshEpisodes() {
        // The list is always a new mutable copy, so inserting the cover row leaves episodes
        // untouched.
        var list = (if (!reversed) episodes else episodes.reversed()).toMutableList()
        var targetIndex = selectedPosition
        if (!hasCoverItem) {
            list = list.apply {
                BookChapterBean().apply {
                    title = getString(R.string.book_cover)
                    // The cover row uses index -1, the same value selectedPosition uses to mean
                    // the cover.
                    index = -1
                }.also {
                    // The cover comes before the first chapter, so it goes last in reversed order
                    // and first otherwise.
                    if (reversed) {
                        add(it)
                    } else {
                        add(0, it)
                    }
                }
            }
            // When selectedPosition is -1 (the cover), the target is row 0. Otherwise the
            // natural-order index is shifted by one for the cover row, and it is mirrored first
            // when reversed.
            targetIndex = when (selectedPosition) {
                -1 -> 0
                else -> if (reversed) { e.J(episodes) - selectedPosition + 1 } else selectedPosition + 1
            }
        }
        getBinding().episodesRv.run {
            e.F(this).u(list)

            // An out-of-range target skips scrolling, and post defers the scroll so it runs after
            // the new data has been handed to the adapter.
            if (targetIndex in list.indices) {
                post {
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetIndex, 0)
                }
            }
        }
    }
}
