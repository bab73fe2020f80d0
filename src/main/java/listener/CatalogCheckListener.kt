package listener

import android.widget.CheckBox
import android.widget.CompoundButton
import com.yq0101.android.R
import com.yq0101.android.ui.popup.fragment.CatalogFragment

/** The catalog's order switch: stores the new order, relabels the box and redraws the list. */
class CatalogCheckListener(
    private val fragment: CatalogFragment,
    private val checkBox: CheckBox,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.reversed = isChecked
        // Checked (reversed) shows the proper_order text, and unchecked shows the reverse_order
        // text.
        checkBox.text = fragment.getString(if (isChecked) R.string.proper_order else R.string.reverse_order)
        // Redrawn after reversed is stored, so the list uses the new order.
        fragment.refreshEpisodes()
    }
}
