package app.util;

/**
 * A server message for ErrorDialogManager. type: 1 toast, 2 plain, 3 custom, 4 message, 5 URL,
 * 6 HTML dialog; showOnce 1 shows a message only once; cancelFlag 0 lets the user cancel; each
 * button has a text, an action (as ActionClickListener knows them) and the action's data.
 */
public class ErrorInfo {
    public int type;
    public int showOnce;
    public int cancelFlag;
    public String title;
    public String message;
    public String extra;
    public String positiveText, neutralText, negativeText;
    public int positiveAction, neutralAction, negativeAction;
    public String positiveData, neutralData, negativeData;

    public int getType() { return type; }
    public int getShowOnce() { return showOnce; }
    public int getCancelFlag() { return cancelFlag; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getExtra() { return extra; }
    public String getPositiveText() { return positiveText; }
    public String getNeutralText() { return neutralText; }
    public String getNegativeText() { return negativeText; }
    public int getPositiveAction() { return positiveAction; }
    public int getNeutralAction() { return neutralAction; }
    public int getNegativeAction() { return negativeAction; }
    public String getPositiveData() { return positiveData; }
    public String getNeutralData() { return neutralData; }
    public String getNegativeData() { return negativeData; }
}
