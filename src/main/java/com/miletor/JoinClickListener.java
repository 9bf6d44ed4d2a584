package com.miletor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.IntentUtils;

//加入我们：打开 Entra.qqGroup 的QQ群名片
public class JoinClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		String qqGroupUrl = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + Entra.qqGroup + "&card_type=group&source=qrcode";
		IntentUtils.open(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(qqGroupUrl)));
	}
}
