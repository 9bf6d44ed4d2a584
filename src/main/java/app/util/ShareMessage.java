package app.util;

/**
 * A message for ActivityDialogManager. type 1 is mandatory; url is the link button's target; each
 * button has a text, an action key (as ActionClickListener knows them) and the action's data.
 */
public class ShareMessage {
    public int type;
    public String title;
    public String message;
    public String url;
    public String positiveText, negativeText;
    public int positiveKey, negativeKey;
    public String positiveExtra, negativeExtra;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getUrl() { return url; }
    public String getPositiveText() { return positiveText; }
    public String getNegativeText() { return negativeText; }
    public int getPositiveKey() { return positiveKey; }
    public int getNegativeKey() { return negativeKey; }
    public String getPositiveExtra() { return positiveExtra; }
    public String getNegativeExtra() { return negativeExtra; }
}
