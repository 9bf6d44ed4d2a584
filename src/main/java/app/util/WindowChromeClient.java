/*
 * Serves window-open requests from the dialog's WebView, since multiple windows are enabled.
 */
package app.util;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WindowChromeClient extends WebChromeClient {

    final WebViewDialog webViewDialog;

    WindowChromeClient(WebViewDialog webViewDialog) {
        this.webViewDialog = webViewDialog;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
        // The new WebView is never added to a layout; it only receives the navigation and forwards
        // it through ExternalLinkClient.
        WebView newWindow = new WebView(view.getContext());
        newWindow.getSettings().setJavaScriptEnabled(true);
        newWindow.setWebViewClient(new ExternalLinkClient(this));
        // Send new WebView to msg pipe.
        ((WebView.WebViewTransport) msg.obj).setWebView(newWindow);
        // Delivers the new WebView back to the requesting WebView; returning true reports that a
        // window was created.
        msg.sendToTarget();
        return true;
    }
}
