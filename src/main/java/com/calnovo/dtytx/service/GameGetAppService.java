/*
 * Background service that runs one APK download per start request. onStartCommand posts a progress
 * notification, starts a Downloader on its own thread and an 800 ms UrlPollTask timer, and records
 * them in a DownloadTask in tasks. The poll feeds downloadProgressHandler, which updates the bar,
 * and the Downloader is handed downloadCompleteHandler, whose CompletionHandler ends and removes
 * the task. Both handlers are built along with the service, so they run on its main thread, the
 * same thread as onStartCommand.
 */
package com.calnovo.dtytx.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.calnovo.share.Downloader;
import com.calnovo.game.GameWelcomeActivity;
import com.calnovo.game.R;
import com.calnovo.utils.GameDownloadUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameGetAppService extends Service{

	NotificationManager notificationManager; 
	/**
	 * Raw list of DownloadTask entries shared with the handlers; onStartCommand adds to it and
	 * CompletionHandler removes from it.
	 */
	List tasks = new ArrayList();//任务组
	private boolean sdCardExist;//SD卡是否存在
	private String sdPath;//SD卡目录
	
	public GameGetAppService()
	{
	}
	
	/**
	 * Static notification id counter, bumped before each use, so the first download gets 89; it
	 * keeps counting across service instances in one process.
	 */
	protected static int startCount = 88;
	
	/*
	 * 由Handler类来接受UrlPollTask传过来的消息。获取下载进度
	 */
    public Handler downloadProgressHandler= new ProgressHandler(this);
    
    /**
     * 由Handler类来接受Downloader传过来的消息。用于判断下载是否完成。
     */
    Handler downloadCompleteHandler = new CompletionHandler(this);
	
	/**
	 * 发出广播，由接收广播的Activity更新下载进度
	 * @param downloadValue
	 */
	final void postCurrentDownloadProcess(int downloadValue)
	{
		// The values sent are a progress percent, 100 on completion and -1 on failure.
		Intent intent = new Intent("com.user.download.broadcastreceiver");
		intent.putExtra("processValue", downloadValue);
		sendBroadcast(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Checked only once at creation; downloads started later are refused with a toast if
		// storage was not mounted then.
		sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist){
		   sdPath = Environment.getExternalStorageDirectory()+"/";
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
		    startCount++;
			// A null intent or missing extras throws here and is caught below, so no task is
			// created.
			String url = intent.getExtras().getString("url");//下载url
			String showname = intent.getExtras().getString("showname");//游戏名
			String download_name = intent.getExtras().getString("download_name");//下载的下来的文件名
			System.out.println("name="+showname+",download_name="+download_name+",url="+url);
			Notification downloadNotification = new Notification(android.R.drawable.stat_sys_download, "", System.currentTimeMillis()); 
			downloadNotification.icon = android.R.drawable.stat_sys_download;
			downloadNotification.flags = Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中  
			// FLAG_AUTO_CANCEL表明当通知被用户点击时，通知将被清除。 
			downloadNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			//自定义的视图
			downloadNotification.contentView = new RemoteViews(getApplication().getPackageName(),R.layout.game_notifaction_progress);//第2个参数是自定义的布局文件 
			downloadNotification.contentView.setProgressBar(R.id.mBar, 100, 0, false);//更新进度条 
			downloadNotification.contentView.setTextViewText(R.id.name, showname+"开始下载..."); 
			
			Intent notificationIntent = new Intent(this, GameWelcomeActivity.class);  
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);  
			downloadNotification.contentIntent = contentIntent; 
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);  
			
			if(sdCardExist){
				String downloadDir = sdPath+"download/";
				File dir = new File(downloadDir);//判断文件夹是都存在?
				if (!dir.exists()) { 
					dir.mkdir(); 
				} 
				// Rejects names that resolve outside the download folder, such as one containing
				// ../, before anything is written.
				if (!isInsideDir(dir, new File(dir, download_name))) {
					throw new IOException("Invalid file name: " + download_name);
				}
			  //创建下载类，下载文件
				final Downloader load = new Downloader(url,downloadDir,download_name,downloadCompleteHandler);
				new Thread() {//网络请求不能在主线程中执行
					@Override
					public void run() {
						load.start();
					}
				}.start();
				Timer w_timer = new Timer(); 
				UrlPollTask urlPollTask = new UrlPollTask(this, url);//定时查询下载进度
				// The first poll runs at once, then every 800 ms until CompletionHandler cancels
				// this timer.
				w_timer.schedule(urlPollTask, 0, 800); //启动timer 
				DownloadTask item = new DownloadTask(this, startCount,load, downloadNotification,downloadDir,w_timer,urlPollTask,showname,url,download_name);
				tasks.add(item);
			}else{
				Toast.makeText(this, "SD卡不存在，请插入SD卡！", Toast.LENGTH_SHORT).show();	
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Compares canonical paths, so .. and symlinks are resolved first, and the trailing separator
	 * keeps a sibling such as download2/x from passing for download/. Example: dir
	 * /sdcard/download with name ../a.apk gives /sdcard/a.apk, which lacks the /sdcard/download/
	 * prefix, so the result is false.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
	
	
	/**
	 * Parallel task record built on GameDownloadUtil instead of Downloader; CompletionHandler1 and
	 * ProgressHandler1 read it from tasks.
	 */
	class DTask{
		int notification_id = 0;
		GameDownloadUtil downloadUtil = null;
		Notification notification;
		String downloadDir = "";
		Timer mTimer = null; 
		TimerTask mTask = null; 
		String showname;
		String url;
		String download_name;
		public DTask(int notification_id,GameDownloadUtil downloadUtil,Notification notification,String downloadDir,Timer wTimer,TimerTask urlPollTask,String showname,String url,String download_name)
		{
			this.notification_id = notification_id;
			this.downloadUtil = downloadUtil;
			this.notification = notification;
			this.downloadDir = downloadDir;
			this.mTimer = wTimer;
			this.mTask = urlPollTask;
			this.showname = showname;
			this.url = url;
			this.download_name = download_name;
		}
	}
}
