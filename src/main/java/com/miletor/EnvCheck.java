package com.miletor;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;

import java.io.File;

//运行环境检查：有风险时不请求数据、不显示通知和弹窗
public class EnvCheck {
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su"};

	//已root或测试签名的系统
	public static boolean isRiskyDevice() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
		for (String path : SU_PATHS) {
			if (new File(path).exists()) return true;
		}
		return false;
	}

	//调试器已连接，或设置了代理（抓包）
	public static boolean isRiskyEnvironment(Activity activity) {
		String proxyHost = System.getProperty("http.proxyHost");
		return Debug.isDebuggerConnected() || (proxyHost != null && !proxyHost.isEmpty());
	}

	//数据地址来自随应用发布的设置 res/values/settings.xml
	public static String getInfoUrl(Activity activity) {
		return activity.getString(R.string.info_url);
	}
}
