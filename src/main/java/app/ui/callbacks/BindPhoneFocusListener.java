/*
 * Shows or hides the clear buttons of the bind-phone screen as its phone and SMS-code fields gain
 * or lose focus. rf$kind decides which field's text and which clear button onFocusChange reads and
 * sets, and it reaches both through the activity's view binding.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.yq0101.android.databinding.ActivityBindPhoneBinding;
import com.yq0101.android.ui.activity.BindPhoneActiivity;
import com.yq0101.yqmvvm.base.ui.BaseVbActivity;

import util.ViewUtils;

public final class BindPhoneFocusListener implements View.OnFocusChangeListener {
    // 0: phone field, any other value: SMS code field
    public final int rf$kind;
    /**
     * Owner of the view binding; every call reads the binding from it again rather than keeping
     * references to the views.
     */
    public final BindPhoneActiivity rf$activity;

    public BindPhoneFocusListener(BindPhoneActiivity bindPhoneActiivity, int i) {
        this.rf$kind = i;
        this.rf$activity = bindPhoneActiivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The clear button is shown only while the focused field holds text
        boolean hasText = true;
        BaseVbActivity baseVbActivity = this.rf$activity;
        switch (this.rf$kind) {
            case 0:
                // Losing focus hides the button with 8 (View.GONE) whatever the text, so a filled
                // field shows no clear button until it is focused again.
                if (!z) {
                    ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).btnClear.setVisibility(8);
                    return;
                }
                CharSequence text = ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).etPhone.getText();
                // A null text leaves the button as it was; otherwise the text length decides, e.g.
                // length 0 gives false and hides it, and length 3 keeps true and shows it.
                if (text != null) {
                    ImageView imageView = ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).btnClear;
                    if (text.length() <= 0) {
                        hasText = false;
                    }
                    ViewUtils.setVisible(imageView, hasText);
                    return;
                }
                return;
            default:
                if (!z) {
                    ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).btnSmsClear.setVisibility(8);
                    return;
                }
                CharSequence text2 = ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).etSms.getText();
                if (text2 != null) {
                    ImageView imageView2 = ((ActivityBindPhoneBinding) baseVbActivity.getBinding()).btnSmsClear;
                    if (text2.length() <= 0) {
                        hasText = false;
                    }
                    ViewUtils.setVisible(imageView2, hasText);
                    return;
                }
                return;
        }
    }
}
