/*
 * Reports an uncaught exception to a web server and then ends the process. The handler turns the
 * throwable's stack trace into an HTML fragment and posts it as form fields, together with the
 * app's name, package, version and client type. It then finishes the activity if the context is
 * one, and exits. The constructor reads the app and device fields once from the context and Build,
 * so every later post reuses them. The post is sent only when isNetActive reports an available
 * network; otherwise shutdown goes ahead at once.
 */
package com.calnovo.utils;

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
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * 取出未截获的异常，上报到服务器后结束当前应用。
 * 
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Form field names under which doPost appends the app identity to every request.
	 */
	public static  final String SOFT_NAME_NODE="app_name";
	public static  final String SOFT_PACKAGE_NODE="package_name";
	public static  final String SOFT_VERSION_NODE="app_version";
	public static  final String SOFT_CLIENT_TYPE="client_type";
	
	/**
	 * The system property overrides the default; each API path is appended without a separator, so
	 * the base must end in a slash.
	 */
	private static String serverBasePath=System.getProperty("calnovo.crash.server", "http://203.0.113.10:8080/androidserver/");
	private static String commentsManagerApi="api/comments_manager.do";
	
	
	/**
	 * Milliseconds, as the HttpConnectionParams setters expect: 50*500 = 25000.
	 */
	private static int timeoutConnection=50*500;// 设置请求超时25秒
	private static int timeoutSocket=50*500;// 设置等待数据超时25秒
	
	/**
	 * Used for the package lookup, the network check, the report title and the final finish().
	 */
	private final Context myContext;
	// 软件名称
	public String SOFT_NAME = "软件名称";
	// 手机品牌和型号
	public String PHONE_INFO = "手机品牌和型号";
	// 包名称
	public String SOFT_PACKAGE_NAME_VALUE = "com.hao.baihuireader";
	// 版本信息
	public String SOFT_VERSION = "v1.0.1";
	public String SOFT_CLIENT_TYPE_CODE = "1";
	/**
	 * Charset for the URL-encoded form body.
	 */
	public String ENCODING="utf-8";
	 

	public UncaughtExceptionHandler(Context context) {
		myContext = context;

		PHONE_INFO = Build.BRAND + " " + Build.MODEL;
		
		SOFT_PACKAGE_NAME_VALUE = context.getPackageName();
		PackageManager manager;
		PackageInfo info;
		try {
			manager = myContext.getPackageManager();
			// If the package is not found, SOFT_NAME and SOFT_VERSION keep their defaults.
			info = manager.getPackageInfo(manager.getPackageInfo(
					SOFT_PACKAGE_NAME_VALUE, 0).packageName, 0); 
			SOFT_VERSION = info.versionName;
			try {
				// Loading the label has its own catch, so a failure here keeps the version already
				// read.
				SOFT_NAME = info.applicationInfo.loadLabel(manager).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 是否启用网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetActive(Context context) {
		ConnectivityManager cManager;
		cManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network both count as offline.
		if (cManager != null) {
			NetworkInfo info = cManager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	
	public void doPost(String urlStr,List<BasicNameValuePair>params) throws Exception{
		// A null list is replaced; a list that is passed in is changed in place, gaining the four
		// identity fields at its end.
		if(params==null){
			params=new ArrayList<BasicNameValuePair>();
		}
		 
		params.add(new BasicNameValuePair(SOFT_NAME_NODE, SOFT_NAME));
		params.add(new BasicNameValuePair(SOFT_PACKAGE_NODE, SOFT_PACKAGE_NAME_VALUE));
		params.add(new BasicNameValuePair(SOFT_VERSION_NODE, SOFT_VERSION));
		params.add(new BasicNameValuePair(SOFT_CLIENT_TYPE, SOFT_CLIENT_TYPE_CODE));
		
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams,
				timeoutConnection);// 设置请求超时25秒
		HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);// 设置等待数据超时25秒

		HttpClient httpClient = new DefaultHttpClient(httpParams);
		
		HttpPost httpPost = new HttpPost(serverBasePath+urlStr);
		// A non-200 status is only logged, and IllegalStateException or IOException is printed and
		// swallowed, so neither reaches the caller.
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, ENCODING));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				System.out.println("UncaughtExceptionHandler  doPost():执行成功."+urlStr);
			} else {
 
				System.out.println("UncaughtExceptionHandler  doPost():执行失败.状态码："+httpResponse.getStatusLine().getStatusCode()+"."+urlStr);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	String formatSendData(String errorStr) {
		StringBuffer buffer = new StringBuffer();

		// With name "Reader", phone "Brand Model" and version "1.2", the title reads "Reader-Brand
		// Model 【1.2】 class " plus the context's class name, followed by the stack trace inside
		// pre.
		buffer.append("<div align=\"left\">");

		buffer.append("<h5 style=\"color:#FF0000;\">");// 标题样式

		buffer.append(SOFT_NAME + "-");
		buffer.append(this.PHONE_INFO);
		buffer.append(" 【" + SOFT_VERSION + "】 ");

		buffer.append(myContext.getClass());

		buffer.append("</h5>");

		buffer.append("<pre>");// 堆栈样式

		buffer.append(errorStr);

		buffer.append("</pre>");

		buffer.append("</div>");

		return buffer.toString();
	}

	public void sendData() {

	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		
		// The stack trace is collected as text so it can be sent as the content field.
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		boolean isNetActive=isNetActive(myContext);
		if(isNetActive){
		
		final List<BasicNameValuePair> subPostData = new ArrayList<BasicNameValuePair>();
		// Fixed form fields; doPost appends the identity fields after these four.
		subPostData.add(new BasicNameValuePair("request_op","1"));
		subPostData.add(new BasicNameValuePair("data_uuid","138758"));
		subPostData.add(new BasicNameValuePair("user_name","匿名"));
		subPostData.add(new BasicNameValuePair("content",formatSendData(result.toString())));
		
		
		// The post runs on its own thread, since the main thread may not use the network, and
		// shutdown waits for it: up to 25 s to connect plus 25 s per read.
		Thread postThread = new Thread() {
			@Override
			public void run() {
				try {
					doPost(commentsManagerApi,subPostData);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		};
		postThread.start();
		try {
			// Blocking here keeps System.exit below from cutting the post short.
			postThread.join();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		}

		// Runs whether or not a report was sent.
		if (myContext instanceof Activity) {
			((Activity) myContext).finish();
		}

		// Ends the process with status 10.
		System.exit(10);
	}
}
