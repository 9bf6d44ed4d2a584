package app.util;

/**
 * Told when a MenuPopup is dismissed.
 */
public interface PanelCallback {
    void onDismiss(MenuPopup menuPopup);
}
