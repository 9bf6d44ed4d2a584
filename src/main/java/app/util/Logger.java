package app.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "app.util";

    private Logger() {
    }

    public static void log(String message, String detail) {
        Log.w(TAG, message + "\n" + detail);
    }
}
