package com.miletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).get();
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private AlertDialog shownDialog() throws InterruptedException {
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void settle() throws InterruptedException {
        Thread.sleep(300);
        TestServer.await(() -> true);
    }

    @Test
    public void serverDialogShowsTheInfoTextAndButtons() throws Exception {
        server = TestServer.start("dialog_text", "你好", "dialog_button1", 2, "dialog_button2", 3, "dialog_button3", 4,
                "dialog_button_color", "#FF0000", "dialog_type", false);
        Dialog.DialogUser(activity);
        AlertDialog dialog = shownDialog();

        assertTrue(dialog.isShowing());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("你好", shadowOf(dialog).getMessage().toString());
        Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("官网", neutral.getText().toString());
        assertEquals("加入Q群", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("联系作者", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(0xFFFF0000, neutral.getCurrentTextColor());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", Dialog.jumpUrl);
    }

    @Test
    public void dialogIsSkippedWhenTurnedOffOrNeverShowAgain() throws Exception {
        server = TestServer.start("open", 0);
        Dialog.DialogUser(activity);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server.stop();

        server = TestServer.start();
        activity.getSharedPreferences("dialog_info", 0).edit().putInt("show", 1).commit();
        Dialog.DialogUser(activity);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareDelayCountsLaunchesBeforeShowing() throws Exception {
        server = TestServer.start("share_delay", 3);
        SharedPreferences into = activity.getSharedPreferences("into", 0);
        Dialog.DialogUser(activity);
        TestServer.await(() -> into.getInt("Num", 0) == 1);
        Dialog.DialogUser(activity);
        TestServer.await(() -> into.getInt("Num", 0) == 11);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Dialog.DialogUser(activity);
        assertTrue(shownDialog().isShowing());
    }

    @Test
    public void buttonActions() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        Dialog.onButtonAction(0, dialog, activity);
        assertFalse(dialog.isShowing());

        Dialog.onButtonAction(1, dialog, activity);
        assertEquals(1, activity.getSharedPreferences("dialog_info", 0).getInt("show", 0));

        Dialog.jumpUrl = "https://example.org/";
        Dialog.onButtonAction(2, dialog, activity);
        assertEquals("https://example.org/", shadowOf(activity).getNextStartedActivity().getDataString());

        Dialog.qqGroup = "42";
        Dialog.onButtonAction(3, dialog, activity);
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=42&card_type=group&source=qrcode",
                shadowOf(activity).getNextStartedActivity().getDataString());

        Dialog.qqNum = "10001";
        Dialog.jumpUrl = "mqqwpa://im/chat?chat_type=wpa&uin=10001";
        Dialog.onButtonAction(4, dialog, activity);
        assertEquals(Dialog.jumpUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        Dialog.qqNum = "https://example.org/contact";
        Dialog.onButtonAction(4, dialog, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("配置错误!", ShadowToast.getTextOfLatestToast());

        // with no app for the QQ scheme the tap does nothing, and nothing crashes
        shadowOf(activity.getApplication()).checkActivities(true);
        Dialog.onButtonAction(3, dialog, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void riskyDeviceSkipsTheDialog() throws Exception {
        server = TestServer.start();
        assertFalse(EnvCheck.isRiskyDevice());
        ShadowBuild.setTags("test-keys");
        assertTrue(EnvCheck.isRiskyDevice());
        Dialog.DialogUser(activity);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
