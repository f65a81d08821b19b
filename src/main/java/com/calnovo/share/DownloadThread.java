package com.calnovo.share;

import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Iterator;

/**
 * Downloads one block of the file from its start offset and records its state in
 * owner.threadStates: 0 running, 1 done, 2 failed.
 */
final class DownloadThread extends Thread {

	private int startOffset;
	private int blockLength;
	private int threadId;
	private RandomAccessFile file;
	final Downloader owner;

	public DownloadThread(Downloader downloader, int threadId,
			int startOffset, int blockLength, RandomAccessFile file) {

		this.owner = downloader;

		this.threadId = threadId;
		this.startOffset = startOffset;
		this.blockLength = blockLength;
		this.file = file;
	}

	@Override
	public void run() {
		InputStream in = null;
		HttpURLConnection httpConn = null;

		try {

			httpConn = (HttpURLConnection) (owner.url.openConnection());

			httpConn.setRequestMethod("GET");

			// An open-ended range starting at this block's offset; the loop below decides when to
			// stop.
			httpConn.setRequestProperty("Range", "bytes=" + startOffset + "-");

			in = httpConn.getInputStream();
			byte data[] = new byte[4 * 1024];
			int hasRead = 0;
			// 读取网络数据，并写到本地文件

			while (hasRead < blockLength) {
				int read = in.read(data, 0, Math.min(data.length, blockLength - hasRead));
				if (read == -1) {
					break;
				}

				file.write(data, 0, read);
				hasRead += read;

				owner.downloaded += read;
			}

			// 直到循环结束说明本线程已经下载完毕。
			owner.threadStates.put(threadId, 1);

			// Only a thread that finds every state at 1 sends the finished message, so it is sent
			// once, by the last thread to finish.
			Iterator stateItor = owner.threadStates.keySet().iterator();
			// 是否为最后一条下载完毕的线程
			boolean lastDownedTask = true;
			while (stateItor.hasNext()) {
				int tempId = (Integer) stateItor.next();
				if ((Integer) (owner.threadStates.get(tempId)) == 0) {// 发现还有没下载完毕的线程
					lastDownedTask = false;
					break;
				} else if ((Integer) (owner.threadStates.get(tempId)) == 2) {
					lastDownedTask = false;

					// 有线程下载出错（状态为2），删除文件
					if (owner.handler != null) {

						File unfinishedFile = new File(owner.savePath
								+ owner.fileName);

						if (unfinishedFile.exists())
							unfinishedFile.delete();

						Message errorMsg = owner.handler.obtainMessage(2);
						String[] errorInfo = new String[2];
						errorInfo[0] = owner.sourceUrl;
						errorInfo[1] = owner.fileName;
						errorMsg.obj = errorInfo;

						owner.handler.sendMessage(errorMsg);

					}

					break;

				}
			}

			// 如果满足上述条件所有线程下载完毕
			if (lastDownedTask) {

				if (owner.handler != null) {

					// Message 1 means the whole file is done; obj holds {sourceUrl, fileName}.
					Message finishedMsg = owner.handler.obtainMessage(1);
					String[] finishedInfo = new String[2];
					finishedInfo[0] = owner.sourceUrl;
					finishedInfo[1] = owner.fileName;

					finishedMsg.obj = finishedInfo;

					owner.handler.sendMessage(finishedMsg);

				}
			}

		} catch (Exception e) {

			// 标记本线程下载出错
			owner.threadStates.put(threadId, 2);

			e.printStackTrace();

		} finally {

			if (in != null)
				try {
					in.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			if (file != null)
				try {
					// Closing this thread's own RandomAccessFile does not affect the other
					// threads' handles.
					file.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}

			if (httpConn != null)

				httpConn.disconnect();
		}

	}
}
