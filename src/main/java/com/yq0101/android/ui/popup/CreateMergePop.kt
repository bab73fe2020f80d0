/*
 * Bottom sheet for entering a merge name, used both to create a merge and to rename one. onCreate
 * picks the title and button texts by isEdit, prefills initialName and re-runs updateInputState on
 * every edit, so the counter, clear icon and confirm button follow the input. Confirming reads the
 * text, dismisses the sheet, then passes the name to onConfirm.
 */
package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopCreateMergeBinding

@SuppressLint("ViewConstructor")
class CreateMergePop(
    context: Context,
    private val isEdit: Boolean,
    private val initialName: String,
    val onConfirm: (String) -> Unit
) : BottomPopupView(context) {

    lateinit var binding: PopCreateMergeBinding

    /**
     * Installs a fresh PopupInfo on every show, so settings from an earlier display are not
     * carried over.
     */
    override fun show(): CreateMergePop {
        val builder = PopupInfo()
        popupInfo = builder
        return super.show() as CreateMergePop
    }

    override fun getImplLayoutId(): Int = R.layout.pop_create_merge

    override fun onCreate() {
        binding = PopCreateMergeBinding.bind(getPopupImplView())
        val tvTitle = binding.tvTitle
        if (isEdit) {
            tvTitle.text = g.z(R.string.edit_merge_name)
            binding.btnConfirm.text = g.z(R.string.confirm_modify)
            binding.tvExtraHint.visibility = View.GONE
        } else {
            tvTitle.text = g.z(R.string.create_merge)
            binding.btnConfirm.text = g.z(R.string.confirm_merge)
            binding.tvExtraHint.visibility = View.VISIBLE
        }
        // The filter also limits text set by code, so the 12 here matches the upper bound checked
        // in updateInputState.
        binding.etName.filters = arrayOf(InputFilter.LengthFilter(12))
        if (initialName.isNotEmpty()) {
            binding.etName.setText(initialName)
            binding.etName.setSelection(initialName.length)
        }
        // Called once by hand because doAfterTextChanged only reports later edits, and a prefilled
        // name must enable the button at once.
        updateInputState(binding.etName.text.toString())
        binding.etName.doAfterTextChanged { updateInputState(it.toString()) }
        // Clearing fires the text watcher, which hides the icon, resets the count to 0/12 and
        // disables the button.
        f_2.e(binding.ivClear) { binding.etName.setText("") }
        f_2.e(binding.btnConfirm) {
            val name = binding.etName.text.toString()
            // The name is read before dismiss, and onConfirm runs only after the sheet is closed.
            dismiss()
            onConfirm.invoke(name)
        }
    }

    /**
     * Example: "my list" shows 7/12 and the clear icon but leaves the button disabled because of
     * the space; "ab" enables it.
     */
    fun updateInputState(raw: String) {
        val len = raw.length
        binding.tvCount.text = "$len/12"
        binding.ivClear.visibility = if (len > 0) View.VISIBLE else View.GONE
        // 2 to 12 characters, without @ # % & or whitespace
        binding.btnConfirm.isEnabled = raw.length in 2..12 && !Regex("[@#%&\\s]").containsMatchIn(raw)
    }
}
