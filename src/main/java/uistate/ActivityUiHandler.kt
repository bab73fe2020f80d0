package uistate

import com.yq0101.yqmvvm.base.ui.BaseVmActivity
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import setting.DialogSetting

/**
 * Applies a ViewModel's UI events to its activity. Kind 0 shows the loading dialog, kind 1
 * dismisses it, kind 2 switches the page state: a [LoadStatusEntity] shows the error page, a
 * String the empty page with that message, true the content (success) page.
 */
class ActivityUiHandler(private val activity: BaseVmActivity<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Drops events that arrive while the activity is finishing or destroyed, so no dialog or
        // page is touched afterwards.
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            // A null value, or one that is not a DialogSetting, falls back to the default
            // settings.
            0 -> activity.applySetting(value as? DialogSetting ?: DialogSetting())
            1 -> activity.resetSetting(value as? DialogSetting ?: DialogSetting())
            else -> when (value) {
                is LoadStatusEntity -> activity.showError(value.code, value.message)
                is String -> activity.showEmpty(value)
                // Only Boolean true shows the content; false and any other value are ignored.
                true -> activity.showSuccess()
                else -> Unit
            }
        }
    }
}
