package app.util;

/**
 * Theme attributes of the popup menu.
 */
final class ThemeAttr {
    static final int popupMenuStyle = android.R.attr.popupMenuStyle;

    private ThemeAttr() {
    }
}
