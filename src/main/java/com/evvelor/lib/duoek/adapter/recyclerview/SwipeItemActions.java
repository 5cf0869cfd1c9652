/*
 * Empty hooks for left and right action taps by row position; subclasses override only the ones
 * they need.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

public abstract class SwipeItemActions {
    public void onLeftClicked(int pos) {
    }

    public void onRightClicked(int pos) {
    }
}
