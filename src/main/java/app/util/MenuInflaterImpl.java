package app.util;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates menu resources into a MenuBuilder, in the popup's context.
 */
class MenuInflaterImpl extends MenuInflater {
    MenuInflaterImpl(Context context) {
        super(context);
    }
}
