package com.miletor;

import android.app.Activity;
import android.os.Bundle;

//启动页：显示软件通知和服务器弹窗
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Entra.getinfo(this);
		Dialog.DialogUser(this);
	}
}
