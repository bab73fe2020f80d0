package androidx.mediarouter.app

import android.view.View
import app.ui.callbacks.UploadCreativeClickListener
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.ui.activity.UploadCreativeActivity
import com.yq0101.android.ui.popup.IpSeriesPopup

/**
 * Click listener (kept under this package by the build); [kind] selects the action and fixes the
 * type of [target].
 * - 6: the "select IP" button of UploadCreativeActivity (target): opens the IP picker sheet,
 *   listing the IPs that take assets, with the current IP marked; the tapped IP (its isSelected
 *   flipped by the list, so tapping the marked one clears the choice) goes to
 *   UploadCreativeClickListener action 4, which binds it.
 */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                val activity = target as UploadCreativeActivity
                // The callback reads popup, so it must not run before this assignment completes;
                // otherwise UninitializedPropertyAccessException is thrown.
                lateinit var popup: IpSeriesPopup
                popup = IpSeriesPopup(activity, activity.viewModel, activity.selectedIp?.id, activity, "1") { id, _ ->
                    // The sheet reports only the id and name; the picked IP is the list row with
                    // that id.
                    val models = (popup.mBind.recyclerView.adapter as? BindingAdapter)?.models
                    // Rows of other types are skipped. With no BindingAdapter or no matching id,
                    // ip is null.
                    val ip = models?.firstOrNull { (it as? IpResponse)?.id == id } as IpResponse?
                    if (ip != null) {
                        // The tapped IP is handed to the listener as found in the list rows, with
                        // whatever isSelected state the list gave it.
                        UploadCreativeClickListener(activity, 4).invoke(ip)
                    } else {
                        // When no row matches the reported id, the chosen IP is cleared.
                        activity.bindSelectedIp(null)
                    }
                }
                popup.show()
            }

            else -> throw IllegalArgumentException("a_2: unknown kind $kind")
        }
    }
}
