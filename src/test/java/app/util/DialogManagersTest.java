package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cloudinject.feature.App;
import com.miletor.TestServer;
import com.stardust.autojs.inrt.SplashActivity;

import java.util.Hashtable;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DialogManagersTest {
    private SplashActivity activity;

    @Before
    public void setUp() {
        for (Class<?> manager : new Class<?>[]{ErrorDialogManager.class, ActivityDialogManager.class, ActivationDialogManager.class}) {
            ReflectionHelpers.setStaticField(manager, "instance", null);
        }
        activity = Robolectric.setupActivity(SplashActivity.class);
    }

    private static ErrorInfo message(int type, String text) {
        ErrorInfo info = new ErrorInfo();
        info.type = type;
        info.title = "标题";
        info.message = text;
        return info;
    }

    @Test
    public void serverMessageDialogWithButtons() {
        ErrorInfo info = message(2, "内容");
        info.positiveText = "打开";
        info.positiveData = "https://example.org/";
        info.negativeText = "复制";
        info.negativeAction = 3;
        info.negativeData = "KEY-1";
        info.neutralText = "浏览器";
        info.neutralAction = 1;
        info.neutralData = "https://example.org/b";
        info.cancelFlag = 1;
        ErrorDialogManager.getInstance().handleMessage(info);

        ButtonDialog dialog = (ButtonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.isCancelable());
        assertEquals("标题", shadowOf((AlertDialog) dialog).getTitle().toString());
        assertEquals("内容", shadowOf((AlertDialog) dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());
        assertFalse(dialog.isShowing());

        ErrorDialogManager.getInstance().handleMessage(info);
        ((ButtonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KEY-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ErrorDialogManager.getInstance().handleMessage(info);
        ((ButtonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/b", browser.getDataString());
        assertTrue(browser.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
    }

    @Test
    public void toastMessageIsStoredAndShownOnlyOnce() {
        ErrorInfo info = message(1, "只显示一次");
        info.showOnce = 1;
        ErrorDialogManager.getInstance().handleMessage(info);
        assertEquals("只显示一次", ShadowToast.getTextOfLatestToast());
        assertEquals(Md5Util.md5("只显示一次"), Preferences.getStoredHash());

        ReflectionHelpers.setStaticField(ErrorDialogManager.class, "instance", null);
        ShadowToast.reset();
        ErrorDialogManager.getInstance().handleMessage(info);
        ErrorDialogManager.getInstance().handleMessage(message(2, "之后"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachServerDialogTypeIsBuilt() {
        ErrorDialogManager manager = ErrorDialogManager.getInstance();
        manager.handleMessage(message(4, "长消息 https://example.org/"));
        Dialog messageDialog = ShadowDialog.getLatestDialog();
        assertTrue(messageDialog instanceof MessageDialog);
        assertTrue(messageDialog.isShowing());

        manager.handleMessage(message(5, "  https://example.org/page  "));
        UrlDialog urlDialog = (UrlDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://example.org/page", shadowOf(urlDialog.webView).getLastLoadedUrl());

        manager.handleMessage(message(6, "<b>html</b>"));
        HtmlDialog htmlDialog = (HtmlDialog) ShadowDialog.getLatestDialog();
        assertEquals("<b>html</b>", shadowOf(htmlDialog.webView).getLastLoadData().data);
        htmlDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(htmlDialog.webView);

        // the custom dialog's plugin is named by a hidden string: no such package, so it stops there
        try {
            manager.handleMessage(message(3, "custom"));
            fail();
        } catch (NullPointerException expected) {
        }
        manager.handleMessage(message(7, "unknown"));
        assertSame(htmlDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareMessageStopsAtThePluginOrWhenDismissed() {
        ShareMessage share = new ShareMessage();
        share.title = "分享";
        try {
            ActivityDialogManager.getInstance().show(share);
            fail();
        } catch (NullPointerException expected) {
        }
        ActivityDialogManager.getInstance().isDismissed = true;
        ActivityDialogManager.getInstance().show(share);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void activationIsRefusedAndTheDialogStays() throws Exception {
        DialogData data = new DialogData();
        data.type = 1;
        try {
            ActivationDialogManager.getInstance().show(data);
            fail();
        } catch (NullPointerException expected) {
            // the activation view's plugin is named by a hidden string
        }

        ActivationDialogManager owner = ActivationDialogManager.getInstance();
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(new TextView(activity)).create();
        owner.dialogs.put(activity, dialog);
        owner.pending.set(true);
        StubServer server = TestServer.start();
        try {
            Map<String, String> form = new Hashtable<>();
            form.put("key", "ANY-KEY");
            ApiClient.post(ApiEndpoints.ACTIVATE, form, new RequestCallback(owner, "ANY-KEY"));
            TestServer.await(dialog::isShowing);
        } finally {
            server.stop();
        }
        assertFalse(owner.pending.get());
        assertFalse(owner.suppressed);
        assertEquals("", Preferences.getActivationKey());

        new RequestCallback(owner, "ANY-KEY").handleResponse("{\"code\":403,\"msg\":\"refused\"}");
        assertEquals("refused", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(owner.suppressed);
        assertEquals("", Preferences.getActivationKey());
        assertSame(activity, App.getCurrentActivity());
    }
}
