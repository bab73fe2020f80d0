/*
 * Routes every callback of the add-assets-to-merge screen through one class, with the constructor
 * index choosing the branch that invoke runs. Index 0 clears the selection, 1 and 5 store a sort
 * order and reload, 2 sends the selected ids and hands success to a new handler with index 3, and
 * 4 builds the tag tabs whose clicks arrive at the else branch. The branches share state only
 * through the activity's selectedAssets, items, keyword, sortOrder and containerHelper, so the tab
 * animation works only after branch 4 has stored containerHelper.
 */
package app.ui.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import anim.IndicatorAnimatorListener
import animupdate.IndicatorUpdateListener
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import appcontext.AppContext
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.vm.CollectionRelationRequest
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.ActivityAddAssetsToMergeBinding
import com.yq0101.android.ui.activity.CreationAddAssetsToMergeActivity
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.android.app.event.EventMessage
import indicator.IndicatorContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.ScaleTagTabAdapter
import toast.showToast
import java.util.ArrayList

class AddAssetsHandler(private val activity: CreationAddAssetsToMergeActivity, private val index: Int) :
	app.callback.UnaryCallback {

	override fun invoke(arg: Any?) {
		when (index) {
			0 -> {
				val v = arg as View
				// Clearing the map alone would leave rows drawn as checked, so the checked flag on
				// every AssetsBean in both lists is reset and both adapters are redrawn.
				activity.selectedAssets.clear()
				e.F((activity.binding as ActivityAddAssetsToMergeBinding).rvTop).q
					?.forEach {
						if (it is AssetsBean) it.checked = false
					}
				e.F((activity.binding as ActivityAddAssetsToMergeBinding).rv).q
					?.forEach {
						if (it is AssetsBean) it.checked = false
					}

				e.F((activity.binding as ActivityAddAssetsToMergeBinding).rvTop).notifyDataSetChanged()
				e.F((activity.binding as ActivityAddAssetsToMergeBinding).rv).notifyDataSetChanged()
				(activity.binding as ActivityAddAssetsToMergeBinding).refresh.scrollY = 0
				(activity.binding as ActivityAddAssetsToMergeBinding).tvConfirm.setText(
					activity.getString(R.string.confirm_add, "0")
				)
			}

			1 -> {
				val orderBy = arg as String
				activity.sortOrder = orderBy
				activity.reload(true)
			}

			2 -> {
				val v = arg as View
				// The keys of selectedAssets are the ids sent; with an empty map no request is
				// made and a toast asks for a selection instead.
				val idList = activity.selectedAssets.keys.toList()
				if (idList.isNotEmpty()) {
					val data = (activity.viewModel as CreativeSpaceViewModel).requestInViewModel(
						CollectionRelationRequest(activity.mergeId ?: "", idList)
					)
					val holder = CallbackHolder()
					holder.onSuccess = AddAssetsHandler(activity, 3)
					data.observe(
						activity,
						LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
					)
				} else {
					showToast(g.z(R.string.please_select_the_material_for_the_operation))
				}
			}

			3 -> {
				val apiResult = arg as String
				g.z(R.string.add_success)
				// The refresh event is posted before finish, so listeners for REF_MERGE_LIST hear
				// of the added assets as this screen closes.
				EventBus.post(EventMessage(EventAction.REF_MERGE_LIST))
				activity.finish()
			}

			4 -> {
				val items = arg as ArrayList<TagResponse>?
				activity.items.clear()
				activity.pendingItems.clear()
				if (items != null) {
					activity.items = items
				}
				// Position 0 always holds the inserted tag with id "-99", which the else branch
				// maps to an empty keyword, so tab positions equal items indices.
				activity.items.add(0, TagResponse("-99", activity.getString(R.string.all)))
				val binding = activity.binding as ActivityAddAssetsToMergeBinding
				val containerHelper = IndicatorContainerHelper()
				val indicators = ArrayList<MagicIndicator>()
				containerHelper.indicators = indicators
				containerHelper.duration = 150
				containerHelper.interpolator = AccelerateDecelerateInterpolator()
				containerHelper.animatorListener = IndicatorAnimatorListener(containerHelper, 3)
				containerHelper.updateListener = IndicatorUpdateListener(containerHelper, 3)
				indicators.add(binding.magicIndicator)
				// Storing the helper on the activity is what lets the else branch read its
				// indicators, timings and last selected index on each tab click.
				activity.containerHelper = containerHelper
				val navigator = CommonNavigator(AppContext.getApplication())
				navigator.setAdjustMode(false)
				// Tab clicks go to a handler with index 6, which falls into the else branch with
				// the tab position as argument.
				navigator.setAdapter(
					ScaleTagTabAdapter(
						activity.items, R.color._999, R.color._333, AddAssetsHandler(activity, 6)
					)
				)
				(activity.binding as ActivityAddAssetsToMergeBinding).magicIndicator.setNavigator(navigator)
				e.L(
					(activity.binding as ActivityAddAssetsToMergeBinding).rg,
					activity.keyword ?: "", activity.sortOrder
				) { AddAssetsHandler(activity, 5)(it.sortOrder ?: "") }
			}

			5 -> {
				val orderBy = arg as String
				activity.sortOrder = orderBy
				activity.reload(true)
			}

			else -> {
				val position = arg as Int
				// animate the tab indicator to the selected position
				val containerHelper = activity.containerHelper
				// Clicking the tab already selected skips the animation but still resets the
				// keyword and sort order and reloads below.
				if (containerHelper != null && containerHelper.lastSelectedIndex != position) {
					val runningAnimator = containerHelper.scrollListener
					if (runningAnimator == null || !runningAnimator.isRunning) {
						for (indicator in containerHelper.indicators) {
							indicator.navigator?.onPageScrollStateChanged(2)
						}
					}
					for (indicator in containerHelper.indicators) {
						indicator.navigator?.onPageSelected(position)
					}
					// Starting from the old animator's current value keeps the indicator from
					// jumping back: clicking tab 3 while a run from 0 to 2 stands at 1.4 animates
					// from 1.4 to 3.
					var startOffset = containerHelper.lastSelectedIndex.toFloat()
					val previousAnimator = containerHelper.scrollListener
					if (previousAnimator != null) {
						startOffset = previousAnimator.animatedValue as Float
						previousAnimator.cancel()
						containerHelper.scrollListener = null
					}
					val animator = ValueAnimator()
					containerHelper.scrollListener = animator
					animator.setFloatValues(startOffset, position.toFloat())
					animator.addUpdateListener(containerHelper.updateListener)
					animator.addListener(containerHelper.animatorListener)
					animator.interpolator = containerHelper.interpolator
					animator.duration = containerHelper.duration.toLong()
					animator.start()
					// The index is updated at once, not when the animation ends, so a quick next
					// click compares against this target.
					containerHelper.lastSelectedIndex = position
				}
				// Each tab selection also clears the sort order, so a new tag always starts
				// unsorted.
				activity.keyword = if (activity.items[position].id == "-99") "" else activity.items[position].id
				activity.sortOrder = ""
				activity.reload(true)
				e.L(
					(activity.binding as ActivityAddAssetsToMergeBinding).rg,
					activity.keyword ?: "", activity.sortOrder
				) { AddAssetsHandler(activity, 1)(it.sortOrder ?: "") }
			}
		}
	}

}
