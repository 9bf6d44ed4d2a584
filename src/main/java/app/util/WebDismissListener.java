package app.util;

import android.content.DialogInterface;

class WebDismissListener implements DialogInterface.OnDismissListener {
    final WebViewDialog htmlDialog;

    WebDismissListener(WebViewDialog htmlDialog) {
        this.htmlDialog = htmlDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Loading stops before destroy. Clearing the field leaves no destroyed WebView reachable
        // through the dialog, so a re-shown dialog has no live page.
        htmlDialog.webView.stopLoading();
        htmlDialog.webView.destroy();
        htmlDialog.webView = null;
    }
}
