/*
 * Handles two callback kinds for an activity, chosen by type. Type 0 receives a Toolbar click and
 * closes the activity. Any other type receives a possibly null VersionBean from an update check.
 * For an available update it shows UpdateVersionPop, unless MainActivity already had that same
 * versionCode dismissed; the popup's cancel handler stores the code under the "showHasUpdate"
 * preference, which this check later reads. With no update, only AboutActivity tells the user the
 * version is current, and invoke always returns UnitValue.INSTANCE.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import app.callback.UnaryCallback
import app.lang.UnitValue
import app.storage.SpUtils
import app.util.ToastUtils
import com.yq0101.android.R
import com.yq0101.android.app.App
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.VersionBean
import com.yq0101.android.ui.activity.AboutActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.popup.UpdateVersionPop

class ActivityCallback(
    val activity: BaseActivity<*, *>,
    val type: Int
) :
    UnaryCallback {
    override fun invoke(o: Any?): Any {
        val result: UnitValue = UnitValue.INSTANCE
        val activity = activity
        when (type) {
            0 -> {
                // The cast only asserts the argument's type; a non-Toolbar argument throws
                // ClassCastException before finish runs.
                o as Toolbar
                activity.finish()
            }
            else -> {
                val bean = o as VersionBean?
                App.initialized = bean?.hasUpdate == true
                if (bean?.hasUpdate == true) {
                    val cacheVersionCode = SpUtils.getString(activity, "showHasUpdate", null)
                    // The popup is skipped only when all three hold: the update is not forced, the
                    // stored text equals the bean's versionCode as text, and the activity is
                    // MainActivity. A null stored value never equals, so the first offer always
                    // shows; e.g. stored "12" with versionCode 12 on MainActivity and forceUpdate
                    // false shows nothing.
                    if (bean.forceUpdate || !cacheVersionCode.equals(
                            bean.versionCode.toString(), ignoreCase = false
                        ) || activity !is MainActivity
                    ) {
                        UpdateVersionPop(
                            activity,
                            bean,
                            // 立即更新 opens the download page of the new version.
                            sureClick = {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.downloadUrl)))
                            },
                            // Runs when cancel is pressed: remembers this versionCode, so
                            // MainActivity does not offer it again unless it is forced.
                            cancelClick = {
                                SpUtils.putString(activity, "showHasUpdate", bean.versionCode.toString())
                            }
                        ).show()
                    }
                } else if (activity is AboutActivity) {
                    // Reached when the bean is null or reports no update; other activities stay
                    // silent in that case.
                    ToastUtils.showToast(activity.getString(R.string.current_version_is_latest))
                }
            }
        }

        return result
    }
}
