/*
 * Edits one profile field of the signed-in user (nickname, bio or ID), chosen by the edit_type
 * extra and prefilled from current_value. initData sets the title, input limits, tip text and
 * layout for that type. A text watcher added in afterInitView reruns updateCounter and
 * updateClearButton on every edit, keeping the counter, save button and clear icon in step with
 * the text. save trims the text and checks it against the type's rules, then sends only that field
 * to UserViewModel.updateUserInfo. The fields written in initData are read later by updateCounter
 * and save.
 */
package com.yq0101.android.ui.activity

import app.account.AccountManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.UserViewModel
import com.yq0101.android.databinding.ActivityCommonEditBinding
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import toast.ToastUtils
import toolbar.setToolbarTitle

class CommonEditActivity : BaseActivity<UserViewModel, ActivityCommonEditBinding>() {

    /**
     * A value outside 1 to 3 gets the generic title and skips every per-type branch, so maxLength
     * stays 12, no LengthFilter is set and save runs no checks.
     */
    internal var editType: Int = 1 // 1: Nickname, 2: Bio, 3: ID
    /**
     * Baseline for change detection: updateCounter compares the live text with it, so unchanged
     * text keeps save disabled.
     */
    internal var currentValue = ""
    /**
     * This is the counter's denominator; each type branch resets it and installs a LengthFilter of
     * the same size.
     */
    private var maxLength = 12
    /**
     * Only the nickname and ID branches overwrite this from the account, so for a bio it stays
     * true and any changed text can be saved.
     */
    private var canEdit = true

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to type 1 and an empty value.
        editType = intent.getIntExtra("edit_type", 1)
        currentValue = intent.getStringExtra("current_value") ?: ""
        
        setCenterTitle(when(editType) {
            1 -> g.z(R.string.edit_nickname)
            2 -> g.z(R.string.edit_bio)
            3 -> g.z(R.string.edit_kanoo_no)
            else -> g.z(R.string.edit_common)
        })
        
        saveTextView.isEnabled = false
        binding.etInput.setText(currentValue)
        // Places the cursor after the prefilled text, e.g. at index 3 for "Tom".
        binding.etInput.setSelection(currentValue.length)
        // Refreshing on focus change covers the state before any typing, since the text watcher
        // only fires on edits.
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            updateCounter()
            updateClearButton()
        }

        f_2.e(binding.btnSave) {
            save()
        }

        // Each branch pairs maxLength with a matching LengthFilter, so typing can never push the
        // count past the counter's limit.
        when (editType) {
            1 -> {
                maxLength = 12
                binding.etInput.hint = g.z(R.string.hint_input_nickname)
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.etInput.setMinLines(1)
                binding.etInput.setMaxLines(1)
                binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                
                // A missing user and a flag that is not true both count as not allowed, which
                // keeps save disabled through updateCounter.
                canEdit = AccountManager.getCurrentUser()?.canUpdateNickname == true
                binding.tvTip.visibility = View.VISIBLE
                val tipRes = if (canEdit) R.string.tip_nickname_rule else R.string.tip_nickname_no_rule
                // With no scheduled time, the tip is formatted with an empty string.
                val time = AccountManager.getCurrentUser()?.nextNicknameUpdateTime ?: ""
                binding.tvTip.text = g.A(tipRes, time)
            }
            2 -> {
                maxLength = 100
                binding.etInput.hint = g.z(R.string.hint_input_bio)
                // Multi-line plain text
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.etInput.setLines(6)
                binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                
                binding.tvTip.visibility = View.GONE
                
                // Adjust constraints: etInput full width
                val set = androidx.constraintlayout.widget.ConstraintSet()
                // The clone copies clEdit's current constraints, so only the two connections below
                // change before applyTo writes them back.
                set.clone(binding.clEdit)
                set.connect(binding.etInput.id, androidx.constraintlayout.widget.ConstraintSet.END, androidx.constraintlayout.widget.ConstraintSet.PARENT_ID, androidx.constraintlayout.widget.ConstraintSet.END)
                // tvCount sits below etInput
                set.connect(binding.tvCount.id, androidx.constraintlayout.widget.ConstraintSet.TOP, binding.etInput.id, androidx.constraintlayout.widget.ConstraintSet.BOTTOM)
                set.applyTo(binding.clEdit)
            }
            3 -> {
                maxLength = 12
                binding.etInput.hint = g.z(R.string.hint_input_kanoo)
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.etInput.setMinLines(1)
                binding.etInput.setMaxLines(1)
                binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                
                // Same rule as for the nickname: no user or a non-true flag means the ID cannot be
                // saved.
                canEdit = AccountManager.getCurrentUser()?.canUpdateUniqueCode == true
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = if (canEdit) {
                    g.z(R.string.tip_kanoo_rule)
                } else {
                    g.z(R.string.tip_kanoo_no_rule)
                }
            }
        }

        // Runs once so the prefilled text shows at once: a 3-character nickname shows 3 of 12, and
        // save stays off until the text differs.
        updateCounter()
    }

    internal fun updateCounter() {
        // Counts raw characters without trimming, so spaces count here even though save trims them
        // away.
        val count = binding.etInput.text?.length ?: 0
        binding.tvCount.text = getString(R.string.char_count, count, maxLength)
        
        // Enabled when the text changed and editing is allowed; a nickname must also be non-empty
        val isChanged = currentValue != binding.etInput.text.toString()
        // Example: nickname "Tom" cleared to "" gives count 0, so save stays off even though the
        // text changed; a bio cleared the same way enables save.
        val isValid = if (editType == 1) {
            count > 0 && isChanged && canEdit
        } else {
            isChanged && canEdit
        }
        
        binding.btnSave.isEnabled = isValid
    }

    internal fun updateClearButton() {
        // The icon shows only while there is text, so it hides again after its own click empties
        // the field.
        binding.ivClear.visibility = if (binding.etInput.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    internal fun save() {
        // Checks use the trimmed text: "   " counts as non-empty in updateCounter, but here it
        // trims to "" and shows the empty-nickname toast.
        val newValue = binding.etInput.text.toString().trim()
        
        when(editType) {
            1 -> {
                // Checks run in order and stop at the first failure, each with its own toast and
                // no request sent.
                if (newValue.isEmpty()) {
                    ToastUtils.show(g.z(R.string.error_nickname_is_null_tips))
                    return
                }
                if (newValue.length < 2) {
                    ToastUtils.show(g.z(R.string.error_nickname_too_short))
                    return
                }
                // Length is measured after trimming: "  Al " becomes "Al", length 2, which passes
                // the minimum.
                if (newValue.length > 12) {
                    ToastUtils.show(g.z(R.string.error_nickname_too_long))
                    return
                }
                // The whole name must match, so any character outside ASCII letters, digits,
                // underscore and the other listed ranges fails with the invalid-character toast.
                val regex = "^(?:[a-zA-Z0-9_\\u4e00-\\u9fa5\u00b7\\u200d\\ufe0f\\u00a9\\u00ae\\u2122]|[\\u2600-\\u27BF]|[\\u2300-\\u23FF]|[\\u2B50-\\u2B55]|[\\x{1F000}-\\x{1FAFF}])+$".toRegex()
                if (!regex.matches(newValue)) {
                    ToastUtils.show(g.z(R.string.error_nickname_invalid_char))
                    return
                }
            }
            2 -> {
                // A bio has no minimum length, so an empty bio passes.
                if (newValue.length > 100) {
                    ToastUtils.show(g.z(R.string.error_bio_too_long))
                    return
                }
            }
            3 -> {
                if (newValue.isEmpty()) {
                    ToastUtils.show(g.z(R.string.error_kanoo_is_null_tips))
                    return
                }
                // An ID needs 6 to 12 characters; "ab_12" has 5 and fails here.
                if (newValue.length < 6) {
                    ToastUtils.show(g.z(R.string.error_kanoo_too_short))
                    return
                }
                if (newValue.length > 12) {
                    ToastUtils.show(g.z(R.string.error_kanoo_too_long))
                    return
                }
                val regex = "^[a-zA-Z0-9_]+$".toRegex()
                if (!regex.matches(newValue)) {
                    ToastUtils.show(g.z(R.string.error_kanoo_invalid_char))
                    return
                }
            }
        }

        // Only the edited field gets a value and the other two go as null; a type outside 1 to 3
        // sends all three as null.
        val nickname = when(editType) { 1 -> newValue; else -> null }
        val bio = when(editType) { 2 -> newValue; else -> null }
        val uniqueCode = when(editType) { 3 -> newValue; else -> null }
        
        val holder = CallbackHolder()
        // The screen closes only on success, once the answered profile is stored; on error it
        // stays open so the user can retry.
        holder.onSuccess = {
            AccountManager.saveUser(it as com.yq0101.android.data.model.entity.UserInfo?)
            finish()
        }
        holder.onError = androidx.savedstate.serialization.a_2(16)
        // Observing with this activity as owner ties delivery of the result to its lifecycle, and
        // the holder's callbacks reach LiveDataObserver.
        viewModel.updateUserInfo(nickname = nickname, bio = bio, uniqueCode = uniqueCode)
            .observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)))
    }

    override fun afterInitView() {
        // The block given with ivClear empties etInput, and the watcher below then refreshes the
        // counter, save button and clear icon.
        f_2.e(binding.ivClear) {
            binding.etInput.setText("")
        }
        
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on each text change, so the counter, save state and clear icon all read the new
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCounter()
                updateClearButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onInitExtra() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar save item runs the same checks and request as btnSave.
        if (item.itemId == R.id.menu_save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_EDIT_FLAG = 0
    }
}
