package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * This app's name, version, icon and description, as the package manager has them, and an APK
 * file's package name.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Null when the app has no icon of its own. */
    public static Drawable getAppIcon(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info.icon == 0 ? null : info.loadIcon(context.getPackageManager());
    }

    public static Drawable getIcon(Context context) {
        return getAppIcon(context);
    }

    public static String getTitle(Context context) {
        return getAppName(context);
    }

    /** The app's description, or empty when it has none. */
    public static String getSummary(Context context) {
        CharSequence description = context.getApplicationInfo().loadDescription(context.getPackageManager());
        return description == null ? "" : description.toString();
    }

    /**
     * 获取apk安装包的包名
     *
     * @param sourceDir 安装包路径
     */
    public static String getPackageNameFromApk(Context ctx, String sourceDir) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = sourceDir;
            appInfo.publicSourceDir = sourceDir;
            return appInfo.packageName;
        }
        return null;
    }
}
