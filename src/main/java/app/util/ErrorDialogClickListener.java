package app.util;

import android.app.Activity;
import android.view.View;

/**
 * A server message dialog's button: as DialogClickListener, then drops the manager's dialogs.
 */
class ErrorDialogClickListener extends DialogClickListener {
    private final ErrorDialogManager owner;

    ErrorDialogClickListener(ErrorDialogManager owner, ErrorInfo errorInfo, int action, String data, Activity activity, ButtonDialog dialog) {
        super(null, action, data, activity, dialog);
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        owner.clearDialogs();
    }
}
