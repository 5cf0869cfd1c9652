/*
 * Process-wide singleton that plays audio assets through one MediaPlayer, which is created once
 * per instance and reused. Construction loads and prepares ecg.wav. playVoice restarts from the
 * beginning when the requested name matches the loaded one; otherwise it resets the player, loads,
 * prepares and starts the new asset. fileName records what is currently loaded and becomes null
 * after a failed load, so the next call reloads. release frees the player and clears the
 * singleton, so the next getInstance builds a new instance.
 */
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

    private static volatile MediaPlayerPresenter mediaPlayerPresenter;

    /**
     * 获取控制器实例
     */
    public static MediaPlayerPresenter getInstance(Context context) {
        // Double-checked locking on the volatile field; the context is used only when the instance
        // is first created, and later calls ignore it.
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
        // The name is set only after a successful load, so a failed load reloads on the next play.
        try {
            AssetFileDescriptor fileDescriptor = asset.openFd("ecg.wav");
            try {
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            // prepare is synchronous and returns once the player is ready to start.
            player.prepare();
            fileName = "ecg.wav";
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
        // A null fileName argument throws NullPointerException here.
        if (fileName.equals(this.fileName)) {
            player.seekTo(0);
            player.start();
        } else {
            // reset returns the player to the idle state, which setDataSource requires when a
            // source is already set.
            player.reset();
            // The name is recorded before loading, so the catch below must clear it to force a
            // reload next time.
            this.fileName = fileName;
            try {
                AssetFileDescriptor fileDescriptor = asset.openFd(fileName);
                try {
                    player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                } finally {
                    fileDescriptor.close();
                }
                player.prepare();
                player.start();
            } catch (IOException | IllegalArgumentException e) {
                this.fileName = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (player != null) {
            // After this call the player cannot be used again, so this instance must not play any
            // more.
            player.release();
        }
        synchronized (MediaPlayerPresenter.class) {
            // Only clears the field while it still refers to this instance, so a newer instance is
            // not dropped.
            if (mediaPlayerPresenter == this) {
                mediaPlayerPresenter = null;
            }
        }
    }
}
