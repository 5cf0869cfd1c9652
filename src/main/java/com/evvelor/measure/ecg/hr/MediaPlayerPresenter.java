/*
 * Plays short sound files from the app's assets through one shared MediaPlayer, held by a
 * process-wide singleton. Construction loads ecg.wav and prepares it in the background. playVoice
 * either restarts the loaded file from the beginning, or resets the player and prepares a
 * different asset before starting it. release frees the player.
 */
package com.evvelor.measure.ecg.hr;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

public class MediaPlayerPresenter {
    private final MediaPlayer player;
    private String fileName;//voice file name
    private AssetManager asset;

    /**
     * volatile lets the unsynchronised first null check in getInstance see a fully built instance.
     */
    private static volatile MediaPlayerPresenter mediaPlayerPresenter = null;

    /**
     * Only the first call's context is used; it supplies the AssetManager kept for all later
     * loads.
     */
    public static MediaPlayerPresenter getInstance(Context context) {
        if (mediaPlayerPresenter == null) {
            synchronized (MediaPlayerPresenter.class) {
                if (mediaPlayerPresenter == null) {
                    mediaPlayerPresenter = new MediaPlayerPresenter(context);
                }
            }
        }
        return mediaPlayerPresenter;
    }

    private MediaPlayerPresenter(Context context) {
        player = new MediaPlayer();
        asset = context.getAssets();
        init();
    }


    private void init() {
        //Default voice file
        fileName = "ecg.wav";

        //Application asset directory file
        try {
            AssetFileDescriptor fd = asset.openFd(fileName);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The descriptor can be closed once setDataSource has returned.
            fd.close();
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void playVoice() {

        playVoice("ecg.wav");
    }

    public void playVoice(String fileName) {
        LogUtils.d("playVoice");
        // For the file already loaded, seekTo(0) restarts it; this assumes preparation has
        // finished.
        if (fileName.equals(this.fileName)) {
            player.seekTo(0);
            player.start();
        } else {
            // reset returns the player to its idle state, where a new data source is accepted.
            player.reset();
            this.fileName = fileName;
            try {
                AssetFileDescriptor ad = asset.openFd(fileName);
                player.setDataSource(ad.getFileDescriptor(), ad.getStartOffset(), ad.getLength());
                ad.close();
                // Prepares synchronously, so start below can run right away.
                player.prepare();
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            player.start();

        }
    }


    public void release() {
        if (player != null)
            player.release();
    }
}
