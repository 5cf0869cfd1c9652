/*
 * Holds a no-op lambda that accepts any non-null value and discards it.
 */
package com.evvelor.jalrelia.home.viewmodel

val Bp2MainViewModelSaveBp2ProMeasureDataLambda = { it: Any ->
}
