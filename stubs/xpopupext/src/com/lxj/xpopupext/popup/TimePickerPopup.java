// Stand-in for XPopupExt's TimePickerPopup (com.lxj.xpopupext.popup): a bottom popup with year/month/day
// wheels (Android NumberPickers, as many as the mode asks for) between a cancel (btnCancel) and a confirm
// (btnConfirm) button; it starts at the default date (today if none), kept within the year range.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends BottomPopupView {
    /**
     * Only year, month and day modes exist here; XPopupExt's TimePickerPopup also offers modes
     * with hours, minutes and seconds.
     */
    public enum Mode { Y, YM, YMD }

    private Mode mode = Mode.YMD;
    private int startYear = 1900, endYear = 2100;
    private Calendar defaultDate = Calendar.getInstance();
    private TimePickerListener listener;
    private NumberPicker year, month, day;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
        return this;
    }

    /** null keeps today. */
    public TimePickerPopup setDefaultDate(Calendar date) {
        if (date != null) defaultDate = (Calendar) date.clone();
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopupext_time_picker;
    }

    @Override
    protected void onCreate() {
        year = wheel(R.id.xpopupext_year, startYear, endYear,
                Math.max(startYear, Math.min(endYear, defaultDate.get(Calendar.YEAR))), true);
        month = wheel(R.id.xpopupext_month, 1, 12, defaultDate.get(Calendar.MONTH) + 1, mode != Mode.Y);
        day = wheel(R.id.xpopupext_day, 1, 31, 1, mode == Mode.YMD);
        fitDays();
        day.setValue(Math.min(defaultDate.get(Calendar.DAY_OF_MONTH), day.getMaxValue()));
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            fitDays();
            if (listener != null) listener.onTimeChanged(date());
        };
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        day.setOnValueChangedListener(changed);
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (listener != null) listener.onTimeConfirm(date(), v);
            dismiss();
        });
    }

    private NumberPicker wheel(int id, int min, int max, int value, boolean shown) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? VISIBLE : GONE);
        return picker;
    }

    /** The day wheel ends at the chosen month's last day. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date date() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), mode == Mode.Y ? 0 : month.getValue() - 1, mode == Mode.YMD ? day.getValue() : 1);
        return c.getTime();
    }
}
