/*
 * Holds AudioManager from the application context and reports changes to the music stream through
 * one receiver that is created on demand. registerReceiver and unregisterReceiver work as a pair,
 * and the receiver field makes each of them do nothing when repeated. Between those calls, each
 * volume broadcast for the music stream calls the listener with the raw stream index, not with the
 * percent. getCurrentMusicVolumePercent can be called at any time and does not need the receiver.
 */
package com.evvelor.remotelinkerlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Follows the music stream volume through the system's volume-changed broadcast. The percent is
 * the current volume of the music stream against its maximum.
 */
public class VolumeChangeObserver {

    /**
     * This is the broadcast the system sends when a stream's volume changes; the extra below names
     * which stream changed.
     */
    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context context;
    private final AudioManager audioManager;
    private VolumeChangeListener volumeChangeListener;
    private BroadcastReceiver receiver;

    public VolumeChangeObserver(Context context) {
        // The application context is kept so that the registered receiver does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    private int getCurrentMusicVolume() {
        // -1 marks a missing audio service, and getCurrentMusicVolumePercent turns it into -1.
        return audioManager == null ? -1 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private int getMaxMusicVolume() {
        // The fallback of 15 is only used when audioManager is null, and then the current volume
        // is -1, so the percent is -1 anyway.
        return audioManager == null ? 15 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 0 to 100; -1 when the audio service is not there.
     */
    public int getCurrentMusicVolumePercent() {
        int current = getCurrentMusicVolume();
        int max = getMaxMusicVolume();
        if (current < 0 || max <= 0) {
            return -1;
        }
        // Integer division rounds down: a volume of 7 out of 15 gives 700 / 15 = 46.
        return current * 100 / max;
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.volumeChangeListener = listener;
    }

    public void registerReceiver() {
        // A second call without unregisterReceiver does nothing, so at most one receiver is
        // registered.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (ACTION_VOLUME_CHANGED.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && volumeChangeListener != null) {
                    // Sends the raw index, for example 7 out of 15, not the percent.
                    volumeChangeListener.onVolumeChanged(getCurrentMusicVolume());
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ACTION_VOLUME_CHANGED));
    }

    public void unregisterReceiver() {
        if (receiver == null) {
            return;
        }
        try {
            // Throws IllegalArgumentException if the receiver is not registered; that case is
            // swallowed.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already gone
        }
        // Cleared so that a later registerReceiver registers a new receiver.
        receiver = null;
    }
}
