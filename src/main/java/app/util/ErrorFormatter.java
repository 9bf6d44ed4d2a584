package app.util;

import android.content.Context;
import android.util.Log;

/**
 * A failure as text for the log: the app's package and version, then the stack trace.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(Context context, Throwable th) {
        return context.getPackageName() + " " + PackageUtils.getAppVersion(context) + "\n" + Log.getStackTraceString(th);
    }
}
