/*
 * Each attempt runs a plain HTTP GET and writes the whole response over savePath from the start.
 * The thread stops at the first attempt that reports success. Percentages go to the handler while
 * the data streams in, and a final 100 follows a complete stream.
 */
package com.evvelor.lib.jalrelia.internet;

import android.os.Handler;
import android.os.Message;

import com.evvelor.lib.jalrelia.utils.LogTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A thread that downloads one patch file to a path and reports the progress (0..100) to a handler
 * as message 1004, with the patch type in arg1 and the percentage in arg2. A failed attempt is
 * retried up to retryTimes times; interrupting the thread stops the download.
 */
public class FileDownloadTask extends Thread {

    /**
     * This has the same what value as DownloadUtils.MSG_DOWNLOAD_PROGRESS, but here arg2 runs to
     * 100, not 50, so a handler cannot tell the two senders apart by what.
     */
    private static final int MSG_DOWNLOAD_PROGRESS = 1004;

    private final String url;
    private final int retryTimes;
    private final String savePath;
    private final int patchType;
    private final Handler handler;

    public FileDownloadTask(String url, int retryTimes, String savePath, int patchType, Handler handler) {
        this.url = url;
        this.retryTimes = retryTimes;
        this.savePath = savePath;
        this.patchType = patchType;
        this.handler = handler;
    }

    @Override
    public void run() {
        // With retryTimes 2 there are at most three attempts, and a negative value makes none. The
        // interrupt check between attempts stops any further retries.
        for (int i = 0; i <= retryTimes && !isInterrupted(); i++) {
            if (download()) {
                return;
            }
        }
    }

    private boolean download() {
        HttpURLConnection conn = null;
        File file = new File(savePath);
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // getContentLength gives -1 when the server sends no length. Then no percentages are
            // sent, and only the final 100 arrives.
            int total = conn.getContentLength();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                long current = 0;
                int lastPercent = -1;
                int len;
                while ((len = in.read(buf)) != -1) {
                    if (isInterrupted()) {
                        // Returning true ends run without a retry. The partial file stays on disk
                        // and 100 is never sent.
                        return true;
                    }
                    out.write(buf, 0, len);
                    current += len;
                    if (total > 0) {
                        // For example, 2500 of 10000 bytes gives 25. The long multiply keeps
                        // current*100 from overflowing on large files.
                        int percent = (int) (current * 100 / total);
                        // Each percentage is sent once, and 100 is held back so that it only comes
                        // from the line after the loop.
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            sendProgress(percent);
                        }
                    }
                }
            }
            sendProgress(100);
            return true;
        } catch (Exception e) {
            LogTool.d("FileDownloadTask failed: " + e);
            return false;
        } finally {
            // The connection is disconnected after every attempt, whether it succeeded or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void sendProgress(int percent) {
        if (handler != null) {
            Message msg = handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, patchType, percent);
            handler.sendMessage(msg);
        }
    }
}
