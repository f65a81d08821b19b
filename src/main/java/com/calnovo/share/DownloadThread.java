/*
 * Downloads one block of a file for a Downloader. It requests the file from startOffset onward
 * with an HTTP Range header and writes at most blockLength bytes through its own RandomAccessFile,
 * which the caller has already positioned. Each chunk is added to the owner's downloaded count.
 * When done it records 1 or 2 under its id in owner.threadStates. The last thread to finish sends
 * message 1, or deletes the partial file and sends message 2 if any thread failed.
 */
package com.calnovo.share;

import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Iterator;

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
		// 本线程的结束状态：1 下载完毕，2 出错
		int state = 2;

		try {

			httpConn = (HttpURLConnection) owner.url.openConnection();

			httpConn.setRequestMethod("GET");

			// The range is open-ended and the loop below stops at blockLength. For example, with
			// length 10 and blockLength 4, the third thread starts at 8, gets 2 bytes, then end of
			// stream.
			httpConn.setRequestProperty("Range", "bytes=" + startOffset + "-");

			// A server that ignores the range sends the file from its first byte, which would be
			// written at this block's offset.
			if (httpConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("Range not served: " + httpConn.getResponseCode());
			}
			in = httpConn.getInputStream();
			byte data[] = new byte[4 * 1024];
			int hasRead = 0;
			// 读取网络数据，并写到本地文件

			while (hasRead < blockLength) {
				// Each read is capped at the bytes left in this block, e.g. 904 after 4096 of a
				// 5000-byte block, so no write spills into the next block.
				int read = in.read(data, 0, Math.min(data.length, blockLength - hasRead));
				if (read == -1) {
					// A stream that ends early leaves the loop, and the thread still records state
					// 1.
					break;
				}

				file.write(data, 0, read);
				hasRead += read;

				// downloaded is volatile, but += is a read then a write, so the threads add under
				// the owner's lock.
				synchronized (owner) {
					owner.downloaded += read;
				}
			}

			// 直到循环结束说明本线程已经下载完毕。
			state = 1;

		} catch (Exception e) {

			// 标记本线程下载出错（state 仍为 2）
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
					// Downloader opened a separate RandomAccessFile for each thread, so closing
					// this one leaves the others open.
					file.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}

			if (httpConn != null)

				httpConn.disconnect();
		}

		// The state is recorded and the states scanned under one lock. Only the last thread to
		// end finds no state at 0, so it alone sends the finished or the error message, once.
		synchronized (owner.threadStates) {
			owner.threadStates.put(threadId, state);

			Iterator stateItor = owner.threadStates.keySet().iterator();
			// 是否为最后一条下载完毕的线程
			boolean lastDownedTask = !owner.threadStates.containsValue(0);
			while (lastDownedTask && stateItor.hasNext()) {
				int tempId = (Integer) stateItor.next();
				if ((Integer) owner.threadStates.get(tempId) == 0) {// 发现还有没下载完毕的线程
					lastDownedTask = false;
					break;
				} else if ((Integer) owner.threadStates.get(tempId) == 2) {
					lastDownedTask = false;

					// 有线程下载出错（状态为2），删除文件
					if (owner.handler != null) {

						// Built by plain concatenation, as in Downloader; both the deletion and
						// the message happen only when handler is set.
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

					Message finishedMsg = owner.handler.obtainMessage(1);
					String[] finishedInfo = new String[2];
					finishedInfo[0] = owner.sourceUrl;
					finishedInfo[1] = owner.fileName;

					finishedMsg.obj = finishedInfo;

					owner.handler.sendMessage(finishedMsg);

				}
			}
		}

	}
}
