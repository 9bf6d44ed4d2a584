package app.util;

import android.content.Context;
import android.webkit.WebView;

/**
 * A ButtonDialog whose content is a WebView: HtmlDialog and UrlDialog. Its WebView clients and
 * dismiss listener work on this type.
 */
public abstract class WebViewDialog extends ButtonDialog {
    WebView webView;
    Context mContext;

    WebViewDialog(Context context) {
        super(context);
    }
}
