/*
 * Forwards the popup window's dismissal to the MenuPopup's panel callback, if one is set.
 */
package app.util;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MenuPopup menuPopup;

    PopupDismissListener(MenuPopup menuPopup) {
        this.menuPopup = menuPopup;
    }

    @Override
    public void onDismiss() {
        // Read at dismissal time, so a callback set after construction still gets the event.
        if (menuPopup.panelCallback != null) {
            menuPopup.panelCallback.onDismiss(menuPopup);
        }
    }
}
