/*
 * Frees the dialog's WebView when the dialog is dismissed.
 */
package app.util;

import android.content.DialogInterface;

class WebDismissListener implements DialogInterface.OnDismissListener {
    final WebViewDialog webViewDialog;

    WebDismissListener(WebViewDialog webViewDialog) {
        this.webViewDialog = webViewDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        webViewDialog.webView.stopLoading();
        webViewDialog.webView.destroy();
        // After this the field is null, so later code must check it or rebuild the view with
        // initWebView().
        webViewDialog.webView = null;
    }
}
