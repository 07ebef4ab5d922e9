// Stand-in for XPopupExt's TimePickerListener (com.lxj.xpopupext.listener): hears a TimePickerPopup; the date
// is at midnight, with the fields the mode hides at their first value (January, day 1).
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    /** The confirm button was tapped (view), just before the popup closes. */
    void onTimeConfirm(Date date, View view);

    /** A wheel was turned. */
    void onTimeChanged(Date date);
}
