package app.util;

import com.miletor.R;

final class Style {
    static final int Theme_AppCompat_CompactMenu = R.style.Theme_AppCompat_CompactMenu;

    private Style() {
    }
}
