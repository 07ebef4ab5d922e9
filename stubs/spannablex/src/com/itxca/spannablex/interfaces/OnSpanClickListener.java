// Stand-in for SpannableX (com.itxca.spannablex): the tap listener of a clickable span. Java, so that
// callers may take the tapped view as nullable or not.
package com.itxca.spannablex.interfaces;

import android.view.View;

public interface OnSpanClickListener {
    void onClick(View widget, String clickedString);
}
