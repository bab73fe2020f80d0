/*
 * Text watcher that restyles an AppCompatEditText after each edit and forwards the new text as a
 * String to a callback; the before-change and on-change hooks do nothing.
 */
package app.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.yq0101.android.R;

import app.callback.UnaryCallback;

/** WatchListener */
public final class EditTextWatcher implements TextWatcher {
    public final AppCompatEditText editText;
    public final UnaryCallback listener;

    @Override
    public final void afterTextChanged(Editable editable) {
        // ed_txt_style_p applies only when the field is focused and non-empty; for example, an
        // empty focused field, or text set while unfocused, gets ed_txt_style_n.
        if (editText.isFocused() && String.valueOf(editable).length() > 0) {
            editText.setBackgroundResource(R.drawable.ed_txt_style_p);
        } else {
            editText.setBackgroundResource(R.drawable.ed_txt_style_n);
        }
        // The listener runs after the background is set, on every change, and receives empty text
        // as "".
        String str = String.valueOf(editable);
        listener.invoke(str);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public EditTextWatcher(AppCompatEditText editText, UnaryCallback listener) {
        this.editText = editText;
        this.listener = listener;
    }
}
