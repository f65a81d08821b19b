package com.calnovo.share;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 *  本类用于管理整个文件的下载状况，统计已下载的数据总大小，并通过Handler进行反馈。
 *  本类调用DownloadThread进行实际的文件下载操作。
 *  	1.调用start方法后，根据本类构造方法传入的相关参数，建立Http连接，进行文件下载
 *  	2.通过ContentLength除以线程数，得到每条线程要处理的字节块长度。
 *  	3.新建多个DownloadThread对象，并启动这些线程
 *  	4.可通过getDownloaded方法获取已下载的字节数，通过getContentLength方法获取要下载文件的总长度
 *  	5.通过handler消息机制，将下载结果、错误回传给调用方。
 */
public final class Downloader {

	/**
	 * Set by start and read by every DownloadThread to open its own ranged connection.
	 */
	URL url;

	/**
	 * 文件保存路径
	 */
	String savePath = null;

	/**
	 * * 保存的文件名 *
	 */
	String fileName;
	/**
	 * * //写文件用的流 *
	 */
	private RandomAccessFile outputFile = null;
	/**
	 * * 总的下载大小. *
	 */
	private int contentLength;

	/**
	 * * 各下载线程的状态记录 *
	 */
	public Map threadStates = new HashMap();

	/**
	 * Running byte count, increased by each DownloadThread as it writes.
	 */
	volatile int downloaded;
	/**
	 * * 下载地址 *
	 */
	String sourceUrl;

	/**
	 * 调用方传递过来的handler对象，用于发送消息
	 */
	Handler handler;

	/**
	 * savePath and fileName are joined directly, so savePath needs its own trailing separator.
	 */
	public Downloader(String sourceUrl, String savePath, String fileName,
			Handler handler) {
		this.sourceUrl = sourceUrl;
		this.savePath = savePath;
		this.handler = handler;
		this.fileName = fileName;

	}

	/**
	 * * 把资源下载到手机里 *
	 */
	public void start() {
		HttpURLConnection httpConn = null;

		try {
			// 创建objFile
			File objFile = new File(savePath + fileName);

			// 下载资源
			url = new URL(sourceUrl);

			httpConn = (HttpURLConnection) url.openConnection();

			httpConn.setRequestMethod("GET");
			httpConn.setConnectTimeout(5 * 1000);

			// 请求成功; without a content length the file can't be split into blocks.
			if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK && httpConn.getContentLength() >= 0) {

				// Split across three threads. For example, 10 bytes give blockLength 4 and start
				// offsets 0, 4 and 8.
				contentLength = httpConn.getContentLength();
				// 获取每条线程下载数据长度
				int blockLength = contentLength / 3 + 1;

				// Every state is put before a finishing thread can scan them.
				synchronized (threadStates) {
					for (int threadId = 0; threadId < 3; threadId++) {

						int startOffset = threadId * blockLength;
						// Each thread gets its own RandomAccessFile already positioned at its offset,
						// so the writes do not share a file pointer.
						outputFile = new RandomAccessFile(objFile, "rw");
						outputFile.seek(startOffset);
						// Thread ids run from 1 to 3. State 0 means not finished yet.
						threadStates.put(threadId + 1, 0);
						DownloadThread downloadThread = new DownloadThread(this,
								threadId + 1, startOffset, blockLength,
								outputFile);
						downloadThread.start();
					}
				}
			} else {

				// Message 2 reports an error; obj holds {sourceUrl, fileName}. Any other response
				// code, or no content length, starts no threads.
				Message errorMsg = handler.obtainMessage(2);
				String[] errorInfo = new String[2];
				errorInfo[0] = sourceUrl;
				errorInfo[1] = fileName;

				errorMsg.obj = errorInfo;

				handler.sendMessage(errorMsg);

			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed or timed-out size probe is reported as an error too.
			handler.sendMessage(handler.obtainMessage(2, new String[] { sourceUrl, fileName }));
		} finally {
			if (httpConn != null) {
				// This probe connection is only used for the size; the threads open their own.
				httpConn.disconnect();
			}
		}

	}

	/**
	 * @return the contentLength
	 */
	public int getContentLength() {
		return contentLength;
	}

	/**
	 * @return the downloaded
	 */
	public int getDownloaded() {
		return downloaded;
	}

}
