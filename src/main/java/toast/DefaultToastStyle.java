package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import toastapi.ToastStyle;

/**
 * The default toast look: white 14sp text on a rounded, translucent black background, centred on
 * the screen.
 */
public class DefaultToastStyle implements ToastStyle {

    public View createView(Context context) {
        TextView textView = new TextView(context);
        // SystemToast and WindowToast find this view by the message id to set the text.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding and corner radius are given in dp and converted for this display, e.g. 24 dp is
        // 72 px at density 3.
        int horizontal = dp(context, 24);
        int vertical = dp(context, 16);
        textView.setPaddingRelative(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(context, 10));
        textView.setBackground(background);
        // Text longer than five lines is cut off.
        textView.setMaxLines(5);
        return textView;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }

    public float getHorizontalMargin() {
        return 0f;
    }

    public float getVerticalMargin() {
        return 0f;
    }

    private static int dp(Context context, float value) {
        // The cast truncates: 10 dp at density 1.5 gives 15 px, and at 1.33 gives 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
