package app.util;

import com.miletor.R;

final class Styleable {
    static final int[] AppCompatTheme = R.styleable.AppCompatTheme;
    static final int AppCompatTheme_panelBackground = R.styleable.AppCompatTheme_panelBackground;
    static final int AppCompatTheme_android_windowAnimationStyle = R.styleable.AppCompatTheme_android_windowAnimationStyle;

    private Styleable() {
    }
}
