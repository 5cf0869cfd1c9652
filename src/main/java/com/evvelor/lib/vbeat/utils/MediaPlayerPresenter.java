package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音视频播放控制工具
 *
 */
public class MediaPlayerPresenter {

    private AssetManager asset;
    private String fileName;
    /**
     * 媒体播放器
     */
    private final MediaPlayer player = new MediaPlayer();

    private MediaPlayerPresenter(Context context) {
        asset = context.getAssets();
        init();
    }

    /**
     * Volatile lets the double-checked lock in getInstance publish only a fully built instance.
     */
    private static volatile MediaPlayerPresenter mediaPlayerPresenter;

    /**
     * 获取控制器实例
     */
    public static MediaPlayerPresenter getInstance(Context context) {
        // Only the first caller's context supplies the assets. Contexts passed later are ignored.
        if (mediaPlayerPresenter == null) {
            synchronized (MediaPlayerPresenter.class) {
                if (mediaPlayerPresenter == null) {
                    mediaPlayerPresenter = new MediaPlayerPresenter(context);
                }
            }
        }
        return mediaPlayerPresenter;
    }

    private void init() {
        // The name is set before loading, so a failed load still takes the replay branch for this
        // file.
        fileName = "ecg.wav";
        try {
            AssetFileDescriptor fileDescriptor = asset.openFd("ecg.wav");
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The player no longer needs the descriptor once setDataSource returns.
            fileDescriptor.close();
            player.prepare();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void playVoice() {
        playVoice("ecg.wav");
    }

    /**
     * 播放音频
     *
     * @param fileName 文件名
     */
    public void playVoice(String fileName) {
        // The same file is already prepared, so rewinding to 0 replays it without reloading.
        if (fileName.equals(this.fileName)) {
            player.seekTo(0);
            player.start();
        } else {
            // The player must be reset before it can take a new data source.
            player.reset();
            this.fileName = fileName;
            try {
                AssetFileDescriptor fileDescriptor = asset.openFd(fileName);
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                player.prepare();
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            player.start();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }
}
