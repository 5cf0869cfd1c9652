package com.evvelor.baselib.utils.http;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * A source that tells a listener how many bytes each read delivered, so a download can count its
 * progress.
 */
public class LengthTrackingSource extends ForwardingSource {

    public interface OnReadListener {
        void onRead(long bytes);
    }

    private final OnReadListener listener;

    public LengthTrackingSource(Source delegate, OnReadListener listener) {
        super(delegate);
        this.listener = listener;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        if (read > 0) listener.onRead(read);
        return read;
    }
}
