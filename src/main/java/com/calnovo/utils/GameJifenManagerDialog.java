/*
 * Lets the player spend points held on the DianJin platform to unlock game features, and shows the
 * offer wall where more points can be earned. The constructor loads the publish date from the
 * assets, the channel name from the manifest meta-data and starts the platform; it must run before
 * getDiffDays, which reads the static PUBLISH_DATE it sets. An unlock starts in openFunction,
 * openSaveFileFunction or openVipFunction and goes through openOneFunction, which asks for the
 * balance and hands the reply to a Handler. On success that Handler opens showRemoveAdDialog,
 * whose buy button spends the points through GameDianJinSpendMoneyUtil together with the
 * preference node names to mark. All state is kept in the default SharedPreferences.
 */
package com.calnovo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovo.game.R;
import com.calnovo.share.GameDialog;
import com.nd.dianjin.DianJinPlatform;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameJifenManagerDialog {
	private SharedPreferences spf;
	private	Activity	context;
	public static final String XML_NODE_REMOVE_AD = "remove_ad";
	private Handler removeAdOphandler;
	/**
	 * Two hours in milliseconds: 2*3600*1000 = 7,200,000.
	 */
	final static long SPAN_TIME = 2*3600*1000;
	private static String PUBLISH_DATE = "";
	static String[] keyArray = { "474c96b0fd39223dacaead2efb3ed1f0",
			"7c3bf5bd3ded57641f05fee8fd197c33",
			"f8e0fe5e07f21126025546b5a605e7bf",
			"ae5a9494e0bcf20d4323950eb390829a",
			"88f453b4d2a7f12f46b75303cf33a62e",
			"26c804b595d1cbb6917c0801775f01c7",
			"d00fb4adb29a5c68a3bb73693fded9b1",
			"8fd1412ba248784ee71c7c564156f61c",
			"2b15b41b5c1d47ff893208c725d5eafb",
			"212773845eed21eeecdef0fd826bf12b",
			"61f344ff706b5bb90db23cb5fb561722",
			"726a4cd2e5092520b6536bbb80a0fd8e",
			"2db8c74affacdb91a59b1b87b926beec",
			"80a1fcb996936ab63ddb6d4326fca6c6",
			};
	
	static String key = "f1c775a3b56ae94051f4eb45959b03b6";
	{
		// Built in an instance initializer, so it exists before the constructor body runs; spf and
		// context are still null here and are only read once a message arrives. The Handler binds
		// to the Looper of the constructing thread.
		removeAdOphandler = new Handler(new Handler.Callback() {
			private int curentJifen = 0;
			@Override
			public boolean handleMessage(Message msg) {
				// arg2 carries the point balance, and what == 1 marks a successful reply.
				curentJifen = msg.arg2;
				if (msg.what == 1) {
					System.out.println("curentJifen===>"+curentJifen);
					// The balance is spent in full only while the consume_all_jifen preference is
					// unset.
					if (!spf.getBoolean("consume_all_jifen", false)) {
						DianJinPlatform.consume(context, curentJifen,
								new GameDianJinSpendMoneyUtil(context,
										new String[] { "consume_all_jifen" }));
						curentJifen = 0;
					}
					switch (msg.arg1) {
					case 0:
						break;
					case 1:
						break;
					case 2:
						break;
					case 3:
						break;
					}

				} else {
					Toast.makeText(context, "对不起，获取信息失败，请重试！",
							Toast.LENGTH_SHORT).show();
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
	}
	public GameJifenManagerDialog(Activity context) {
		// context must be set first, because getPublishDateFromAssets reads the assets through it.
		this.context = context;
		spf = PreferenceManager
				.getDefaultSharedPreferences(context);
		PUBLISH_DATE = getPublishDateFromAssets();
		
		try {
			// getString returns null when the key is absent, and a missing metaData bundle throws
			// into the catch below. Either way removeAdTips then does nothing, since it skips null
			// or blank values.
			online_key_string = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
			online_key_string = "";
		}
		
		DianJinPlatform.initialize(context, 23375,
				"YOUR_DIANJIN_APP_KEY");
		
		
		// Once at least one whole day has passed since the publish date, the trial flag is set to
		// true; nothing in this class clears it again.
		if(getDiffDays()>=1){				
			spf.edit().putBoolean("xml_node_have_try", true).commit();
		}
	}
	
	/**
	 * Counts whole days from PUBLISH_DATE (yyyy-MM-dd, local midnight) to now. It relies on the
	 * constructor having filled PUBLISH_DATE.
	 */
	public static int getDiffDays() {
		int iDay = 0;
		Date publish_d = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			publish_d = formatter.parse(PUBLISH_DATE);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long publishSe = publish_d.getTime();

		long laterse = (new Date()).getTime(); 
		// Integer division truncates: 60 hours is 216,000,000 ms, and 216,000,000 / 86,400,000 = 2
		// days.
		int d = (int) ((laterse - publishSe) / (24 * 3600 * 1000));

		iDay = d;
		System.out.println("publish_date=" + PUBLISH_DATE + ",iDay=" + iDay);
		return iDay;
	}

	
	/**
	 * Returns true only when a ConnectivityManager exists, there is an active network, and that
	 * network reports itself available.
	 */
	public static boolean isNetActive(Context pContext) {
		ConnectivityManager connw = (ConnectivityManager) pContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connw != null) {
			NetworkInfo gprs = connw.getActiveNetworkInfo();
			if (gprs != null) {
				return gprs.isAvailable();
			}
		}
		return false;
	}

	private String online_key_string;
	private String online_key_value;
	/**
	 * Does nothing unless a non-blank channel name was read in the constructor. Otherwise a
	 * background thread fetches the remote online_value status and stores it as a boolean
	 * preference.
	 */
	public void removeAdTips() {

		if (online_key_string != null
				&& !online_key_string.trim().equals("")) {
			new Thread(new Runnable() {
				public void run() {
					try {
						online_key_value = PublishStatusUtil.getPublishStatus(
								context, "online_value");


						System.out.println(online_key_string + "=="
								+ online_key_value);
						// Only the trimmed text "true" stores true; null or any other value stores
						// false. An exception leaves the stored value unchanged.
						if (online_key_value != null
								&& online_key_value.trim().equals("true")) {
							spf.edit().putBoolean("online_value", true)
									.commit();
							if (!spf.getBoolean(XML_NODE_REMOVE_AD, false)) {
							}
						} else {
							spf.edit().putBoolean("online_value", false)
									.commit();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				};
			}).start();
		}
	}

	public static void showDianlePush(final Context context) {
	}

	/**
	 * Joins every line of the publishdate asset with no separator and trims the result. If the
	 * asset cannot be read, today's date is returned instead, so getDiffDays gives 0.
	 */
	public String getPublishDateFromAssets() {

		String publishTime = "";
		try {
			InputStream is = context.getAssets().open("publishdate");

			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {

				publishTime = publishTime + line;
			}
			publishTime = publishTime.trim();
		} catch (Exception e) {

			e.printStackTrace();

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String date = formatter.format(new Date());
			publishTime = date;
		}

		return publishTime;
	}

	
	/**
	 * 以行为单位读取文件，常用于读面向行的格式化文件
	 * 
	 * @param fileName
	 *            文件名
	 */
	public static String readFileByLines(String fileName) {
		// The lines are joined without newline characters. After an IOException the method returns
		// whatever was read before it, which may be empty.
		File file = new File(fileName);
		BufferedReader reader = null;
		StringBuffer strBuffer = new StringBuffer();
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			int line = 1;
			// 一次读入一行，直到读入null为文件结束
			while ((tempString = reader.readLine()) != null) {
				strBuffer.append(tempString);
				line++;
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
		return strBuffer.toString();
	}
	
	public void init(){
		// The balance is requested only with a live network; this GameDianJinGetMoneyUtil is given
		// no Handler.
		if (isNetActive(context)) {
			DianJinPlatform.getBalance(context, new GameDianJinGetMoneyUtil(context));
		}
	}
	
	public void openFunction(String alertMsg, final String[] xml_node_remove_ad) {
		// Every feature opened this way costs a fixed 48 points.
		openOneFunction(48, alertMsg, xml_node_remove_ad);
	}
	
	public void		openOfferWall(){
		// The long install tip is queued twice so that it stays on screen for two toast durations
		// while the offer wall opens.
		for (int i = 0; i < 2; i++) {
			tipInstall();
		}
		
		DianJinPlatform.showOfferWall(context, DianJinPlatform.Oriention.SENSOR);
	}
	
	void openOneFunction(final int xiaohaoJifen, final String alertMsg,
			final String[] xml_nodes) {
		// Created on the calling thread, so replies are handled on that thread's Looper. Only arg1
		// == 0 opens the purchase dialog; other codes are ignored.
		final Handler handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				int curentJifen = msg.arg2;
				if (msg.what == 1) {

					switch (msg.arg1) {
					case 0:
						// For example, a balance of 30 with a cost of 48 shows a message with both
						// numbers; pressing buy then shows the not-enough-points toast.
						showRemoveAdDialog(curentJifen, xiaohaoJifen, "立即开启", false,
								xml_nodes, alertMsg + "您当前积分为" + curentJifen
										+ "积分，要永久开启该功能只需要"
										+ xiaohaoJifen
										+ "积分，一旦开启将永久有效，您可以完全免费获取积分!");

						break;
					case 1:
						break;
					case 2:
						break;
					case 3:
						break;
					}
				} else {
					Toast.makeText(context, "对不起，打开失败，请重试！",
							Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		});

		if (!isNetActive(context)) {
			Toast.makeText(context, "对不起，网络不可用，请连接网络后再尝试！",
					Toast.LENGTH_LONG).show();
		} else {
			DianJinPlatform.getBalance(context, new GameDianJinGetMoneyUtil(
					context, handler));
		}


	}

	public void openSaveFileFunction(String alertMsg) {
		String msgStr = alertMsg
				+ ",您需要用免费积分开启该功能，然后加密或者解密任意文件，并且永久有效，开启该功能只需要48积分，"
				+ "积分可以完全免费获取。";
		// The dialog is owned by context.getParent(), which is non-null only when this activity is
		// embedded in another.
		new AlertDialog.Builder(context.getParent()).setTitle("提示")
				.setMessage(msgStr)
				.setPositiveButton("我的积分", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Toast.makeText(context, "正在获取你的积分，请稍等...", Toast.LENGTH_LONG)
								.show();

						openOneFunction(48, "", new String[] { "openfile_save_success" });

					}
				})
				.setNeutralButton("免费获积分", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						openOfferWall();
					}
				}).show();
	}
	
	public void openVipFunction() {
		final GameDialog selectDialog = new GameDialog(context, R.style.dialog);
		selectDialog.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.game_alert_dialog, null);
		selectDialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));		
		((TextView)v.findViewById(R.id.msg_content)).setText("亲爱的用户，您的试用机会已经使用完了。\r\n如果您喜欢该游戏，请使用免费积分购买该游戏，购买后永久有效，购买只需要48积分。\r\n下载安装推荐的免费软件可以获取积分。");
		Button btnOk=(Button)v.findViewById(R.id.ok_btn);
		Button btnCancle=(Button)v.findViewById(R.id.cancle_btn);
		btnOk.setText("我的积分");
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();

				Toast.makeText(context, "正在获取您的积分，请稍等....", Toast.LENGTH_LONG)
				.show();
				
				try {
					// Marks the openvip_save_success node once the 48 points are spent.
					openOneFunction(48, "", new String[] { "openvip_save_success" });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		btnCancle.setText("免费积分");
		btnCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
				openOfferWall();
			}
		});
		
		selectDialog.show();
	}

	/**
	 * curentJifen is the balance captured when the dialog was built and is not read again on
	 * click. btnPPositive and hava_try do not affect the dialog.
	 */
	public void showRemoveAdDialog(final int curentJifen,
			final int xiaohaoJifen, String btnPPositive, boolean hava_try, final String[] xmlNode, String show_msg) {

		final GameDialog selectDialog = new GameDialog(context, R.style.dialog);
		selectDialog.setCanceledOnTouchOutside(true);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.game_alert_dialog, null);
		selectDialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));		
		((TextView)v.findViewById(R.id.msg_content)).setText(show_msg);
		Button btnOk=(Button)v.findViewById(R.id.ok_btn);
		Button btnCancle=(Button)v.findViewById(R.id.cancle_btn);
		btnOk.setText("立即购买");
		btnOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
				// The purchase goes ahead only if the balance covers the cost: 48 against 48
				// spends the points, 47 shows a toast instead. The amount is passed as a Float.
				if (curentJifen >= xiaohaoJifen) {
					DianJinPlatform.consume(
							context,
							new Float(xiaohaoJifen),
							new GameDianJinSpendMoneyUtil(context,
									xmlNode));
				} else {
					Toast.makeText(context, "对不起，积分不足，您当前积分为"+curentJifen+"积分",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		btnCancle.setText("免费积分");
		btnCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectDialog.dismiss();
				openOfferWall();
			}
		});
		
		selectDialog.show();
		
	}

	void tipInstall() {
		Toast.makeText(context, "点击安装后，请交给系统处理，请勿点击“打开”或者“完成”等按钮，否则可能无法获得积分，等系统提示“奖励成功”后再操作",
				Toast.LENGTH_LONG).show();
	}

}
