/*
 * Passes menu item selections from the MenuBuilder to the owning MenuPopup's item click listener.
 */
package app.util;

import android.view.MenuItem;

class MenuClickListener implements MenuCallback {

    final MenuPopup menuPopup;

    MenuClickListener(MenuPopup menuPopup) {
        this.menuPopup = menuPopup;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem menuItem) {
        // With no listener set, returns false so the selection counts as unhandled.
        return menuPopup.menuItemClickListener != null &&
                menuPopup.menuItemClickListener.onMenuItemClick(menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

    }
}
