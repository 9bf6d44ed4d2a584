package app.util;

import android.view.MenuItem;

/**
 * Told of a MenuBuilder's item selections and mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
