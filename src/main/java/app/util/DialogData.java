package app.util;

/**
 * What ActivationDialogManager shows. type 1 is a toast of toastText; otherwise the activation
 * dialog with its colour, message, submit button text and the neutral and negative buttons, each
 * with a text, an action (as ActionClickListener knows them) and the action's data.
 */
public class DialogData {
    public int type;
    public String toastText;
    public String color;
    public String message;
    public String buttonText;
    public String neutralText, negativeText;
    public int neutralAction, negativeAction;
    public String neutralData, negativeData;

    public int getType() { return type; }
    public String getToastText() { return toastText; }
    public String getColor() { return color; }
    public String getMessage() { return message; }
    public String getButtonText() { return buttonText; }
    public String getNeutralText() { return neutralText; }
    public String getNegativeText() { return negativeText; }
    public int getNeutralAction() { return neutralAction; }
    public int getNegativeAction() { return negativeAction; }
    public String getNeutralData() { return neutralData; }
    public String getNegativeData() { return negativeData; }
}
