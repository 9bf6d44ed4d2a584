package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A message dialog's button: carries out its action with its data, as ActionClickListener does,
 * then closes the dialog.
 */
class DialogClickListener implements View.OnClickListener {
    private final int action;
    private final String data;
    private final Activity activity;
    private final Dialog dialog;

    DialogClickListener(ActivityDialogManager owner, int action, String data, Activity activity, Dialog dialog) {
        this.action = action;
        this.data = data;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new ActionClickListener(null, action, data, activity).onClick(view);
        dialog.dismiss();
    }
}
