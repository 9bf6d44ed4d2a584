package app.util;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miletor.R;

/**
 * Shows a MenuBuilder's items in a list popup anchored to a view. The popup is made once and shown
 * again; a clicked item is performed through the menu and the popup closes.
 */
class MenuPopupHelper {
    private final MenuBuilder menu;
    private final ListPopupWindow popup;
    private int gravity = Gravity.NO_GRAVITY;

    MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly,
                    int popupStyleAttr, int popupStyleRes) {
        this.menu = menu;
        MenuAdapter adapter = new MenuAdapter(context, R.layout.abc_list_menu_item_layout);
        menu.addMenuPresenter(adapter);
        popup = new ListPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchorView);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            adapter.performItemAction(position);
            dismiss();
        });
    }

    void setGravity(int gravity) {
        this.gravity = gravity;
    }

    int getGravity() {
        return gravity;
    }

    void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    /** Shows nothing while the menu has no visible item. */
    void show() {
        if (isShowing() || !menu.hasVisibleItems()) {
            return;
        }
        popup.setDropDownGravity(gravity);
        popup.show();
    }

    void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    boolean isShowing() {
        return popup.isShowing();
    }

    ListView getListView() {
        return popup.getListView();
    }
}
