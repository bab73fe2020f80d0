/*
 * Builds tinted drawables. Each drawable is mutated and wrapped, then tinted in SRC_IN mode with a
 * color state list. That list comes either from a resource or from a single color that is drawn at
 * half alpha when disabled.
 */
package app.cast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import logging.Logger;

public abstract class WidgetUtils {
    public static final Logger logger = new Logger("WidgetUtil", null);

    public static Drawable getForegroundTintedDrawable(Context context, int tintListRes, int drawableRes) {
        // Uses the theme's colorForeground attribute, and because that attribute is nonzero, the 0
        // color resource is never read.
        return createTintedDrawable(context, tintListRes, drawableRes, android.R.attr.colorForeground, 0);
    }

    /**
     * Tints the drawable with the given color state list, or else with the color of the given
     * attribute or color resource (half transparent when disabled).
     */
    public static Drawable createTintedDrawable(Context context, int tintListRes, int drawableRes, int colorAttr, int colorRes) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(context.getResources().getDrawable(drawableRes).mutate());
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        int color;
        ColorStateList colorStateList;
        // A nonzero tint list resource takes priority, and colorAttr and colorRes are then
        // ignored.
        if (tintListRes != 0) {
            colorStateList = ContextCompat.getColorStateList(context, tintListRes);
        } else {
            if (colorAttr != 0) {
                // The attribute is resolved against the context's theme, and one that does not
                // resolve yields 0, which is transparent. The array is recycled once the color is
                // read.
                TypedArray array = context.obtainStyledAttributes(new int[]{colorAttr});
                color = array.getColor(0, 0);
                array.recycle();
            } else {
                color = ContextCompat.getColor(context, colorRes);
            }

            // Example: color 0xFF2196F3 stays 0xFF2196F3 when enabled and becomes 0x802196F3 when
            // disabled. The enabled state set is listed first because the first matching set wins.
            colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}}, new int[]{color, ColorUtils.setAlphaComponent(color, 128)});
        }

        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }
}
