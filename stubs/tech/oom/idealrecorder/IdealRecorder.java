// Stand-in for IdealRecorder (tech.oom.idealrecorder.IdealRecorder): records PCM with AudioRecord on a background
// thread, reports data and volume on the main thread, and saves a WAV file when a path is set.
package tech.oom.idealrecorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IdealRecorder {

    public static final int ERROR_INIT = 1;
    public static final int ERROR_RECORD = 2;

    /** audioSource, sampleRate, audioFormat (AudioFormat.ENCODING_*), channelConfig (AudioFormat.CHANNEL_IN_*). */
    public static class RecordConfig {
        public int audioSource;
        public int sampleRate;
        public int audioFormat;
        public int channelConfig;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private RecordConfig config = new RecordConfig(1, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private String filePath;
    private StatusListener listener;
    private long maxRecordTime = 6000;
    private long volumeInterval = 200;
    private volatile boolean recording;

    private IdealRecorder() {
    }

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long millis) {
        this.maxRecordTime = millis;
        return this;
    }

    public IdealRecorder setVolumeInterval(long millis) {
        this.volumeInterval = Math.max(50, millis);
        return this;
    }

    public IdealRecorder setRecordFilePath(String path) {
        this.filePath = path;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean start() {
        if (recording) return false;
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "IdealRecorder").start();
        return true;
    }

    public void stop() {
        recording = false;
    }

    @SuppressLint("MissingPermission")
    private void record() {
        final RecordConfig c = config;
        int min = AudioRecord.getMinBufferSize(c.sampleRate, c.channelConfig, c.audioFormat);
        AudioRecord audio = null;
        try {
            if (min <= 0) throw new IllegalStateException("unsupported record config");
            audio = new AudioRecord(c.audioSource, c.sampleRate, c.channelConfig, c.audioFormat, min * 2);
            if (audio.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("AudioRecord not initialised");
            audio.startRecording();
        } catch (RuntimeException e) {
            recording = false;
            if (audio != null) audio.release();
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onRecordError(ERROR_INIT, "recorder init failed");
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStartRecording();
            }
        });
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        short[] buffer = new short[min / 2];
        long startAt = System.currentTimeMillis();
        long lastVolume = 0;
        while (recording && System.currentTimeMillis() - startAt < maxRecordTime) {
            final int read = audio.read(buffer, 0, buffer.length);
            if (read <= 0) continue;
            final short[] chunk = new short[read];
            System.arraycopy(buffer, 0, chunk, 0, read);
            ByteBuffer bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN);
            bytes.asShortBuffer().put(chunk);
            pcm.write(bytes.array(), 0, read * 2);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onRecordData(chunk, read);
                }
            });
            long now = System.currentTimeMillis();
            if (now - lastVolume >= volumeInterval) {
                lastVolume = now;
                double sum = 0;
                for (short s : chunk) sum += s * (double) s;
                final int volume = (int) (10 * Math.log10(Math.max(1, sum / read)));
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onVoiceVolume(volume);
                    }
                });
            }
        }
        recording = false;
        audio.stop();
        audio.release();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStopRecording();
            }
        });
        if (filePath != null) saveWav(pcm.toByteArray(), c);
    }

    private void saveWav(byte[] pcm, RecordConfig c) {
        final String path = filePath;
        int channels = c.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int byteRate = c.sampleRate * channels * 2;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(c.sampleRate).putInt(byteRate)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(h.array());
            out.write(pcm);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFileSaveSuccess(path);
                }
            });
        } catch (final IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onFileSaveFailed(String.valueOf(e.getMessage()));
                }
            });
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
