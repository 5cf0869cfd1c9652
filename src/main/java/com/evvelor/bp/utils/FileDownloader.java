/*
 * Starts an xUtils HTTP GET that saves a URL's body to a given file and passes the saved File to
 * the listener once the download succeeds. Only onSuccess reaches the caller; progress is just
 * logged, and the other callback states are left empty.
 */
package com.evvelor.bp.utils;

import android.content.Context;
import android.util.Log;

import com.evvelor.baselib.utils.http.DownloadUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件下载类
 *
 */
public class FileDownloader {

    /**
     * 文件下载类
     * @param context 上下文
     * @param strURL 下载的url
     * @param saveFile 保存的file
     * @param listener 下载完成后的回调
     * @return 可取消的CancelableCallback
     */
    public static Callback.Cancelable downloadFile(Context context, String strURL, File saveFile, final DownloadUtils.OnSuccessListener listener) {

        RequestParams params = new RequestParams(strURL);
        // With resume on, a partly written file at saveFile can be continued; with rename off, the
        // result always lands at saveFile's exact path.
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        params.setAutoRename(false);//设置是否根据头信息自动命名文件
        params.setSaveFilePath(saveFile.getAbsolutePath());

        Callback.CommonCallback commonCallback = new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // listener is called directly, so callers must pass a non-null one.
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
                // The percent is current*100.0/total cast to int, so 512 of 2048 bytes logs 25.
                Log.d("FileDownloader","destFile.getAbsolutePath() onLoading progress == "+(int) ((current*100.0)/total));
            }
        };
        // The anonymous class already is a ProgressCallback<File>; the cast only restores that
        // static type for the get call.
        Callback.ProgressCallback<File> requestCallback = (Callback.ProgressCallback<File>) commonCallback;
        // The returned Cancelable lets the caller abort the running request.
        Callback.Cancelable cancelable = x.http().get(params, requestCallback);
        return cancelable;
    }

}
