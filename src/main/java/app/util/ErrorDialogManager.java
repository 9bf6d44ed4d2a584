package app.util;

import android.app.Activity;
import android.widget.Toast;

import com.cloudinject.feature.App;
import com.cloudinject.feature.ann.Dex2C;

import java.util.Hashtable;
import java.util.Map;

@Dex2C
public class ErrorDialogManager {
    private static ErrorDialogManager instance;
    private Map<Activity, ButtonDialog> dialogs = new Hashtable<>();
    boolean suppressed = false;

    public static ErrorDialogManager getInstance() {
        if (instance == null)
            instance = new ErrorDialogManager();
        return instance;
    }

    private ButtonDialog createDialog(final ErrorInfo errorInfo) {
        final Activity activity = App.getCurrentActivity();
        ButtonDialog dialog;
        switch (errorInfo.getType()) {
            case 2:
                dialog = new ButtonDialog(activity);
                break;
            case 3:
                dialog = new CustomDialog(activity, errorInfo.getExtra());
                break;
            case 4:
                dialog = new MessageDialog(activity);
                break;
            case 5:
                dialog = new UrlDialog(activity, errorInfo.getMessage().trim());
                break;
            case 6:
                dialog = new HtmlDialog(activity, errorInfo.getMessage());
                break;
            default:
                return null;
        }
        if (EmptyUtils.isNotEmpty(errorInfo.getPositiveText())) {
            dialog.setPositiveButton(errorInfo.getPositiveText(), new ErrorDialogClickListener(this, errorInfo, errorInfo.getPositiveAction(), errorInfo.getPositiveData(), activity, dialog));
        }
        if (EmptyUtils.isNotEmpty(errorInfo.getNeutralText())) {
            dialog.setNeutralButton(errorInfo.getNeutralText(), new ErrorDialogClickListener(this, errorInfo, errorInfo.getNeutralAction(), errorInfo.getNeutralData(), activity, dialog));
        }
        if (EmptyUtils.isNotEmpty(errorInfo.getNegativeText())) {
            dialog.setNegativeButton(errorInfo.getNegativeText(), new ErrorDialogClickListener(this, errorInfo, errorInfo.getNegativeAction(), errorInfo.getNegativeData(), activity, dialog));
        }
        dialog.setTitle(errorInfo.getTitle());
        dialog.setMessage(errorInfo.getMessage());
        dialog.setCancelable(errorInfo.getCancelFlag() == 0);
        this.dialogs.put(activity, dialog);
        return dialog;
    }

    private ButtonDialog currentDialog() {
        return EmptyUtils.isEmptyMap(this.dialogs) ? null : this.dialogs.get(App.getCurrentActivity());
    }

    final void clearDialogs() {
        this.dialogs.clear();
    }

    public void handleMessage(ErrorInfo messageEvent) {
        // a show-once message whose hash was already stored is not shown again
        if (messageEvent.getShowOnce() == 1 && Preferences.getStoredHash().equals(Md5Util.hash(messageEvent.getMessage()))) {
            this.suppressed = true;
            return;
        }
        switch (messageEvent.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (messageEvent.getType() == 1) {
                    if (this.suppressed) {
                        return;
                    }
                    Toast.makeText(App.getContext(), messageEvent.getMessage(), Toast.LENGTH_LONG).show();
                    Preferences.saveHash(Md5Util.hash(messageEvent.getMessage()));
                    this.suppressed = true;
                    return;
                }
                createDialog(messageEvent);
                showDialog();
                return;
            default:
                return;
        }
    }

    private void showDialog() {
        if (this.suppressed) {
            return;
        }
        ButtonDialog currentDialog = currentDialog();
        if (currentDialog == null) {
            return;
        }
        currentDialog.show();
    }
}
