/*
 * Handles the messages sent to downloadCompleteHandler, the handler each Downloader is given:
 * msg.obj is a String array whose first entry is the url, and msg.what 1 means success while any
 * other value means failure. The first task in service.tasks whose url contains that string has
 * its timer stopped and its notification rewritten. On success it also posts a tap-to-install
 * notification and opens the installer, and in either case the task then leaves the list.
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

final class CompletionHandler extends Handler
{
	final GameGetAppService service;
	CompletionHandler(GameGetAppService service)
	{
		this.service = service;
	}

@Override
public final void handleMessage(Message msg)
{
	try{
	   String m_strs[] = (String[])msg.obj;
	   for(DownloadTask item : (List<DownloadTask>)service.tasks)
	   {
		   if(item.url.contains(m_strs[0])){
			   switch(msg.what){
			   case 1:
				try {
					service.postCurrentDownloadProcess(100);
					item.notification.icon = android.R.drawable.stat_sys_download_done;
	                item.notification.contentView.setProgressBar(R.id.mBar, 100, 100, false);
					item.notification.contentView.setTextViewText(R.id.jindu, "已下载完成");
	                // Showing the done state and then cancelling this id clears the progress
	                // notification, so the new notification below can reuse the id.
	                service.notificationManager.notify(item.notificationId, item.notification);
	                //取消Notification 
	                service.notificationManager.cancel(item.notificationId);
					item.timer.cancel();
					// UrlPollTask posts what 0 with this same url object, so this drops its
					// still-queued progress updates, which would otherwise re-post the progress
					// notification after the download has finished.
					service.downloadProgressHandler.removeMessages(0, item.url);
					Notification notification = new Notification(android.R.drawable.stat_sys_download_done, "下载完成", System.currentTimeMillis());
					notification.flags = Notification.FLAG_ONGOING_EVENT;
					notification.flags = Notification.FLAG_AUTO_CANCEL;
				    //点击通知栏时安装apk文件
					Intent install = new Intent(Intent.ACTION_VIEW);
					// A Service is not an Activity, so launching an activity from it needs
					// FLAG_ACTIVITY_NEW_TASK.
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					install.setDataAndType(Uri.fromFile(new File(item.downloadDir+item.downloadName)), "application/vnd.android.package-archive");
					PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, install, 0);
					notification.setLatestEventInfo(service, item.showname+"  下载完成，点击安装", null, pendingIntent);
					service.notificationManager.notify(item.notificationId, notification);
					//安装apk文件
				    Intent i = new Intent(Intent.ACTION_VIEW);//为Intent设置动作  
				    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置启动的模式
				    i.setDataAndType(Uri.fromFile(new File(item.downloadDir+item.downloadName)),
				    "application/vnd.android.package-archive");//为Intent设置数据  
				    service.startActivity(i);  }
				catch (Exception e){e.printStackTrace();}break;
			default:
				service.postCurrentDownloadProcess(-1);
				item.notification.icon = android.R.drawable.stat_sys_download_done;
				item.notification.flags &= ~Notification.FLAG_ONGOING_EVENT;//失败后可清除
				item.notification.contentView.setProgressBar(R.id.mBar, 100, 100, false);
				item.notification.contentView.setTextViewText(R.id.jindu, "下载失败，请重试");//失败后界面
                service.notificationManager.notify(item.notificationId, item.notification);
				item.timer.cancel();
				service.downloadProgressHandler.removeMessages(0, item.url);
				break;
		    }
			   //任务已结束，移出任务组
			   service.tasks.remove(item);
			   // Stopping here is required, because continuing the for-each over the ArrayList
			   // after a removal would throw ConcurrentModificationException.
			   break;
		}
	   }
		}catch(Exception e){ e.printStackTrace();}
	} }
