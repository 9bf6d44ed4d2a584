package com.miletor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stubserver.StubServer;

/** Runs the stubs/ server on the port of res/values/settings.xml, serving stubs/info.json changed by each test. */
public final class TestServer {
    private static Path infoFile;

    public static StubServer start(Object... overrides) throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/info.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < overrides.length; i += 2) {
            json.getJSONObject("info").put((String) overrides[i], overrides[i + 1]);
        }
        infoFile = Files.createTempDirectory("info").resolve("info.json");
        Files.write(infoFile, json.toString().getBytes(StandardCharsets.UTF_8));
        return StubServer.start(18321, infoFile);
    }

    public static Path folder() {
        return infoFile.getParent();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
