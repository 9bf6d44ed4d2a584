/*
 * Builds a ButtonDialog whose content is a scrolling TextView with web links made clickable;
 * setMessage fills that TextView instead of the dialog's own message area.
 */
package app.util;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog for long messages: the text scrolls, and its links can be followed.
 */
public class MessageDialog extends ButtonDialog {
    private final TextView messageView;

    public MessageDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        // 20 dp in pixels, for example 40 px at density 2.0; the bottom gets no padding.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, 0);
        messageView.setAutoLinkMask(Linkify.WEB_URLS);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(messageView);
        setView(scrollView);
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
    }
}
