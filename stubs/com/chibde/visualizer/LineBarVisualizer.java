// Stand-in for chibde audio-visualizer (com.chibde.visualizer.LineBarVisualizer): draws the waveform of a player's
// audio session as vertical bars.
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class LineBarVisualizer extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 50;
    private byte[] bytes;
    private Visualizer visualizer;

    public LineBarVisualizer(Context context) {
        this(context, null);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLUE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Number of bars (10..256). */
    public void setDensity(float density) {
        this.density = Math.max(10, Math.min(256, density));
        invalidate();
    }

    /** Follows the audio of this MediaPlayer session; a session that cannot be opened draws nothing. */
    public void setPlayer(int audioSessionId) {
        release();
        try {
            visualizer = new Visualizer(audioSessionId);
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                    bytes = waveform;
                    postInvalidate();
                }

                @Override
                public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            visualizer = null;
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null || bytes.length == 0) return;
        int bars = (int) density;
        float barWidth = getWidth() / (float) bars;
        paint.setStrokeWidth(Math.max(1f, barWidth * 0.6f));
        float mid = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            int idx = (int) (i * (bytes.length / (float) bars));
            float amp = Math.abs((bytes[idx] & 0xFF) - 128) / 128f * mid;
            float x = i * barWidth + barWidth / 2f;
            canvas.drawLine(x, mid - amp, x, mid + amp, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
