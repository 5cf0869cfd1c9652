/*
 * Contract for objects that expose their values as an array of boxed Float values.
 */
package com.evvelor.lib.jalrelia.element;

public interface GeneralData {
    public Float[] getDatas();
}
