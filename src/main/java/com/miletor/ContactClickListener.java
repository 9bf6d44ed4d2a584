package com.miletor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.IntentUtils;

//联系作者：打开与 Entra.qqNum 的QQ聊天
public class ContactClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Entra.qqNum));
		IntentUtils.open(view.getContext(), intent);
	}
}
