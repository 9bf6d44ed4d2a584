package app.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog of AlertDialogFragment, in the fragment's theme.
 */
public class CompatDialog extends Dialog {
    public CompatDialog(Context context, int theme) {
        super(context, theme);
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
