/*
 * Month is fixed to 1 to 12 in the constructor, the years come from setRange, and updateDays
 * recomputes the day range whenever the year or month changes, whether by the user or through
 * setRange and setTime. The columns hold the values as shown, so month 1 is January, and
 * Calendar's zero-based month needs +1 on the way in and -1 on the way out.
 */
package com.velbetix.foundationmoudle.view.pickerview_lib;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker of year, month and day columns. The day column follows the chosen month, so
 * February 2016 offers 29 days. The listener gets the chosen day at 00:00 local time.
 */
public class TimePopupWindow extends WheelPopupWindow {

    /**
     * The columns shown.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePopupWindow(Activity activity, Type type) {
        super(activity);
        year = addColumn();
        addLabel("年");
        month = addColumn();
        addLabel("月");
        day = addColumn();
        addLabel("日");
        setRange(month, 1, 12);
        NumberPicker.OnValueChangeListener daysFollow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(daysFollow);
        month.setOnValueChangedListener(daysFollow);
    }

    /**
     * The years offered, both ends included. Call it before setTime.
     */
    public void setRange(int startYear, int endYear) {
        setRange(year, startYear, endYear);
        // Recomputed here because a new year range can change the chosen year, and with it
        // February's length.
        updateDays();
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        // Days are recomputed before the day is set, so the range fits the new month, e.g. 31 can
        // be chosen after a 30-day month was showing.
        updateDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and every field, so the calendar holds exactly day 1 of
        // the chosen month; getActualMaximum then gives 28 to 31, e.g. 29 for February 2016.
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        setRange(day, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month goes back to Calendar's zero-based form, and since the calendar was cleared no
        // time of day is left over from now.
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        onTimeSelectListener.onTimeSelect(calendar.getTime());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
