/*
 * WebViewClient for pop-up windows that hands every navigation to IntentUtils.openUrl instead of
 * loading it.
 */
package app.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkClient extends WebViewClient {
    final WindowChromeClient windowChromeClient;

    ExternalLinkClient(WindowChromeClient windowChromeClient) {
        this.windowChromeClient = windowChromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        IntentUtils.openUrl(windowChromeClient.webViewDialog.mContext, url);
        // True stops the pop-up WebView from loading the URL itself.
        return true;
    }
}
