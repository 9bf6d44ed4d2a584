package app.util;

import android.content.Context;
import android.widget.ListView;

/**
 * The list that shows a menu panel's items.
 */
public class MenuView extends ListView {
    public MenuView(Context context) {
        super(context);
    }
}
