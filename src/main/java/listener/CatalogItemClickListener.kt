package listener

import com.yq0101.android.ui.popup.fragment.CatalogFragment
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration

/**
 * Set-up step of the catalog episode list, chosen by [kind]; kind 0 receives the list's
 * [DefaultDecoration] and gives it a 1 dp divider between episodes.
 */
class CatalogItemClickListener(
    private val fragment: CatalogFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 0 && arg is DefaultDecoration) {
            arg.setDivider(1, true)
        }
        return Unit
    }
}
