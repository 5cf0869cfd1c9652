/*
 * Callback that takes one untyped value; NoteEditDialog passes it the trimmed note String.
 */
package com.evvelor.bpm.nonblue;

public interface NoteInterface {
    void operate(Object obj);
}
