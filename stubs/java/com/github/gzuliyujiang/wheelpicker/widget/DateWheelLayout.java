// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout), which the package registries do not serve.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * Settings of a date picker: mode, selectable range and initially selected date, and the look of
 * the picker. The stand-in DatePicker shows the system date dialog, which applies the range and
 * selection; the look settings are kept but the system dialog draws itself.
 */
public class DateWheelLayout {
    private final TextView yearLabelView;
    private final TextView monthLabelView;
    private final TextView dayWheelView;

    private int dateMode;
    private Object dateFormatter;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;
    private boolean curtainEnabled;
    private int curtainColor;
    private boolean indicatorEnabled;
    private int indicatorColor;
    private int indicatorSize;
    private int textColor;
    private int selectedTextColor;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        yearLabelView = new TextView(context);
        monthLabelView = new TextView(context);
        dayWheelView = new TextView(context);
    }

    /**
     * This value is stored but never read. The system dialog always picks year, month and day,
     * whereas AndroidPicker hides the columns that the mode leaves out.
     */
    public void setDateMode(int mode) {
        dateMode = mode;
    }

    public int getDateMode() {
        return dateMode;
    }

    /** Formatter of the year / month / day texts. */
    public void setDateFormatter(Object formatter) {
        // This value is stored but never read. The system dialog draws its own texts, whereas
        // AndroidPicker formats its wheel texts with it.
        dateFormatter = formatter;
    }

    /** Selectable dates from start to end, with defaultValue selected at first. */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.startValue = start;
        this.endValue = end;
        this.defaultValue = defaultValue;
    }

    /** Same as setRange. */
    public void n(DateEntity start, DateEntity end, DateEntity defaultValue) {
        setRange(start, end, defaultValue);
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** Whether changing the year or month resets the following columns. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    /** Label next to the year column. */
    public TextView getYearLabelView() {
        return yearLabelView;
    }

    /** Label next to the month column. */
    public TextView getMonthLabelView() {
        return monthLabelView;
    }

    /** The day column. */
    public TextView getDayWheelView() {
        return dayWheelView;
    }
}
