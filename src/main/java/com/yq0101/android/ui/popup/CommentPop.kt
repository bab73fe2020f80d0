package com.yq0101.android.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.callbacks.EditTextWatcher
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.yq0101.android.R
import com.yq0101.android.databinding.PopCommentBinding

/**
 * Bottom comment input: an edit box (with [hint] as placeholder), a character count and a send
 * button. Send hands the text to [onSend] and closes the popup. The unsent draft is kept per
 * [entityId] so reopening the input for the same entity restores it ([clearCache] drops it), and
 * the open popup of an entity can be closed from outside ([closePopupById]).
 */
@SuppressLint("ViewConstructor")
class CommentPop(
    context: Context,
    private val hint: String?,
    private val entityId: String?,
    private val onSend: ((String) -> Any?)?
) : BottomPopupView(context) {

    private lateinit var binding: PopCommentBinding

    /** Current text of the input, kept up to date by the text watcher. */
    private var text: String = ""

    override fun getImplLayoutId(): Int = R.layout.pop_comment

    override fun show(): CommentPop {
        popupInfo = PopupInfo()
        entityId?.let { openPopups[it] = this }
        return super.show() as CommentPop
    }

    override fun onCreate() {
        binding = PopCommentBinding.bind(popupImplView!!)
        if (!hint.isNullOrEmpty()) binding.etReply.hint = hint
        binding.etReply.addTextChangedListener(EditTextWatcher(this, 2))
        val draft = entityId?.let { drafts[it] }.orEmpty()
        binding.etReply.setText(draft)
        binding.etReply.setSelection(draft.length)
        string(draft)
        length(draft.length)
        charSequence(draft)
        binding.btnSend.setOnClickListener {
            val content = text.trim()
            if (content.isEmpty()) return@setOnClickListener
            entityId?.let { drafts.remove(it) }
            text = ""
            onSend?.invoke(content)
            dismiss()
        }
        binding.etReply.requestFocus()
        binding.etReply.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etReply, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** Records the current text as the draft of this entity. */
    fun string(s: String) {
        text = s
        entityId?.let { if (s.isEmpty()) drafts.remove(it) else drafts[it] = s }
    }

    /** Shows the count of typed characters against the limit. */
    fun length(n: Int) {
        binding.tvCharCount.text = "$n/$MAX_LENGTH"
    }

    /** Send is enabled only for non-blank text within the limit. */
    fun charSequence(s: CharSequence) {
        binding.btnSend.isEnabled = s.isNotBlank() && s.length <= MAX_LENGTH
    }

    override fun dismiss() {
        entityId?.let { if (openPopups[it] === this) openPopups.remove(it) }
        super.dismiss()
    }

    companion object {
        /** Longest comment accepted. */
        const val MAX_LENGTH = 500

        private val drafts = HashMap<String, String>()
        private val openPopups = HashMap<String, CommentPop>()

        /** Drops the unsent draft of [entityId]. */
        @JvmStatic
        fun clearCache(entityId: String?) {
            if (entityId != null) drafts.remove(entityId)
        }

        /** Closes the comment input open for [entityId], if any. */
        @JvmStatic
        fun closePopupById(entityId: String?) {
            if (entityId == null) return
            openPopups.remove(entityId)?.dismiss()
        }
    }
}
