/*
 * Holds one ListPopupWindow and acts only on the change into touch scrolling; onScroll is empty.
 * It reads the popup's handler, popup window and resize runnable directly from their fields.
 */
package app.util;

import android.support.v7.widget.ListPopupWindow;
import android.widget.AbsListView;

/**
 * Popup scroll listener, re-runs the popup's pending runnable when the list starts
 * being touch-scrolled while the input method is needed.
 */
public class PopupScrollListener implements AbsListView.OnScrollListener {
    final ListPopupWindow listPopupWindow;

    public PopupScrollListener(ListPopupWindow listPopupWindow) {
        this.listPopupWindow = listPopupWindow;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (!listPopupWindow.isInputMethodNotNeeded()
                    && listPopupWindow.mPopup.getContentView() != null) {
                // Removing the queued copy before running it directly makes the resize happen
                // once, now, instead of again later from the handler.
                listPopupWindow.mHandler.removeCallbacks(listPopupWindow.mResizePopupRunnable);
                listPopupWindow.mResizePopupRunnable.run();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
