/*
 * Decides which page navigations the dialog's WebView leaves to the base WebViewClient.
 */
package app.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import rxc.internal.operators.CryptoBox;

class UrlOverrideClient extends WebViewClient {

    final WebViewDialog webViewDialog;

    UrlOverrideClient(WebViewDialog webViewDialog) {
        this.webViewDialog = webViewDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only URLs with the decrypted prefix reach the base class; any other URL returns false
        // and loads in place.
        return url.startsWith(CryptoBox.decrypt("0C0285679C042A08")) &&
                super.shouldOverrideUrlLoading(view, url);
    }
}
