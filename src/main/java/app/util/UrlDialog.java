/*
 * Dialog that loads a given URL in a JavaScript-enabled WebView. It wires the same clients and
 * dismiss cleanup as HtmlDialog, differing only in calling loadUrl instead of loadData.
 */
package app.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class UrlDialog extends WebViewDialog {
    private String url;

    public UrlDialog(Context c, String url) {
        super(c);
        mContext = c;
        // Assigned before initWebView(), which loads it.
        this.url = url;
        initWebView();
    }

    /**
     * Ignored so message text does not take the place of the WebView.
     */
    @Override
    public void setMessage(String message) {
        //noop
    }

    public void initWebView() {
        webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.setWebChromeClient(new WindowChromeClient(this));
        setOnDismissListener(new WebDismissListener(this));
        // Loading starts here, before the dialog is shown.
        webView.loadUrl(url);
        setView(webView);
    }
}
