package app.util;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Shows a MenuBuilder's items in a list popup anchored to a view. A clicked item is performed
 * through the menu and the popup closes.
 */
class MenuPopupHelper2 {
    private final Context context;
    private final MenuBuilder menu;
    private final View anchorView;
    private final int popupStyleAttr, popupStyleRes;
    private final MenuAdapter adapter;
    private ListPopupWindow popup;
    private PopupWindow.OnDismissListener onDismissListener;
    private int gravity = Gravity.NO_GRAVITY;

    MenuPopupHelper2(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly,
                     int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        adapter = new MenuAdapter(context, Layout.abc_list_menu_item_layout);
        menu.addMenuPresenter(adapter);
    }

    void setGravity(int gravity) {
        this.gravity = gravity;
    }

    int getGravity() {
        return gravity;
    }

    void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Shows nothing while the menu has no visible item. */
    void show() {
        if (isShowing() || !menu.hasVisibleItems()) return;
        popup = new ListPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchorView);
        popup.setDropDownGravity(gravity);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            adapter.performItemAction(position);
            dismiss();
        });
        popup.setOnDismissListener(onDismissListener);
        popup.show();
    }

    void dismiss() {
        if (isShowing()) popup.dismiss();
    }

    boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    ListView getListView() {
        return popup == null ? null : popup.getListView();
    }
}
