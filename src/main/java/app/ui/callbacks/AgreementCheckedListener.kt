/*
 * Marks the creation agreement as accepted in the default MMKV store whenever the checkbox becomes
 * ticked; unticking it leaves the stored flag unchanged.
 */
package app.ui.callbacks

import android.widget.CompoundButton
import app.ext.MMKVDefaultHolder
import com.yq0101.android.ui.activity.UploadCreativeActivity

class AgreementCheckedListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val defaultRequestCode = UploadCreativeActivity.defaultRequestCode
        if (isChecked) {
            MMKVDefaultHolder.getMmkv().encode("CREATION_AGREEMENT", true)
        }
    }
}
