package app.util;

import com.miletor.R;

/**
 * Theme attributes that a menu panel's theme is built from.
 */
final class Attr {
    static final int actionBarPopupTheme = R.attr.actionBarPopupTheme;
    static final int panelMenuListTheme = R.attr.panelMenuListTheme;

    private Attr() {
    }
}
