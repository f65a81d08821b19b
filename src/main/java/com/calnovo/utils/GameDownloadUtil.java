/*
 * Downloads one HTTP resource into fileDir + fileName using three threads, each fetching its own
 * byte range and writing it through a separate RandomAccessFile on the same file. downloadFile
 * learns the length with a GET on the calling thread, records each thread as started in the shared
 * threadStatus map, and launches the DownloadThread instances; each thread then stores its finish
 * status in that map under the same lock. The last thread to finish posts
 * DWONLOAD_THREAD_FINISH_OK or DWONLOAD_THREAD_FINISH_ERROR to the handler, with obj set to
 * {urlStr, fileName}. totalReadSize grows as bytes arrive, so polling it against getFileSize gives
 * progress.
 */
package com.calnovo.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class GameDownloadUtil {

    public static final int DWONLOAD_THREAD_START = 0;
    public static final int DWONLOAD_THREAD_FINISH_OK = 1;
    public static final int DWONLOAD_THREAD_FINISH_ERROR = 2;
    public static final int FILE_URL_LAST_NAME_HAVE_SUFFIX = 0;
    public static final int FILE_URI_LAST_NAME_NO_SUFFIX = 1;
    public static final int FILE_URL_MD5_NAME_HAVE_SUFFIX = 2;
    public static final int FILE_URL_MD5_NAME_NO_SUFFIX = 3;
    /*
    * THREADSIZE：线程数
    * fileSize：下载文件总大小
    * totalReadSize：已经下载完的总字节数
    * */
    private static final int THREADSIZE = 3;
    private int fileSize;
    /**
     * volatile so that callers polling getTotalReadSize see updates made by the download threads;
     * the increment itself is still locked because += is not atomic.
     */
    private volatile int totalReadSize;
    private String urlStr;
    private String fileDir = null;
    private String fileName;
    private Handler handler;
    private URL url = null;
    private RandomAccessFile randomFile = null;
    /**
     * Maps thread IDs 1 to 3 to a DWONLOAD_THREAD_* status; within this class, both downloadFile
     * and every DownloadThread lock on this map before touching it.
     */
    public Map<Integer, Integer> threadStatus = new HashMap<>();

    public GameDownloadUtil(String urlStr, String fileDir, int type, Handler handler) {
        this.urlStr = urlStr;
        this.fileDir = fileDir;
        this.handler = handler;
        try {
            switch (type) {
                case FILE_URL_LAST_NAME_HAVE_SUFFIX:
                    fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1);
                    break;
                case FILE_URI_LAST_NAME_NO_SUFFIX:
                    fileName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.lastIndexOf("."));
                    break;
                case FILE_URL_MD5_NAME_HAVE_SUFFIX:
                    fileName = GameMD5EncodeUtil.getMd5Value(urlStr) + urlStr.substring(urlStr.lastIndexOf("."));
                    break;
                case FILE_URL_MD5_NAME_NO_SUFFIX:
                    fileName = GameMD5EncodeUtil.getMd5Value(urlStr);
                    break;
                default:
                    fileName = GameMD5EncodeUtil.getMd5Value(urlStr);
                    break;
            }
        } catch (Exception e) {
            fileName = GameMD5EncodeUtil.getMd5Value(urlStr);
            e.printStackTrace();
        }
    }

    public GameDownloadUtil(String urlStr, String fileDir, String fileName, Handler handler) {
        this.urlStr = urlStr;
        this.fileDir = fileDir;
        this.handler = handler;
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getTotalReadSize() {
        return totalReadSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setTotalReadSize(int totalReadSize) {
        this.totalReadSize = totalReadSize;
    }

    public void downloadFile() {
        HttpURLConnection conn = null;
        try {
            // fileDir and fileName are joined with no separator, so fileDir must already end with
            // one.
            File file = new File(fileDir + fileName);
            url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK && conn.getContentLength() >= 0) {//请求服务器数据成功，且知道文件大小
                fileSize = conn.getContentLength();
                // The +1 makes three blocks cover the whole length: 1000 bytes gives a block of
                // 334 and starts of 0, 334 and 668, so the last thread reads only the 332 bytes
                // left before its stream ends.
                int block = fileSize / THREADSIZE + 1;//设置每条线程下载文件的大小
                synchronized (threadStatus) {//所有线程的状态都放入后，结束的线程才能检查
                    for (int i = 0; i < THREADSIZE; i++) {
                        int startPosition = i * block;//设置线程开始下载的位置
                        // Each thread gets its own handle, already positioned at its start, so the
                        // threads never share a file pointer; each thread closes its own handle
                        // when it is done.
                        randomFile = new RandomAccessFile(file, "rw");
                        randomFile.seek(startPosition);
                        threadStatus.put(i + 1, DWONLOAD_THREAD_START);
                        new DownloadThread(i + 1, startPosition, block, randomFile).start();
                    }
                }
            } else {
                Message message = handler.obtainMessage(DWONLOAD_THREAD_FINISH_ERROR);
                message.obj = new String[]{urlStr, fileName};
                handler.sendMessage(message);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(DWONLOAD_THREAD_FINISH_ERROR, new String[]{urlStr, fileName}));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private class DownloadThread extends Thread {
        private int startPosition = 0;
        private int block = 0;
        private int threadID = 0;
        private RandomAccessFile file = null;

        public DownloadThread(int id, int position, int block, RandomAccessFile file) {
            startPosition = position;
            this.block = block;
            threadID = id;
            this.file = file;
        }

        public void run() {
            HttpURLConnection conn = null;
            InputStream inputStream = null;
            int finishStatus = DWONLOAD_THREAD_FINISH_ERROR;//本线程的结束状态
            try {
                int readSize = 0;//记录本线程已读取的大小
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Asks for everything from startPosition onward; the loop below stops after block
                // bytes, so the open-ended range needs no end offset.
                conn.setRequestProperty("Range", "bytes=" + startPosition + "-");
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {//服务器不支持分段时会从文件头发送
                    throw new IOException("Range not served: " + conn.getResponseCode());
                }
                inputStream = conn.getInputStream();
                byte[] buf = new byte[4096];
                int len = -1;
                // Each read is capped at the bytes left in this block, so a thread never writes
                // past its block into the next thread's region, even though the server keeps
                // sending.
                while (readSize < block && (len = inputStream.read(buf, 0, Math.min(buf.length, block - readSize))) != -1) {
                    file.write(buf, 0, len);
                    readSize += len;
                    synchronized (GameDownloadUtil.this) {
                        totalReadSize += len;
                    }
                }
                // Also reached when the stream ends before block bytes, which is expected for the
                // last thread; any exception skips this line and leaves the ERROR status in place.
                finishStatus = DWONLOAD_THREAD_FINISH_OK;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs after the streams, handle and connection are closed, so by the time the last
            // thread reports, every thread's handle has been closed.
            synchronized (threadStatus) {
                threadStatus.put(threadID, finishStatus);

                // only the last finishing thread reports; an error in any thread discards the file
                if (threadStatus.containsValue(DWONLOAD_THREAD_START)) {
                    return;
                }
                for (Integer id : threadStatus.keySet()) {
                    int status = threadStatus.get(id);
                    if (status == DWONLOAD_THREAD_START) {
                        return;
                    } else if (status == DWONLOAD_THREAD_FINISH_ERROR) {
                        // With no handler, an error leaves the partial file in place and nothing
                        // is reported.
                        if (handler != null) {
                            File temp = new File(fileDir + fileName);
                            if (temp.exists()) {
                                temp.delete();
                            }
                            Message message = handler.obtainMessage(DWONLOAD_THREAD_FINISH_ERROR);
                            message.obj = new String[]{urlStr, fileName};
                            handler.sendMessage(message);
                        }
                        return;
                    }
                }

                if (handler != null) {
                    Message message = handler.obtainMessage(DWONLOAD_THREAD_FINISH_OK);
                    message.obj = new String[]{urlStr, fileName};
                    handler.sendMessage(message);
                }
            }
        }
    }
}
