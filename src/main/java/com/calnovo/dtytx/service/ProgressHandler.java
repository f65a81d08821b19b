/*
 * For each poll whose msg.obj is a url, every task whose url contains it gets its bar and percent
 * refreshed, re-posted and broadcast.
 */
package com.calnovo.dtytx.service;

import android.os.Handler;
import android.os.Message;

import com.calnovo.game.R;

import java.util.List;

final class ProgressHandler  extends Handler
{
	final GameGetAppService service;		
	ProgressHandler(GameGetAppService service)
	{
		this.service = service;
	}
	/**
	 * 客户端得到进度，并更新每个下载任务的进度条
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		for(DownloadTask item:(List<DownloadTask>)service.tasks)
		{
			if(item.url.contains((String)msg.obj))
			{
				// The double cast makes the division fractional, so 512 of 2048 bytes gives 25; a
				// zero length gives Infinity, cast to Integer.MAX_VALUE, or NaN, cast to 0.
				int limit = (int) ((double) item.downloadUtil.getDownloaded() / item.downloadUtil.getContentLength() * 100);
				item.notification.contentView.setProgressBar(R.id.mBar, 100, limit, false);
				// The text caps at 99, so 100% appears only through the completion handler.
				item.notification.contentView.setTextViewText(R.id.jindu, "已下载" + (limit != 100 ? limit : 99) + "%");
				service.notificationManager.notify(item.notificationId, item.notification);
				service.postCurrentDownloadProcess(limit);
			}
		}
	}
}
