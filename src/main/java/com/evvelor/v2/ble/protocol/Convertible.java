/*
 * Implemented by types that can serialize themselves into a byte array.
 */
package com.evvelor.v2.ble.protocol;

public interface Convertible {
    byte[] convert2Data();
}
