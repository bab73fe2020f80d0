/*
 * Handles the gallery pager's events for a GalleryFragment, choosing the action by the type code
 * given at construction: 0 filter click, 1 merge click, 2 tag list loaded, 3 follow-check result,
 * any other code page selection. Each handler reads and writes the fragment's shared state and its
 * binding, and the tag paths end in setupViewPager. On an official me page the tag handler starts
 * a request whose outcome GalleryResultHandler feeds into a type-3 instance, which completes the
 * tag list.
 */
package app.ui.callback

import app.data.upload.DispatchingLambda
import android.view.View
import app.callback.UnaryCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.FragmentGalleryViewpagerBinding
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.me.GalleryFragment
import com.yq0101.android.ui.popup.FilterPop
import com.yq0101.yqmvvm.core.data.requestInViewModel

class GalleryCallback(
	private val fragment: GalleryFragment,
	private val type: Int
) : UnaryCallback {
	/**
	 * param must match its handler's cast (View, tag list or null, Boolean, Int), or the cast
	 * throws; the result is always Unit.
	 */
	override fun invoke(param: Any?): Any {
		when (type) {
			0 -> onFilterClick(param as View)
			1 -> onMergeClick(param as View)
			2 -> onTagData(param as ArrayList<TagResponse>?)
			3 -> onFollowCheckResult((param as Boolean))
			else -> onPageSelected((param as Int))
		}
		return Unit
	}

	private fun onFilterClick(param: View) {
		val onFilterSelected = DispatchingLambda(fragment, 12)
		with(fragment) {
			val activity = mActivity as BaseActivity<*, *>
			val view = (binding as FragmentGalleryViewpagerBinding).tvFilter
			FilterPop.showFilter(
				FilterPop(
					activity,
					arrayListOf(
						com.bumptech.glide.g.z(R.string.all),
						com.bumptech.glide.g.z(R.string.img),
						com.bumptech.glide.g.z(R.string.gif),
						com.bumptech.glide.g.z(R.string.video)
					),
					pageIndex,
					// The popup reports (label, index); the handler takes (index, label).
					{ label, which -> onFilterSelected(which, label) }
				), view
			)
		}
	}

	/**
	 * Item 0 is the merge tab whenever one was added, since that tag is inserted at the front of
	 * tags.
	 */
	private fun onMergeClick(param: View) {
		(fragment.binding as FragmentGalleryViewpagerBinding).viewPager.currentItem = 0
	}

	private fun onTagData(tagResponse: ArrayList<TagResponse>?) {
		with(fragment) {
			tags.clear()
			fragments.clear()
			// Null input keeps the cleared list; otherwise tags becomes the given list itself, so
			// the inserts below change it too.
			tags = tagResponse ?: tags
			// Example: input [A, B] becomes [all, A, B]; a non-official me page then inserts merge
			// in front, giving [merge, all, A, B].
			tags.add(0, TagResponse("-99", getString(R.string.all)))
			if (isMePage) {
				if (isOfficial) {
					val callback = GalleryCallback(fragment, 3)
					val data = requestInViewModel(viewModel as ReqBaseViewModel, RequestDispatcher2(ipSeriesId, 10))
					val holder = CallbackHolder()
					holder.onSuccess = GalleryResultHandler(callback, 0)
					holder.onError = GalleryResultHandler(callback, 1)
					holder.showLoading = false
					data.observe(
						fragment,
						LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
					)
					// setupViewPager is left to onFollowCheckResult, which the result handler
					// calls only on success or on its mapped error code; any other error shows
					// just a toast.
					return
				}
				(binding as FragmentGalleryViewpagerBinding).mergeGroup.visibility = View.VISIBLE
				tags.add(0, TagResponse("-88", getString(R.string.merge)))
			}
			setupViewPager()
		}
	}

	private fun onFollowCheckResult(result: Boolean) {
		with(fragment) {
			if (result) {
				tags.add(0, TagResponse("-88", getString(R.string.merge)))
				(binding as FragmentGalleryViewpagerBinding).mergeGroup.visibility = View.VISIBLE
			} else {
				// A false result clears fromTo and isMePage and adds no merge tag, so the pager
				// starts with the all tag.
				fromTo = ""
				(binding as FragmentGalleryViewpagerBinding).mergeGroup.visibility = View.GONE
				isMePage = false
			}
			setupViewPager()
		}
	}

	private fun onPageSelected(position: Int) {
		with(fragment) {
			(binding as FragmentGalleryViewpagerBinding).tvMerge.isSelected = position == 0
			// tvMerge's selected state is already set above, so it follows every position, even an
			// unchanged or out-of-range one.
			if (position == currentIndex) return
			if (position < 0 || position >= fragments.size) return
			val fragment = fragments[position]
			// A page switch resets the filter to index 0 and hides the filter UI. Only a
			// GalleryChildFragment target already added shows it again and reloads with an empty extraParam
			// (a page not created yet loads when it first starts).
			pageIndex = 0
			(binding as FragmentGalleryViewpagerBinding).tvFilter.text =
				com.bumptech.glide.g.z(R.string.filter)
			(binding as FragmentGalleryViewpagerBinding).tvFilterDot.visibility = View.GONE
			(binding as FragmentGalleryViewpagerBinding).tvFilter.visibility = View.GONE
			if (fragment is GalleryChildFragment && fragment.isAdded) {
				(binding as FragmentGalleryViewpagerBinding).tvFilter.visibility = View.VISIBLE
				fragment.extraParam = ""
				fragment.loadData(true)
			}
			currentIndex = position
		}
	}
}
