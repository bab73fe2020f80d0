package creation

import com.yq0101.android.ui.fragment.creative.AuditChildFragment

/**
 * Pull listener of [AuditChildFragment]'s list: kind 0 (pull down) reloads the first page, any other kind
 * (pull up) loads the next page.
 */
class RefreshListener(private val fragment: AuditChildFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(layout: Any?) {
        // Any kind other than 0 counts as pull up, so an unknown kind loads the next page.
        when (kind) {
            0 -> fragment.loadData(true)
            else -> fragment.loadData(false)
        }
    }
}
