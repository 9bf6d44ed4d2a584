package com.cloudinject.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout whose background is tinted with the colour that the server gives.
 */
public class FeatureLinearLayout extends LinearLayout {
    public FeatureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null or empty colour keeps the layout's own. */
    public void setColor(String color) {
        FeatureButton.tint(this, color);
    }
}
