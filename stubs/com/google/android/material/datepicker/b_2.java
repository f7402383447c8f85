package com.google.android.material.datepicker;

import android.content.Context;

/** The R8 name of Material's CalendarItemStyle.create that the jumble app.binding.MainScreenBinding (kind 4) calls; hands on to it. */
public final class b_2 {
    private b_2() {
    }

    public static Object a(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
