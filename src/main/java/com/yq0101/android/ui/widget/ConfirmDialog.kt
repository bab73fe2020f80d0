package com.yq0101.android.ui.widget

import android.content.Context

/**
 * Security check before a sensitive request (e.g. sending an SMS code again): shows the slider
 * puzzle captcha; a solved puzzle hands its verification token to [onConfirm], closing it
 * calls [onCancel].
 */
class ConfirmDialog(
    private val context: Context,
    private val onConfirm: (String) -> Unit,
    private val onCancel: () -> Unit,
) {
    private var dialog: BlockPuzzleDialog? = null

    fun show() {
        dialog?.dismiss()
        dialog = BlockPuzzleDialog(context, { token -> onConfirm(token) }, { onCancel() }).also { it.show() }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
