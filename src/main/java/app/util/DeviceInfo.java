package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.cloudinject.feature.App;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The device's ANDROID_ID, or empty where there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName() {
        return PackageUtils.getAppVersion(App.getContext());
    }

    public static String getVersionCode() {
        Context context = App.getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
