package com.evvelor.checkpod.widget.listener;

/**
 * Click listener of the Checkme Pod screens that ignores repeat clicks within the given interval:
 * the BP module's DebouncedOnClickListener.
 */
public abstract class DebouncedOnClickListener extends com.evvelor.bp.widget.listener.DebouncedOnClickListener {

    public DebouncedOnClickListener(long minimumIntervalMillis) {
        super(minimumIntervalMillis);
    }
}
