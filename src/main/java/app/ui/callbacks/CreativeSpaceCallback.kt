/*
 * Carries each click, listener and request result of CreativeSpaceMainActivity as one invokable
 * object, with callId picking the branch and the code reading and writing the activity's binding,
 * counters and fragments directly. Ids 3 and 4 branch on the pager's current page, using page 0
 * for assets and any other page for collections. Some branches chain into others: id 4 opens
 * CreateMergePop with an id-6 callback, and id 6 sends a request whose success goes to id 9, which
 * refreshes the current page as a MergeFragment. Id 5 reloads audit stats and the visible page,
 * and id 8 shows audit stats from a response.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.core.view.isVisible
import app.account.AccountManager
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.ui.activity.AuditActivity
import com.yq0101.android.ui.activity.CreationEditAssetsActivity
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.UploadCreativeActivity
import app.handler.Callback2
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.popup.CreateMergePop
import com.yq0101.yqmvvm.core.data.request

/**
 * Callbacks of CreativeSpaceMainActivity; callId selects the action.
 */
class CreativeSpaceCallback(
    val activity: CreativeSpaceMainActivity,
    val callId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callId) {
            // Ids 0, 1 and 2 build the same intent and differ only in the position value paired
            // with it, which equals the callId.
            0 -> {
                val intent = Intent(activity, AuditActivity::class.java)
                com.bumptech.glide.g.K(intent, "position" to 0)
                activity.startActivity(intent)
            }

            1 -> {
                val intent = Intent(activity, AuditActivity::class.java)
                com.bumptech.glide.g.K(intent, "position" to 1)
                activity.startActivity(intent)
            }

            2 -> {
                val intent = Intent(activity, AuditActivity::class.java)
                com.bumptech.glide.g.K(intent, "position" to 2)
                activity.startActivity(intent)
            }

            3 -> {
                // Page 0 opens CreationEditAssetsActivity, and every other page index opens
                // CreationEditMergeActivity.
                if (activity.binding.viewPager.currentItem == 0) {
                    val intent = Intent(activity, CreationEditAssetsActivity::class.java)
                    com.bumptech.glide.g.K(intent)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, CreationEditMergeActivity::class.java)
                    com.bumptech.glide.g.K(intent)
                    activity.startActivity(intent)
                }
            }

            4 -> {
                if (activity.binding.viewPager.currentItem == 0) {
                    val curPendingCount = activity.pendingCount
                    // Pending uploads are subtracted only when enough remain, so this step never
                    // takes remainingUploads below zero. For example, pending 3 with 5 remaining
                    // leaves 2, while pending 6 with 5 remaining leaves 5.
                    if (curPendingCount <= activity.remainingUploads) {
                        // 上传作品，处理逻辑
                        activity.remainingUploads -= curPendingCount
                    }
                    val intent = Intent(activity, UploadCreativeActivity::class.java)
                    com.bumptech.glide.g.K(
                        intent,
                        "canBeUploadAssetsLimit" to activity.remainingUploads,
                        "uploadCreativeAssetsLimit" to activity.uploadLimit
                    )
                    activity.startActivity(intent)
                } else {
                    // pageIndex is checked against the collection limit from
                    // AccountManager.appInit, and the limit falls back to 50 when appInit is null.
                    // For example, pageIndex 50 with no appInit shows the limit toast.
                    if (activity.pageIndex < (AccountManager.appInit?.collectionAssetsLimit
                            ?: 50)
                    ) {
                        // The pop gets an id-6 callback, so the string it passes back becomes the
                        // request sent in branch 6.
                        CreateMergePop(
                            activity,
                            false,
                            "",
                            CreativeSpaceCallback(activity, callId = 6)
                        ).show()
                    } else {
                        ToastUtils.show(com.bumptech.glide.g.z(R.string.create_merge_limit))
                    }
                }
            }

            5 -> {
                // Stats are reloaded first, then the page at the pager's current index is asked to
                // refresh.
                activity.loadAuditStats()
                // 通知当前 Fragment 刷新
                // The pager pages refresh through their Callback2 hook or their onRefresh.
                val current = activity.fragments[activity.binding.viewPager.currentItem]
                (current as? Callback2)?.run()
                (current as? BaseVmFragment<*>)?.onRefresh()
            }

            6 -> {
                // 创建合集
                val t = p1 as String
                // The string from the pop is sent with RequestDispatcher2 and 0. The returned
                // LiveData is observed with the activity as lifecycle owner, so results are only
                // delivered while the activity is active.
                val data = activity.viewModel.request(RequestDispatcher2(t, 0))
                val holder = CallbackHolder()
                // Only success is wired, and it goes to id 9, which casts the current page to
                // MergeFragment and refreshes it.
                holder.onSuccess = CreativeSpaceCallback(activity, callId = 9)
                data.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7))
                )
            }

            7 -> {
                // t is the selected pager page: 0 gives the upload label with the upload icon, and
                // any other value gives the create-collection label with the plus icon.
                val t = p1 as Int
                // 按钮上传作品与创建合集，切换
                activity.binding.tvUploadWork.text =
                    if (t == 0) activity.getString(R.string.upload_work) else activity.getString(R.string.create_merge)
                activity.binding.tvUploadWork.setCompoundDrawablesWithIntrinsicBounds(
                    if (t == 0) R.drawable.ic_upload_create else R.drawable.ic_plus,
                    0, 0, 0
                )
                // On page 0 all three buttons are shown. On other pages they follow isOfficial, so
                // isOfficial=true hides all three.
                if (t == 0) {
                    // 上传作品
                    activity.binding.tvUploadWork.isVisible = true
                    activity.binding.tvEdit.isVisible = true
                    activity.binding.tvEditManagement.isVisible = true
                } else {
                    // 创建合集
                    activity.binding.tvUploadWork.isVisible = !activity.isOfficial
                    activity.binding.tvEdit.isVisible = !activity.isOfficial
                    activity.binding.tvEditManagement.isVisible = !activity.isOfficial
                }
            }

            8 -> {
                // A null response is ignored, and the refresh layout and stats stay as they are.
                val t = p1 as CommResponse?
                if (t != null) {
                    activity.binding.refreshLayout.o(true)
                    activity.showAuditStats(t)
                }
            }

            else -> {
                // 创建合集
                val t = p1 as String
                // 通知当前 Fragment 刷新
                (activity.fragments[activity.binding.viewPager.currentItem] as MergeFragment).onRefresh()
            }
        }
    }
}
