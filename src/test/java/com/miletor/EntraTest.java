package com.miletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.stardust.autojs.inrt.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EntraTest {
    private StubServer server;

    @Before
    public void reset() {
        Entra.contentText = null;
        Entra.container = null;
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private ViewGroup content(MainActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void noticeScreenShowsTheServerContentAndButtons() throws Exception {
        server = TestServer.start("content", "服务器通知", "qqnum", "777", "qqgroup", "888");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> Entra.container != null);

        assertEquals(Entra.container, content(activity).getChildAt(content(activity).getChildCount() - 1));
        assertEquals("软件通知", Entra.titleView.getText().toString());
        assertEquals("服务器通知", Entra.contentView.getText().toString());
        assertNotNull(((BitmapDrawable) Entra.contactButton.getBackground()).getBitmap());
        assertNotNull(((BitmapDrawable) Entra.joinButton.getBackground()).getBitmap());

        Entra.contactButton.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=777", chat.getDataString());
        Entra.joinButton.performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=888&card_type=group&source=qrcode", group.getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        Entra.joinButton.performClick();
        Entra.contactButton.performClick();
    }

    @Test
    public void stateZeroShowsNothing() throws Exception {
        server = TestServer.start("state", 0, "content", "关闭");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> "关闭".equals(Entra.contentText));
        Thread.sleep(100);
        TestServer.await(() -> true);
        assertNull(Entra.container);
        assertEquals(0, content(activity).getChildCount());
    }

    @Test
    public void unreachableServerOpensTheSplashAndFinishes() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void riskyEnvironmentSkipsTheRequest() throws Exception {
        server = TestServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            assertTrue(EnvCheck.isRiskyEnvironment(activity));
            Thread.sleep(300);
            TestServer.await(() -> true);
            assertNull(Entra.contentText);
            assertEquals(0, content(activity).getChildCount());
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }
}
