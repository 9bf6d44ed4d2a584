/*
 * An AlertDialog whose three buttons run plain View click listeners. The setters store each
 * listener and create the button with its text. show() then attaches the stored listeners to the
 * real button views, which exist only once the dialog is shown. Replacing the button's own click
 * handler means a click no longer dismisses the dialog by itself; the listener must call dismiss()
 * when it should close.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.cloudinject.feature.ann.Dex2C;

@Dex2C
public class ButtonDialog extends AlertDialog {

    private View positiveButton, negativeButton, neutralButton;
    private View.OnClickListener positiveListener, negativeListener, neutralListener;
    private boolean cancelable = true;

    public ButtonDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        // The listener is only kept here; it reaches the button in show(), so setting it after
        // show() has no effect until the next show().
        positiveListener = listener;
        // A null dialog listener still makes the button appear with this text.
        setButton(BUTTON_POSITIVE, text, (OnClickListener) null);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        setButton(BUTTON_NEGATIVE, text, (OnClickListener) null);
    }

    public void setNeutralButton(String text, View.OnClickListener listener) {
        neutralListener = listener;
        setButton(BUTTON_NEUTRAL, text, (OnClickListener) null);
    }

    /** The third button, beside positive and negative. */
    public void setButton(String text, View.OnClickListener listener) {
        setNeutralButton(text, listener);
    }

    public void setMessage(String message) {
        super.setMessage(message);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Kept so isCancelable() returns the last value passed here; it starts as true.
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void show() {
        // Must come first: getButton returns the button views only once the dialog has been
        // created.
        super.show();
        positiveButton = getButton(BUTTON_POSITIVE);
        // A button left unset or without a listener keeps AlertDialog's default handling.
        if (positiveButton != null && positiveListener != null)
            positiveButton.setOnClickListener(positiveListener);
        negativeButton = getButton(BUTTON_NEGATIVE);
        if (negativeButton != null && negativeListener != null)
            negativeButton.setOnClickListener(negativeListener);
        neutralButton = getButton(BUTTON_NEUTRAL);
        if (neutralButton != null && neutralListener != null)
            neutralButton.setOnClickListener(neutralListener);
    }
}
