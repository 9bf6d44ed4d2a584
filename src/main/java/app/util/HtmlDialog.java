/*
 * Dialog that shows a given HTML string in a JavaScript-enabled WebView. Links go through
 * UrlOverrideClient, new windows through WindowChromeClient, and dismissal tears down the WebView.
 */
package app.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import rxc.internal.operators.CryptoBox;

public class HtmlDialog extends WebViewDialog {
    private String html;

    public HtmlDialog(Context c, String html) {
        super(c);
        mContext = c;
        // Must be set before initWebView(), which reads it.
        this.html = html;
        initWebView();
    }

    /**
     * Ignored so message text does not take the place of the WebView content.
     */
    @Override
    public void setMessage(String message) {
        //noop
    }

    /**
     * Each call builds a new WebView and sets it as the dialog's view.
     */
    public void initWebView() {
        webView = new WebView(mContext);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        webView.setWebViewClient(new UrlOverrideClient(this));
        webView.setWebChromeClient(new WindowChromeClient(this));
        setOnDismissListener(new WebDismissListener(this));
        // The two decrypted strings fill loadData's MIME type and encoding arguments.
        webView.loadData(html, CryptoBox.decrypt("A790F71AB57DD5C2DE1326DCDC5471F9"), CryptoBox.decrypt("20CDEC9616F5F551"));
        setView(webView);
    }
}
