/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvelor.lib.pc100.objs;

public class PcBpData_$$ExternalSynthetic0 {
}
