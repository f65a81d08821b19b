/*
 * Works the same as UrlPollTask: each timer tick queues a what-0 message carrying the url on
 * downloadProgressHandler, whose handleMessage then runs on the handler's thread.
 */
package com.calnovo.dtytx.service;

import android.os.Message;

import java.util.TimerTask;

	class UrlPollTask1 extends TimerTask { 
		final GameGetAppService service;
		final String url;
		UrlPollTask1(GameGetAppService service,String url)
		{
			this.service = service;
			this.url = url;
		}
	
		@Override 
		public void run() { 
			//让Handler类向客户端发出得到进度消息 
			Message message = new Message(); 
			message.obj = url;//把下载url存入message中 
			service.downloadProgressHandler.sendMessage(message); 
		} 
	}
