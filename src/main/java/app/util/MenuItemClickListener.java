package app.util;

import android.view.MenuItem;

/**
 * Told when an item of a MenuPopup is clicked; returns true when it handled the click.
 */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
