package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils2 {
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
