/*
 * Buffers float wave samples in one shared list, dropping the oldest entries from the front so new
 * batches can keep being appended. Every method that changes the list locks on the list itself.
 */
package com.evvelor.lib.jalrelia.element;

import com.evvelor.lib.jalrelia.utils.LogTool;

import java.util.LinkedList;
import java.util.List;

public class O2DataPool {
    private List<Float> waveDateListPit = new LinkedList();

    public void addDataPit(List<Float> waveListDataPits) {
        synchronized (waveDateListPit) {
            // The size check runs before the add: with more than 250 values held, the oldest 200
            // go first, so 260 leaves 60 before the batch is appended. A large batch can still
            // push the size well past 250.
            if (waveDateListPit.size() > 250) {
                for (int i = 0; i < 200; i++) {
                    waveDateListPit.remove(0);
                }
            }
            this.waveDateListPit.addAll(waveListDataPits);

        }
        LogTool.d("waveDataListPit--:" + waveListDataPits.size());
    }

    public void removeData() {
        synchronized (waveDateListPit) {
            waveDateListPit.clear();
        }
    }

    public void removeDatapart() {
        synchronized (waveDateListPit) {
            // Trims to the newest 60 values, but only when at least 125 are held; 130 leaves 60,
            // while 124 is left untouched.
            int remove = waveDateListPit.size() - 60;
            if (waveDateListPit.size() >= 125)
                for (int i = 0; i < remove; i++) {
                    waveDateListPit.remove(0);
                }
        }
    }

    /**
     * Returns the live list itself, not a copy, so later additions and trims show through to the
     * caller.
     */
    public List<Float> getWaveDataListPit() {
        return waveDateListPit;
    }


}
