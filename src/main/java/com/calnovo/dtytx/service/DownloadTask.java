/*
 * Holds one running download's state in service.tasks: the notification and its id, the Downloader
 * whose byte counts drive the progress bar, the poll timer to cancel when the download ends, and
 * the url that progress and completion messages are matched against by substring.
 */
package com.calnovo.dtytx.service;

import android.app.Notification;

import com.calnovo.share.Downloader;

import java.util.Timer;
import java.util.TimerTask;

final class DownloadTask {
		final GameGetAppService service;
		int notificationId = 0;
		Downloader downloadUtil = null;
		Notification notification;
		String downloadDir = "";
		Timer  timer = null;
		TimerTask timerTask = null;
		String showname;
		String url;
		String downloadName;
		public DownloadTask(GameGetAppService service ,int notification_id,Downloader downloadUtil,Notification notification,String downloadDir,
				Timer timer,TimerTask timerTask,String showname,String url,String download_name)
		{
			this.service = service;
			this.notificationId = notification_id;
			this.downloadUtil = downloadUtil;
			this.notification = notification;
			this.downloadDir = downloadDir;
			this.timer = timer;
			this.timerTask = timerTask;
			this.showname = showname;
			this.url = url;
			this.downloadName = download_name;
		}
	}
