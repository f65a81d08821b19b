/*
 * Progress updater for GameGetAppService.DTask entries: for every task whose url contains the
 * polled url in msg.obj, it recomputes the percent, re-posts the notification and broadcasts the
 * value.
 */
package com.calnovo.dtytx.service;

import android.os.Handler;
import android.os.Message;

import com.calnovo.game.R;

import java.util.List;

//客户端得到进度，并更新每个下载任务的进度条
	 class ProgressHandler1 extends Handler{
	    final GameGetAppService service;
	    ProgressHandler1(GameGetAppService service)
	    {
	    	this.service = service;
	    }
		@Override  
        public void handleMessage(Message msg) {
			for(GameGetAppService.DTask item:(List<GameGetAppService.DTask>)service.tasks)
			{
			    if(item.url.contains((String)msg.obj))
			    {
					// Multiplying by 1.0 forces floating division, so 300 of 1200 bytes gives 25,
					// which the text shows as is, while 100 is shown as 99.
					int limit = (int)(item.downloadUtil.getTotalReadSize()/( item.downloadUtil.getFileSize()*1.0)* 100);//下载的百分比，就是进度 
					item.notification.contentView.setProgressBar(R.id.mBar, 100, limit, false);//更新进度条 
					item.notification.contentView.setTextViewText(R.id.jindu, "已下载"+((limit==100)?99:limit) + "%"); 
					//再次发出Notification 
					service.notificationManager.notify(item.notification_id, item.notification); 
					service.postCurrentDownloadProcess(limit);
				}
			}
        }
	}
