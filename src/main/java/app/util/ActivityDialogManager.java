/*
 * Shows a ShareMessage as a dialog over the current activity, keeping at most one dialog per
 * activity in a map on a shared instance. show builds a CustomDialog, stores it under the current
 * activity, then looks up and shows whatever dialog is stored for that activity. Once a cancelable
 * dialog is dismissed, isDismissed turns on and every later show returns early. Any dismissal
 * clears the whole map.
 */
package app.util;

import android.app.Activity;

import com.cloudinject.feature.App;
import com.cloudinject.feature.ann.Dex2C;

import java.util.Hashtable;
import java.util.Map;

import rxc.internal.operators.CryptoBox;

@Dex2C
public class ActivityDialogManager {

    private static ActivityDialogManager instance;
    /**
     * Volatile so that a write from the dismiss listener is seen by later show calls on any
     * thread; nothing in this class sets it back to false.
     */
    public volatile  boolean isDismissed = false;
    private Map<Activity, ButtonDialog> dialogs;

    public ActivityDialogManager() {
        dialogs = new Hashtable<Activity, ButtonDialog>();
    }

    public static ActivityDialogManager getInstance() {
        if (instance == null) {
            instance = new ActivityDialogManager();
        }
        return instance;
    }

    public void show(final ShareMessage info) {
        if (isDismissed){//消息弹框被关闭后，所有消息都不再展示
            return;
        }
        showDialog(info);
        showCurrentDialog();
    }

    private void showDialog(final ShareMessage info) {
        final Activity activity = App.getCurrentActivity();
        // Type 1 marks a forced message: its dialog can't be cancelled, dismissing it leaves
        // isDismissed false, and the link button leaves it open.
        final boolean isConstraint = info.getType() == 1;

        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitle(info.getTitle());
        dialog.setMessage(info.getMessage());
        dialog.setCancelable(!isConstraint);
        //非强制消息的弹框关闭后，不再展示任何消息
        dialog.setOnDismissListener(di -> {
            if (!isConstraint){
                isDismissed = true;
            }
            clearDialogs();
        });

        dialog.setButton(CryptoBox.decrypt("D6953CE052C20DFD"),(view -> {
            IntentUtils.open(App.getContext(), info.getUrl());
            if (!isConstraint) {
                dialog.dismiss();
            }
        }));

        if (EmptyUtils.isNotEmpty(info.getPositiveText())) {
            dialog.setPositiveButton(info.getPositiveText(), new DialogClickListener(this, info.getPositiveKey(), info.getPositiveExtra(), activity, dialog));
        }

        if (EmptyUtils.isNotEmpty(info.getNegativeText())) {
            dialog.setNegativeButton(info.getNegativeText(), new DialogClickListener(this, info.getNegativeKey(), info.getNegativeExtra(), activity, dialog));
        }

        // Replaces any earlier dialog stored for the same activity. Hashtable rejects null keys,
        // so a null current activity throws NullPointerException here.
        dialogs.put(activity, dialog);
    }

    private ButtonDialog currentDialog() {
        return dialogs.get(App.getCurrentActivity());
    }

    final void clearDialogs() {
        dialogs.clear();
    }

    private void showCurrentDialog() {
        final ButtonDialog dialog = currentDialog();
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
