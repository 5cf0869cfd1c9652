/*
 * Empty class with no fields or methods, carrying no data.
 */
package com.evvelor.baselib.data.ecgai;

public class EcgRecordItemUmMarker {
}
