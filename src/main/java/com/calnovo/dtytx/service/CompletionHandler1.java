/*
 * Runs the same completion steps as the other completion handler, but for GameGetAppService.DTask
 * entries: msg.obj is a String array with the url first, and msg.what 1 means success while
 * anything else means failure. On success it stops the poll timer, clears the progress
 * notification, posts a tap-to-install notification and starts the installer; on failure it shows
 * the retry text. The loop does not stop at a match, so every task whose url contains the reported
 * string is handled, and no task is removed from service.tasks.
 */
package com.calnovo.dtytx.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.calnovo.game.R;

import java.io.File;
import java.util.List;

	class CompletionHandler1 extends Handler {
		final GameGetAppService service;
		CompletionHandler1(GameGetAppService service)
		{
			this.service = service;
		}

		@Override  
        public void handleMessage(Message msg) {
			try {
			String[] m_strs = (String[])msg.obj;
			for(GameGetAppService.DTask item:(List<GameGetAppService.DTask>)service.tasks)
			{
			    if(item.url.contains(m_strs[0]))
			    {
			    	switch (msg.what) {
			    	
					case 1:
						
						try {
							 service.postCurrentDownloadProcess(100);
						     item.notification.icon = android.R.drawable.stat_sys_download_done;  
						     item.notification.contentView.setProgressBar(R.id.mBar, 100, 100, false);
						     item.notification.contentView.setTextViewText(R.id.jindu, "已下载完成"); 
				             service.notificationManager.notify(item.notification_id, item.notification); 
				             service.notificationManager.cancel(item.notification_id);
							 item.mTimer.cancel(); 
							 Notification notification = new Notification(android.R.drawable.stat_sys_download_done,"下载完成", System.currentTimeMillis());  
							 	notification.flags = Notification.FLAG_AUTO_CANCEL; 
							 	//点击通知栏时安装apk文件
							 	Intent intent = new Intent(Intent.ACTION_VIEW);  
							 	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				             	intent.setDataAndType(Uri.fromFile(new File(item.downloadDir+item.download_name)), "application/vnd.android.package-archive"); 
				             	PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, 0 );  
				             	notification.setLatestEventInfo(service,item.showname+"  下载完成，点击安装",null, pendingIntent);  
				             	// The id here is the launcher drawable's resource id, not the
				             	// task's, so each completion from this handler posts into one
				             	// shared slot and replaces the previous one.
				             	service.notificationManager.notify(R.drawable.ic_launcher, notification); 
				             	//安装apk文件 
				                Intent i = new Intent(Intent.ACTION_VIEW);
				                // Needed because the service, not an Activity, starts the
				                // installer.
				                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				                i.setDataAndType(Uri.fromFile(new File(item.downloadDir+item.download_name)),"application/vnd.android.package-archive"); 
				                service.startActivity(i);
						}catch (Exception e) {
							e.printStackTrace();
						}
						break; 
					default:
						// -1 is broadcast as the failure value.
						service.postCurrentDownloadProcess(-1);
						item.notification.icon = android.R.drawable.stat_sys_download_done;  
	                    item.notification.contentView.setProgressBar(R.id.mBar, 100, 100, false);
	                    item.notification.contentView.setTextViewText(R.id.jindu, "下载失败，请重试"); 
 	                    service.notificationManager.notify(item.notification_id, item.notification); 
	                    item.mTimer.cancel();
					break; 
			    	}
			    }
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
