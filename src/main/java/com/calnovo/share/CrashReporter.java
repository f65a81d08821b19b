/*
 * Reports an uncaught exception to a remote server and then ends the process. The constructor
 * fills in device, package, version and label fields from the Context. uncaughtException captures
 * the stack trace and checks for an active network. If one is available, it posts an HTML-wrapped
 * report as form fields from a worker thread and waits for it. Either way, an Activity context is
 * finished and the process exits.
 */
package com.calnovo.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

	// 接口地址
	private static String baseUrl = System.getProperty("calnovo.crash.server", "http://203.0.113.10:8080/androidserver/");
	/**
	 * Appended directly to baseUrl, which the calnovo.crash.server system property can replace, so
	 * that value needs its trailing slash.
	 */
	private static String apiPath = "api/comments_manager.do";
	/**
	 * Both limits are in milliseconds; because the crashing thread waits for the post, they bound
	 * how long a silent server can hold off the exit at each stage.
	 */
	private static int connectTimeout = 25000;// 连接超时
	private static int socketTimeout = 25000;// 请求超时
	private final Context context;

	/**
	 * * 软件名称 *
	 */
	public String appName = "软件名称";
	/**
	 * * 手机品牌和型号 *
	 */
	public String phoneModel = "手机品牌和型号";
	/**
	 * * 应用的包名 *
	 */
	public String packageName = "com.example.app";
	/**
	 * * 应用版本号 *
	 */
	public String appVersion = "v1.0.1";

	/**
	 * * 客户端类型 *
	 */
	public String clientType = "1";

	/**
	 * * 提交数据编码 *
	 */
	public String charset = "utf-8";

	/**
	 * Needs only a Context; brand and model always come from Build, while version and label come
	 * from the package manager and keep their defaults when a lookup fails.
	 */
	public CrashReporter(Context context) {
		this.context = context;

		this.phoneModel = Build.BRAND + " " + Build.MODEL;
		this.packageName = context.getPackageName();
		try {
			final PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			// Set before the second lookup, so a failure there still keeps this version.
			appVersion = pi.versionName;

			// Looked up a second time by the name the first lookup returned. A failure here only
			// leaves appName and appVersion at their defaults.
			final PackageInfo pkg = pm.getPackageInfo(pi.packageName, 0);

			try {
				// Caught on its own, so a label failure leaves only appName at its default.
				appName = pkg.applicationInfo.loadLabel(pm).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void prepare() {
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {

		// 收集崩溃信息
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);

		// The whole trace, causes included, is captured as text for the pre block of the report.
		throwable.printStackTrace(pw);
		// 判断网络连接状态
		boolean isNetConnected = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no ConnectivityManager or no active network nothing is sent, but the Activity is
		// still finished and the process still exits.
		if (cm != null) {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null)
				isNetConnected = ni.isAvailable();
		}

		if (isNetConnected) {
			// The post thread appends four more fields to this list after start; this thread no
			// longer touches it.
			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("request_op", "1"));
			nameValuePairs.add(new BasicNameValuePair("data_uuid", "YOUR_DATA_UUID"));
			nameValuePairs.add(new BasicNameValuePair("user_name", "匿名"));
			final String errorStr = sw.toString();
			StringBuffer contentbuffer = new StringBuffer();
			// Built as a red heading (label, brand and model, version in brackets, then the
			// Context's class), followed by the trace inside pre.
			contentbuffer.append("<div align=\"left\"><h5 style=\"color:#FF0000;\">")
					.append(appName).append("-").append(phoneModel)
					.append(" 【").append(appVersion).append("】 ")
					.append(context.getClass()).append("</h5><pre>")
					.append(errorStr).append("</pre></div>");
			nameValuePairs.add(new BasicNameValuePair("content", contentbuffer
					.toString()));

			final String httpUrl = baseUrl + apiPath;
			// The post runs on its own thread, since the main thread may not use the network, and
			// the process waits for it before it ends.
			Thread postThread = new Thread() {
				@Override
				public void run() {
					try {

						nameValuePairs.add(new BasicNameValuePair("app_name", appName));
						nameValuePairs.add(new BasicNameValuePair("package_name",
								packageName));
						nameValuePairs
								.add(new BasicNameValuePair("app_version", appVersion));
						nameValuePairs.add(new BasicNameValuePair("client_type",
								clientType));

						HttpParams httpParams = new BasicHttpParams();
						// 设置连接超时和 Socket 超时
						HttpConnectionParams.setConnectionTimeout(httpParams,
								connectTimeout);
						HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);

						DefaultHttpClient client = new DefaultHttpClient(httpParams);

						HttpPost postMethod = new HttpPost(httpUrl);

						try {
							postMethod.setEntity(new UrlEncodedFormEntity(
									nameValuePairs, charset));
							// Only status 200 is logged as success; other codes are logged with
							// their number, and nothing is retried.
							HttpResponse response = client.execute(postMethod);

							// 得到 HttpResponse 的状态响应码

							if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
								System.out
										.println("UncaughtExceptionHandler  doPost():执行成功."
												+ apiPath);
							else
								System.out
										.println("UncaughtExceptionHandler  doPost():执行失败.状态码："
												+ response.getStatusLine()
														.getStatusCode()
												+ "."
												+ apiPath);

						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			postThread.start();
			try {
				// Waiting here keeps the process alive until the post ends; an interrupt just
				// skips ahead to the exit.
				postThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (context instanceof Activity)
			((Activity) context).finish();

		// Exits with status 10 without passing the throwable to any other handler.
		System.exit(10);
	}
}
