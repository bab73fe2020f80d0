/*
 * Handles the create-collection popup's buttons. Mode 0 clears the name field. Any other mode
 * checks the trimmed name and, only if it passes, hands it to onConfirm and dismisses the popup.
 */
package app.popup.callback

import com.yq0101.android.ui.popup.CreateMergePop

/**
 * 创建合集弹窗点击事件
 */
class CreateMergeClick(val popup: CreateMergePop, val mode: Int) : (Any?) -> Any? {
    override fun invoke(property: Any?): Any? {
        return when (mode) {
            0 -> {
                popup.binding.etName.setText("")
                Unit
            }

            else -> {
                val name = popup.binding.etName.text.toString().trim()
                // A name shorter than 2 or longer than 12 characters after trimming, such as "a",
                // returns at once and leaves the popup open.
                if (name.length !in 2..12) {
                    return Unit
                }
                // Rejects any name containing @, #, %, & or whitespace; trim removed only the
                // outer spaces, so "my list" stops here.
                if (name.contains("[@#%&\\s]".toRegex())) {
                    return Unit
                }
                popup.onConfirm.invoke(name)
                popup.dismiss()
                Unit
            }
        }
    }
}
