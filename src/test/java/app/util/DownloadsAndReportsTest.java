package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cloudinject.feature.App;
import com.miletor.TestServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsAndReportsTest {
    private static final String IMAGE_URL = "http://127.0.0.1:18321/files/img.png";
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Loads through DrawableManager; the result is the drawable or the error. */
    private Object load(String url) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        DrawableManager.getInstance().load(url, new ResultCallback<Drawable>() {
            @Override
            public void onNext(Drawable drawable) {
                result.set(drawable);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        });
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void imageIsDownloadedOnceThenTakenFromTheCache() throws Exception {
        server = TestServer.start();
        Files.copy(Paths.get("assets/contact.png"), TestServer.folder().resolve("img.png"));
        File cacheFile = new File(App.getContext().getCacheDir(), Md5Util.md5(IMAGE_URL));

        assertTrue(load(IMAGE_URL) instanceof Drawable);
        assertTrue(cacheFile.length() > 0);
        int openFiles = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            assertNotNull(DrawableManager.getInstance().loadFromFile(cacheFile));
        }
        assertTrue(new File("/proc/self/fd").list().length < openFiles + 5);
        server.stop();
        server = null;
        assertTrue(load(IMAGE_URL) instanceof Drawable);

        // older than three days: fetched again, and with the server gone that fails
        cacheFile.setLastModified(System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000);
        assertTrue(load(IMAGE_URL) instanceof Exception);
        assertTrue(!cacheFile.exists());
    }

    @Test
    public void missingImageIsAnError() throws Exception {
        server = TestServer.start();
        assertTrue(load("http://127.0.0.1:18321/files/none.png") instanceof Exception);
    }

    @Test
    public void crashIsReportedToTheServer() throws Exception {
        server = TestServer.start();
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // the handler found at start (on a device, the one that ends the process) still runs
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
        CrashReporter.getInstance().init(App.getContext());
        CrashReporter.getInstance().init(App.getContext());
        CrashReporter.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-42"));
        assertEquals("boom-42", handedOn.get().getMessage());
        // every try's answer is unreadable (see below), so it is sent three times
        TestServer.await(() -> server.received().size() == 3);
        String body = server.received().get(0);
        assertTrue(body.contains("boom-42"));
        assertTrue(body.contains("IllegalStateException"));
        assertTrue(body.contains(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void reportClientSendsThenGivesUpAfterItsRetries() throws Exception {
        server = TestServer.start();
        Map<String, String> form = new Hashtable<>();
        form.put("field", "value-7");
        // the answer is read in a charset named by a hidden string, so every try fails and is repeated
        assertNull(ReportClient.post(ReportConfig.REPORT_URL, 0, form));
        assertEquals(3, server.received().stream().filter(body -> body.contains("value-7")).count());
        assertTrue(server.received().get(2).contains(App.APP_ID));
        server.stop();
        server = null;
        long start = System.currentTimeMillis();
        assertNull(ReportClient.getLenient("http://127.0.0.1:18321/info", 0, null));
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test
    public void fileUrisStopWithoutAFileOrThePermission() throws Exception {
        File file = new File(App.getContext().getCacheDir(), "shared.png");
        assertNull(FileUriHelper.getContentUri(null, "image/*", file));
        assertNull(FileUriHelper.getContentUri(App.getContext(), "image/*", file));
        Files.write(file.toPath(), new byte[]{1});
        // the permission it asks for is a hidden string, which is never granted
        assertNull(FileUriHelper.getContentUri(App.getContext(), "image/*", file));
        assertNull(FileUriHelper.getFilePath(App.getContext(), null));
        assertNull(FileUriHelper.getFilePath(null, Uri.fromFile(file)));
    }

    @Test
    public void packageNameIsReadFromAnApk() {
        assertEquals("com.miletor", PackageUtils.getPackageNameFromApk(App.getContext(), new File("target/resources.ap_").getAbsolutePath()));
        assertNull(PackageUtils.getPackageNameFromApk(App.getContext(), "target/none.apk"));
    }
}
