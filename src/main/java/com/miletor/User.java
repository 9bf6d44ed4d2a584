package com.miletor;

import android.content.Context;

public class User {
	//保存进入次数，DialogUser 从 into/Num 读回
	public static void saveShareNum(Context context, int num) {
		context.getSharedPreferences("into", Context.MODE_PRIVATE).edit().putInt("Num", num).commit();
	}
}
