/*
 * Installs a lazily created singleton as the process-wide uncaught-exception handler, chaining to
 * whatever handler was installed before it. On a crash it builds a text report and hands it to
 * ReportClient.report, then passes the throwable on to the earlier handler. buildReport puts
 * package version info and the readable static fields of Build into a map, then appends the stack
 * traces of the throwable and its causes. init must run before a crash so that mContext is set.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import rxc.internal.operators.CryptoBox;

/**
 * Crash report
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static CrashReporter instance;
    private Context mContext;

    /**
     * Handler found by init; every crash is forwarded to it after the report has been handed off.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashReporter() {

    }

    public static CrashReporter getInstance() {

        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (CrashReporter.class) {
                if (null == instance) {
                    instance = new CrashReporter();
                }
            }
        }

        return instance;
    }


    public void init(Context context) {

        // Kept for buildReport. If this is null, getPackageManager throws inside that method's
        // try, and the report is built without the version entries.
        mContext = context;

        // a second init keeps the handler found before, so that this one never hands on to itself
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // The report is handed off first, so it is queued before the earlier handler runs, since
        // that handler may end the process.
        handleException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }

    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        String report = buildReport(mContext, ex);
        saveReport(report);

        return true;
    }

    public static String buildReport(Context ctx, Throwable ex) {
        Map<String, String> infos = new HashMap<String, String>();
        try {
            PackageManager pm = ctx.getPackageManager();
            // A failed lookup is printed and skipped. The two version values come from DeviceInfo,
            // not from pi, so pi only decides whether they are added.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                infos.put(CryptoBox.decrypt("BCF4163AD9AFED48"), DeviceInfo.getVersionName());
                infos.put(CryptoBox.decrypt("6977C9672D1480353F71FE36FA3D286F"), DeviceInfo.getVersionCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // field.get(null) reads static fields only. An instance field, or a null static
                // value, throws here and is silently dropped from the report.
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }

        String result = "";

        if (ex != null) {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            // printStackTrace already prints the cause chain, and this loop then writes each
            // cause's trace again on its own.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            result = writer.toString();
        }

        StringBuffer sb = new StringBuffer();

        // HashMap iteration order is unspecified, so the info lines have no fixed order. Each line
        // is the key, a separator string and the value.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + CryptoBox.decrypt("BB5F4C31F8CE015C") + value + "\n");
        }

        // The trace text follows all info lines; it stays empty when ex is null.
        sb.append(result);

        return sb.toString();
    }

    private void saveReport(String report) {
        ReportClient.report("crash", report);
    }
}
