package app.util;

import com.miletor.R;

final class Layout {
    static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

    private Layout() {
    }
}
