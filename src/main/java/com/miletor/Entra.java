/*
 * Fetches the same remote info object as Dialog and, when its state is non-zero, lays a
 * full-screen notice over the given activity. getinfo downloads and parses on a background thread
 * and stores content, qqnum and qqgroup in static fields. It then builds the view tree on the UI
 * thread: a title bar, a rounded message box and a row of three icon-and-label columns. loadAsset
 * reads icon images through the static activity field, so that field must be set before any icon
 * is loaded. A network failure instead starts SplashActivity and finishes the current activity.
 */
package com.miletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.stardust.autojs.inrt.SplashActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Entra {
	public static LinearLayout container;
	public static LinearLayout firstColumn;
	public static LinearLayout secondColumn;
	public static LinearLayout thirdColumn;
	public static Button contactButton;
	public static Button joinButton;
	public static Button goButton;
	public static TextView contactLabel;
	public static TextView joinLabel;
	public static TextView goLabel;
	public static String qqNum;
	public static String qqGroup;
	public static Activity activity;
	public static TextView titleView;
	public static LinearLayout rootRow;
	public static TextView contentView;
	/**
	 * Replaced by the server's content just before the message box is built.
	 */
	public static String noticeMessage =  "通知\n\n该软件已停用，维护中!\n\n需要下载最新版本请加入下方的Q群获取哦!";
	public static String contentText;
	/**
	 * Decodes an image from the app's assets through the static activity field, and returns null
	 * when the asset can't be opened.
	 */
	public static Bitmap loadAsset(String name) {
		Bitmap bitmap = null;
		InputStream inputStream = null;

		try {

			inputStream = activity.getResources().getAssets().open(name);
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

		} catch (IOException e) {

			e.printStackTrace();

		}

		return bitmap;

	}
	/**
	 * Does nothing when EnvCheck flags the device or environment.
	 */
	public static void getinfo(final Activity activi){
		if(EnvCheck.isRiskyDevice() || EnvCheck.isRiskyEnvironment(activi)) return;
		new Thread(new Runnable(){
				@Override
				public void run(){
					try {
						//获得数据资源地址
						String urllink = EnvCheck.getInfoUrl(activi);
						URL url = new URL(urllink);   
						//打开URL连接
						HttpURLConnection h = (HttpURLConnection)url.openConnection();
						//建立连接
						h.connect();
						//获取数据流
						InputStream  is = h.getInputStream();   
						//将数据临时缓存
						BufferedReader br = new BufferedReader(new InputStreamReader(is));   
						// Lines are joined without separators, so line breaks in the response are
						// dropped before parsing.
						StringBuffer sb = new StringBuffer();     
						String data="";
						while((data = br.readLine())!=null){      
							sb.append(data);  }
						data = sb.toString();  
						br.close();
						h.disconnect();

						// A missing key among state, content, qqnum and qqgroup throws
						// JSONException, which is only logged, so no overlay appears.
						JSONObject mainjsonobject = new JSONObject(data);
						//获得数据体
						JSONObject jsonobject = mainjsonobject.getJSONObject("info");
						//获取状态
						int state = jsonobject.getInt("state");
						// These three values are stored before the state check, so they are
						// updated even when state is 0 and no overlay is built.
						contentText = jsonobject.getString("content");
						qqNum=jsonobject.getString("qqnum");
						qqGroup=jsonobject.getString("qqgroup");
						// State 0 means no notice; any other value builds the overlay.
						if(state == 0) return;

						activi.runOnUiThread(new Runnable(){	
								@Override
								public void run() {
									// Assigned here on the UI thread before loadAsset is first
									// called, because loadAsset reads this field.
									activity = activi;
									noticeMessage = contentText;
									//获取窗口管理器
									WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

									//创建存放手机分辨率的对象
									DisplayMetrics outMetrics = new DisplayMetrics();

									//获得手机的分辨率
									wm.getDefaultDisplay().getMetrics(outMetrics);

									// Raw pixel sizes of the default display; they size the
									// container and place the message box.
									int width = outMetrics.widthPixels;
									int height = outMetrics.heightPixels;

									//创建容器
									TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(width, height);
									container = new LinearLayout(activity);

									container.setLayoutParams(layoutParams);
									container.setOrientation(LinearLayout.VERTICAL);
									container.setBackgroundColor(Color.parseColor("#ffffff"));

									LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
									layoutParams2.setMargins(0, 0, 0, 0);

									//标题栏
									titleView = new TextView(activity);
									titleView.setText("软件通知");
									titleView.setGravity(Gravity.CENTER);
									titleView.setTextColor(Color.parseColor("#ffffff"));
									titleView.setBackgroundColor(Color.parseColor("#00A5FF"));
									titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
									// Fixed 130 px height, not scaled by screen density.
									FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 130);
									titleLayoutParams.gravity = Gravity.TOP;
									titleView.setLayoutParams(titleLayoutParams);
									container.addView(titleView);


									//内容
									contentView = new TextView(activity);
									contentView.setLayoutParams(layoutParams2);
									// A setTextSize call without a unit is in sp, matching the
									// title's explicit unit.
									contentView.setTextSize(15);
									contentView.setGravity(Gravity.CENTER);
									contentView.setTextColor(Color.WHITE);
									contentView.setText(noticeMessage);

									//内容背景圆角
									GradientDrawable shape = new GradientDrawable();
									shape.setShape(GradientDrawable.RECTANGLE);
									shape.setCornerRadius(20);
									shape.setColor(Color.parseColor("#00A5FF"));
									contentView.setBackground(shape);

									//内容布局
									LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									// The top margin pushes the box down by a tenth of the screen
									// height plus 100 px; a 2000 px tall screen gives 300 px.
									contentParams.setMargins(20, height / 10 + 100, 20, 20);
									contentView.setPadding(30, 30, 30, 30);
									contentView.setLayoutParams(contentParams);
									container.addView(contentView);
									//按钮

									//按钮组
									firstColumn = new LinearLayout(activity);
									firstColumn.setOrientation(LinearLayout.VERTICAL);
									firstColumn.setGravity(Gravity.CENTER);
									// Equal weights of 1 split the row's width between the
									// columns; once the third column is GONE, the two remaining
									// columns share it.
									LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
									firstColumn.setLayoutParams(params2);

									secondColumn = new LinearLayout(activity);
									secondColumn.setOrientation(LinearLayout.VERTICAL);
									secondColumn.setGravity(Gravity.CENTER);
									LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
									secondColumn.setLayoutParams(params3);

									thirdColumn = new LinearLayout(activity);
									thirdColumn.setOrientation(LinearLayout.VERTICAL);
									thirdColumn.setGravity(Gravity.CENTER);
									LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
									thirdColumn.setLayoutParams(params4);

									contactButton = new Button(activity);
									// Icons come from the assets contact.png, join.png and go.png,
									// and each button is a fixed 180 x 180 px.
									contactButton.setBackground(new BitmapDrawable(loadAsset("contact.png")));
									LinearLayout.LayoutParams contactLayoutParams = new LinearLayout.LayoutParams(180, 180);
									contactButton.setLayoutParams(contactLayoutParams);

									contactLabel = new TextView(activity);
									contactLabel.setText("联系作者");
									contactLabel.setGravity(Gravity.CENTER);
									LinearLayout.LayoutParams contactLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									contactLabel.setLayoutParams(contactLabelParams);


									joinButton = new Button(activity);
									joinButton.setBackground(new BitmapDrawable(loadAsset("join.png")));

									LinearLayout.LayoutParams joinLayoutParams = new LinearLayout.LayoutParams(180, 180);
									joinButton.setLayoutParams(joinLayoutParams);

									joinLabel = new TextView(activity);
									joinLabel.setText("加入我们");
									joinLabel.setGravity(Gravity.CENTER);
									LinearLayout.LayoutParams joinLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									joinLabel.setLayoutParams(joinLabelParams);

									

									goButton = new Button(activity);
									goButton.setBackground(new BitmapDrawable(loadAsset("go.png")));
									LinearLayout.LayoutParams goLayoutParams = new LinearLayout.LayoutParams(180, 180);
									goButton.setLayoutParams(goLayoutParams);

									goLabel = new TextView(activity);
									goLabel.setText("进入软件");
									goLabel.setGravity(Gravity.CENTER);
									LinearLayout.LayoutParams goLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									goLabel.setLayoutParams(goLabelParams);

									firstColumn.addView(contactButton);
									firstColumn.addView(contactLabel);
									secondColumn.addView(joinButton);
									secondColumn.addView(joinLabel);
									thirdColumn.addView(goButton);
									thirdColumn.addView(goLabel);
									//创建横向线性布局
									rootRow = new LinearLayout(activity);
									// This screen-sized layoutParams is replaced a few lines later
									// by paramsrootRow, which the row keeps.
									rootRow.setLayoutParams(layoutParams);
									rootRow.setOrientation(LinearLayout.HORIZONTAL);
									LinearLayout.LayoutParams paramsrootRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									paramsrootRow.setMargins(20, 20, 20, 20);
									rootRow.setLayoutParams(paramsrootRow);
									rootRow.addView(firstColumn);
									rootRow.addView(secondColumn);
									rootRow.addView(thirdColumn);

									container.addView(rootRow);

									// addContentView places the container on top of the activity's
									// existing content instead of replacing it, using the
									// screen-sized params.
									activity.addContentView(container, layoutParams);

									// The go column is built but hidden, so only the contact and
									// join buttons are visible.
									thirdColumn.setVisibility(View.GONE);
									
									// Only the contact and join buttons get click listeners; the
									// go button has none.
									contactButton.setOnClickListener(new ContactClickListener());
									joinButton.setOnClickListener(new JoinClickListener());
								}
							});
					} catch (IOException e){
						  e.printStackTrace();
						  // This runs directly on the worker thread, not through runOnUiThread.
						  activi.startActivity(new Intent(activi, SplashActivity.class));
						  activi.finish();
					} catch (JSONException e) {
						// A JSON error only logs the failure and leaves the activity as it is,
						// unlike the network-failure path above.
						e.printStackTrace();
					}
				}
			}).start();
	}
}
