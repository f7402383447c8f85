package com.skydoves.androidribbon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Stand-in for the ribbon label view (com.skydoves:androidribbon is not served): a plain text view the photo cards show as their premium badge. */
public class RibbonView extends AppCompatTextView {
    public RibbonView(Context context) {
        super(context);
    }

    public RibbonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
