/*
 * Ties a ListPopupWindow to adapter changes: a change re-shows it if it is open, and invalidation
 * dismisses it.
 */
package app.util;

import android.database.DataSetObserver;
import android.support.v7.widget.ListPopupWindow;

/**
 * Popup data observer
 */
public class PopupDataSetObserver extends DataSetObserver {
    final ListPopupWindow listPopupWindow;

    public PopupDataSetObserver(ListPopupWindow listPopupWindow) {
        this.listPopupWindow = listPopupWindow;
    }

    @Override
    public void onChanged() {
        // The guard keeps a data change from opening a popup that was not already showing.
        if (listPopupWindow.isShowing()) {
            listPopupWindow.show();
        }
    }

    @Override
    public void onInvalidated() {
        listPopupWindow.dismiss();
    }
}
