/*
 * Fetches a remote JSON configuration on a background thread and, when its switches allow, shows a
 * three-button alert built from it. DialogUser parses the "info" object into the static fields
 * below, and showDialog reads them on the UI thread, so showDialog depends on a completed parse.
 * onButtonAction runs the action chosen by a button's type code. Type 1 writes show=1 to the
 * dialog_info preferences, and DialogUser checks that flag first, so once it is set DialogUser
 * returns at once. A launch counter kept in the into preferences can delay the first showing.
 */
package com.miletor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.IntentUtils;

public class Dialog {
	/**
	 * Target for type 2 and type 4 buttons: the configured qqnum itself when it contains "http",
	 * otherwise a QQ chat link built from that number.
	 */
	public static String jumpUrl = "";
	public static String qqNum = "";
	public static String qqGroup;
	/**
	 * Button type codes are 0 cancel, 1 don't show again, 2 website, 3 join group, 4 contact
	 * author and 5 empty label; each code selects both the label and the onButtonAction case.
	 */
	public static int button1Type;
	public static int button2Type;
	public static String button1Text;
	public static String button2Text;
	public static String dialogText;
	/**
	 * Replaced by the dialog_type boolean on each parse; when false, the dialog can't be cancelled
	 * by back or an outside touch.
	 */
	public static boolean dialogCancelable = true;
	public static int button3Type;
	public static String button3Text;
	public static String titleColor;
	public static String textColor;
	public static String buttonColor;
	/**
	 * Passed as the theme argument of AlertDialog.Builder; a parsed 0 is replaced with 5.
	 */
	public static int dialogTheme;

	/**
	 * Returns without any network access if the dialog was already suppressed or EnvCheck flags
	 * the device or environment; otherwise the fetch and parse run off the UI thread, and only the
	 * dialog itself is posted back to it.
	 */
	public static void DialogUser(final Activity activity) {
		//获取并使用缓存
		SharedPreferences sp = activity.getSharedPreferences("dialog_info", Context.MODE_PRIVATE);
		//判断缓存
		if(sp.getInt("show",0) == 1) return;
		//检查运行环境
		if(EnvCheck.isRiskyDevice() || EnvCheck.isRiskyEnvironment(activity))return;
		new Thread(new Runnable(){
				public void run(){
					try {
						//获得数据资源地址
						String urllink = EnvCheck.getInfoUrl(activity);  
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
						System.out.println("软件数据:"+data);
						try {
							// Every key below is read with a strict getter, so a single missing or
							// mistyped key throws JSONException and no dialog is shown.
							JSONObject mainjsonobject = new JSONObject(data);
							//获得数据体
							JSONObject jsonobject = mainjsonobject.getJSONObject("info");
							//获取弹窗开关
							int dialogOpen = jsonobject.getInt("dialog_open");
							int switchValue = jsonobject.getInt("switch");
							int  open =jsonobject.getInt("open");
							int  share_delay =jsonobject.getInt("share_delay");
							dialogCancelable = jsonobject.getBoolean("dialog_type");
							dialogText=jsonobject.getString("dialog_text");
							qqNum=jsonobject.getString("qqnum");
							qqGroup=jsonobject.getString("qqgroup");
							titleColor=jsonobject.getString("dialog_title_color");
							textColor=jsonobject.getString("dialog_text_color");
							buttonColor=jsonobject.getString("dialog_button_color");
							dialogTheme =jsonobject.getInt("dialog_theme");
							button1Type =jsonobject.getInt("dialog_button1");
							button2Type =jsonobject.getInt("dialog_button2");
							button3Type =jsonobject.getInt("dialog_button3");
							// A value containing "http" is used as a link unchanged; anything else
							// is treated as a QQ number, e.g. 12345 gives a chat link ending in
							// uin=12345.
							if(qqNum.indexOf("http") == -1){
								jumpUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum;
								
							}else jumpUrl = qqNum;
								
							
							// A type code outside 0–5 leaves that button's previous label
							// unchanged.
							if (button1Type==0) button1Text="取消";
							else if(button1Type==1) button1Text="不在显示";
							else if(button1Type==2) button1Text="官网";
							else if(button1Type==3) button1Text="加入Q群";
							else if(button1Type==4) button1Text="联系作者";
							else if(button1Type==5) button1Text="";
							
							if (button2Type==0) button2Text="取消";
							else if(button2Type==1) button2Text="不在显示";
							else if(button2Type==2) button2Text="官网";
							else if(button2Type==3) button2Text="加入Q群";
							else if(button2Type==4) button2Text="联系作者";
							else if(button2Type==5) button2Text="";
							
							if (button3Type==0) button3Text="取消";
							else if(button3Type==1) button3Text="不在显示";
							else if(button3Type==2) button3Text="官网";
							else if(button3Type==3) button3Text="加入Q群";
							else if(button3Type==4) button3Text="联系作者";
							else if(button3Type==5) button3Text="";
							
							
							// Empty color strings fall back to #00A5FF because showDialog puts
							// each one into HTML font tags and passes it to Color.parseColor.
							if(titleColor.equals("")){
								titleColor = "#00A5FF";
							}
							if(textColor.equals("")){
								textColor = "#00A5FF";
							}
							if(buttonColor.equals("")){
								buttonColor = "#00A5FF";
							}
							if(dialogTheme==0){
								dialogTheme = 5;
							}
							
							
						// Nothing is shown unless switch and open are both 1, and dialog_open must
						// also be 1 in either branch.
						if(switchValue == 1 && open == 1){
							//没有延迟，直接显示
							if(share_delay==0){
								if(dialogOpen == 1){
									activity.runOnUiThread(new Runnable(){
											@Override
											public void run(){
												showDialog(activity);
											}
										});
								}	
								return;
							}
							//如果有延迟功能
							if(dialogOpen == 1 ){
								// The launch counter is read as text because the not-yet-due
								// branch grows it by appending a digit.
								String number = String.valueOf(activity.getSharedPreferences("into",Context.MODE_PRIVATE).getInt("Num",0));
								// On the first counted launch this stores 1 and shows nothing.
								if(Integer.parseInt(number) == 0){
									User.saveShareNum(activity,1);
									return;
								}
								if(!number.equals("0")){
									// Trace with share_delay 3: launch one stores 1, launch two
									// turns "1" into "11" and stores 11, and launch three sees 11
									// >= 3 and shows the dialog.
									if (Integer.parseInt(number) >= share_delay) {
										activity.runOnUiThread(new Runnable(){
												@Override
												public void run(){
													showDialog(activity);
												}
											});							
										return;
									}else{
										//如果进入次数不为0，并且也没有大于指定数字，就开始向自己拼接1
										number = number+"1";
										// Appending "1" instead of adding makes the counter grow
										// about tenfold per launch, so only a few launches pass
										// before any delay is reached.
										int Num = Integer.parseInt(number);
										User.saveShareNum(activity,Num);
									}
								}
							}
						}
						} catch (JSONException e){
							// A parse failure is only logged; static fields read before the
							// failing key keep their new values.
							e.getMessage();
							e.printStackTrace();
						}
					} catch (IOException e) {
						// Network or URL errors are likewise only logged, and no dialog appears.
						e.getMessage();
						e.printStackTrace();
					}
				}
			}).start();
	}
	/**
	 * Reads the static fields filled by DialogUser and must run on the UI thread. The positive
	 * button uses button3, the neutral button uses button1 and the negative button uses button2.
	 */
	public static  void showDialog(final Context context){
		AlertDialog builder = new AlertDialog.Builder(context,dialogTheme) 
			.setTitle(Html.fromHtml("<font color='"+titleColor+"'>提示</font>")) 
			.setMessage(Html.fromHtml("<font color='"+textColor+"'>" + dialogText + "</font>"))
			.setCancelable(dialogCancelable)
			.setPositiveButton(button3Text, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialogInterface, int which){
					onButtonAction(button3Type, dialogInterface, context);
				}
			})
			.setNeutralButton(button1Text, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialogInterface, int which){
					onButtonAction(button1Type, dialogInterface, context);
				}
			})
			.setNegativeButton(button2Text, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialogInterface, int which){
					onButtonAction(button2Type, dialogInterface, context);
				}
			})
			.create();
		// AlertDialog.getButton returns the buttons only once the dialog has been shown, so the
		// colors are applied after show.
		builder.show();
		Button button_two = builder.getButton(DialogInterface.BUTTON_NEGATIVE);
		Button button_three = builder.getButton(DialogInterface.BUTTON_NEUTRAL); 
		Button button_one = builder.getButton(DialogInterface.BUTTON_POSITIVE);
		// buttonColor must be in a form Color.parseColor accepts, such as #RRGGBB.
		button_two.setTextColor(Color.parseColor(buttonColor)); 
		button_three.setTextColor(Color.parseColor(buttonColor)); 
		button_one.setTextColor(Color.parseColor(buttonColor));
	}
	/**
	 * Unlisted types, including 5, do nothing beyond the dismissal an AlertDialog button performs
	 * on click.
	 */
	public static void onButtonAction(int buttonType, DialogInterface dialog, Context context){
		switch (buttonType) {
			case 0:
				dialog.dismiss();
				break;
			case 1:
				// Persists show=1 so later DialogUser calls return immediately; commit writes
				// synchronously before clear touches the editor.
				SharedPreferences sp = context.getSharedPreferences("dialog_info", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit(); 
				editor.putInt("show", 1);
				editor.commit(); 
				editor.clear();
				break;
			case 2:
				Intent intentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)); 
				IntentUtils.open(context, intentUrl);
				break;
			case 3:
				// Opens a QQ group card for the configured qqgroup number.
				String qqGroupUrl = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqGroup + "&card_type=group&source=qrcode";
				Intent intentGroup =new Intent(Intent.ACTION_VIEW,Uri.parse(qqGroupUrl));
				IntentUtils.open(context, intentGroup); 
				break;
			case 4:
				// Only a number-based jumpUrl is opened here; a link-style qqnum shows a
				// configuration-error toast instead, whereas type 2 opens either form.
				if(qqNum.indexOf("http") == -1){
					Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(jumpUrl));
					IntentUtils.open(context, intent);
				}else Toast.makeText(context,"配置错误!",Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
