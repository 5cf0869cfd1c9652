/*
 * Callback taking one untyped value; NoteEditDialog passes it the trimmed note.
 */
package com.evvelor.measure.b02;

public interface NoteInterface {
    public void operate(Object o);

}
