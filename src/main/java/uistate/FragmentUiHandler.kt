package uistate

import com.yq0101.yqmvvm.base.ui.BaseVmActivity
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import setting.DialogSetting

/**
 * Applies a ViewModel's UI events to its fragment. Kinds 0 and 1 show and dismiss the loading
 * dialog through the host activity; kind 2 switches the fragment's page state: a
 * [LoadStatusEntity] shows the error page, a String the empty page, true the content page.
 */
class FragmentUiHandler(private val fragment: BaseVmFragment<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Ignores events while the fragment is detached, because its activity and views may be
        // gone.
        if (!fragment.isAdded) return
        when (kind) {
            // The dialog belongs to the host activity, so hosts that are not BaseVmActivity show
            // no dialog.
            0 -> (fragment.activity as? BaseVmActivity<*>)?.applySetting(value as? DialogSetting ?: DialogSetting())
            1 -> (fragment.activity as? BaseVmActivity<*>)?.resetSetting(value as? DialogSetting ?: DialogSetting())
            else -> when (value) {
                is LoadStatusEntity -> callPageMethod("showError", value.code, value.message)
                is String -> fragment.showEmpty(value)
                // No arguments are passed, so the reflective lookup is made with an empty
                // parameter list.
                true -> callPageMethod("showSuccess")
                else -> Unit
            }
        }
    }

    /** showError/showSuccess are protected on the fragment, so they are reached by reflection. */
    private fun callPageMethod(name: String, vararg args: String) {
        val types = Array<Class<*>>(args.size) { String::class.java }
        // The method must be declared on BaseVmFragment itself with only String parameters;
        // otherwise NoSuchMethodException is thrown.
        val method = BaseVmFragment::class.java.getDeclaredMethod(name, *types)
        method.isAccessible = true
        method.invoke(fragment, *args)
    }
}
