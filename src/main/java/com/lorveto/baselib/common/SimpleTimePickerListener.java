package com.lorveto.baselib.common;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Date;

/**
 * A time picker listener that only cares about the confirmed date. Java, so that callers may
 * override onTimeConfirm with either a nullable or a non-null date.
 */
public abstract class SimpleTimePickerListener implements TimePickerListener {
    @Override
    public void onTimeChanged(Date date) {
    }
}
