/*
 * Handles a tap on the assets detail preview item, with caseId choosing the action: 0 opens the
 * share popup, 1 sends a like toggle and any other value sends a favorite toggle. Each branch
 * works on the AssetsBean and binding given to the constructor and passes both to a
 * BeanBindingCallback: case 1 for the share popup, case 0 after a like request succeeds and case 2
 * after a favorite request succeeds.
 */
package app.ui.callbacks

import android.view.View
import app.account.AccountManager
import app.callback.UnaryCallback
import app.tabs.showSharePopup
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.data.vm.CollectRequest
import com.yq0101.android.databinding.ItemAssetsDetailPreviewTaBinding
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.yqmvvm.core.data.requestInViewModel

internal class AssetsDetailCallback2(
    private val activity: AssetsDetailActivity,
    private val bean: AssetsBean,
    private val binding: ItemAssetsDetailPreviewTaBinding,
    private val caseId: Int,
) : UnaryCallback {

    override fun invoke(view: Any?) {
        // The cast throws ClassCastException if the callback is invoked with anything but a View,
        // including null.
        view as View
        // 读取静态字段，值未使用
        androidx.recyclerview.widget.RecyclerView.NO_POSITION
        when (caseId) {
            0 -> {
                // The mini-program path is built with String?.plus, so if appInit or its share url
                // is null the result still is a string, starting with the text null and followed
                // by the assets id.
                activity.showSharePopup(ShareBean(
                    contentId = activity.assetsId,
                    contentType = "ASSETS",
                    title = bean.ip?.name,
                    desc = bean.ip?.name,
                    webUrl = bean.shareUrl,
                    miniProgramPath = AccountManager.appInit?.miniProgramShareUrl + activity.assetsId,
                    miniProgramOriginalId = AccountManager.appInit?.miniProgramId
                ), BeanBindingCallback(bean, binding, 1))
            }
            1 -> {
                val viewModel = activity.viewModel
                // The value of collect flips the current state: 0 when already liked, 1 otherwise.
                // A missing id is sent as an empty string. Mode 0 is the like/favorite request;
                // the flag picks like (true) or favorite (false).
                val request = CollectRequest(
                    if (bean.liked) 0 else 1,
                    0,
                    bean.id.orEmpty(),
                    true
                )
                // The request's LiveData is observed with the activity as lifecycle owner. Only
                // onSuccess is set on the holder, so the binding is refreshed through case 0 only
                // when the request succeeds.
                viewModel.requestInViewModel(request).observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().apply { onSuccess = BeanBindingCallback(bean, binding, 0) }, 7)))
            }
            else -> {
                val viewModel = activity.viewModel
                // Same shape as the like request, but the toggle value comes from bean.favorited:
                // a bean that is already favorited sends 0, any other sends 1.
                val request = CollectRequest(
                    if (bean.favorited) 0 else 1,
                    0,
                    bean.id.orEmpty(),
                    false
                )
                // Success refreshes the binding through case 2, which keeps the favorite result
                // apart from the like result handled by case 0.
                viewModel.requestInViewModel(request).observe(activity, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(CallbackHolder().apply { onSuccess = BeanBindingCallback(bean, binding, 2) }, 7)))
            }
        }
    }
}
