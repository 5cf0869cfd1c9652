/*
 * Listens for the system volume-changed broadcast and, for changes to the music stream only,
 * passes the current music volume to one listener. registerReceiver makes a single receiver and
 * registers it on the application context, and unregisterReceiver removes it again, so the two
 * calls go in pairs. A second register before an unregister is ignored. The listener can be set or
 * replaced at any time, because the receiver reads the field anew on each broadcast.
 */
package com.evvelor.lib.jalrelia.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Reports changes of the music stream volume to one listener while registered.
 */
public class VolumeChangeObserver {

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
        // The application context is kept, so the observer holds no activity, and both
        // registration and unregistration go through this same context.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The music stream volume; -1 when the audio service is not there.
     */
    public int getCurrentMusicVolume() {
        return audioManager == null ? -1 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.volumeChangeListener = listener;
    }

    public void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // The stream-type extra defaults to -1 when it is missing, which never equals
                // STREAM_MUSIC, so such broadcasts are dropped.
                if (ACTION_VOLUME_CHANGED.equals(intent.getAction())
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
                        && volumeChangeListener != null) {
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
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already gone
        }
        // Cleared even when unregistering threw, so a later registerReceiver registers a fresh
        // receiver.
        receiver = null;
    }
}
