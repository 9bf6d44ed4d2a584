package app.util;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context with a theme of its own, laid over its base context.
 */
class ThemeContextWrapper extends ContextThemeWrapper {
    ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
