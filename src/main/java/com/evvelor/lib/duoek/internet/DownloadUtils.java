package com.evvelor.lib.duoek.internet;

import android.os.Handler;
import android.os.Message;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.evvelor.v2.utils.Logger;

import java.io.File;

/**
 * Downloads of firmware patches.
 */
public class DownloadUtils {

    /** Message what of a download's progress: arg1 is the patch type, arg2 its share (0..50) of the whole update. */
    public static final int MSG_DOWNLOAD_PROGRESS = 1004;

    /**
     * Downloads url to savePath and reports the progress to handler (what 1004). Two patches are downloaded per update,
     * so each reports up to 50 and their sum reaches 100 when both are done.
     */
    public static Callback.Cancelable downloadPatch(String url, String savePath, final int patchType, final Handler handler) {
        RequestParams params = new RequestParams(url);
        params.setAutoResume(false);
        params.setAutoRename(false);
        params.setSaveFilePath(savePath);
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                sendProgress(handler, patchType, 50);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d("DownloadUtils", "download failed: " + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // The last share (50) is sent once the file is complete.
                if (total > 0 && current < total) {
                    sendProgress(handler, patchType, (int) (current * 50 / total));
                }
            }
        });
    }

    private static void sendProgress(Handler handler, int patchType, int progress) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, patchType, progress);
        handler.sendMessage(msg);
    }
}
