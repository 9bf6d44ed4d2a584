package com.cloudinject.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A button tinted with the colour that the server gives.
 */
public class FeatureButton extends Button {
    public FeatureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null or empty colour keeps the layout's own. */
    public void setColor(String color) {
        tint(this, color);
    }

    static void tint(View view, String color) {
        if (color != null && !color.isEmpty()) {
            view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }
}
