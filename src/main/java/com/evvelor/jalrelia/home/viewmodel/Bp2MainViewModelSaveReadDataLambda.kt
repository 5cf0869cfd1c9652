/*
 * Holds a no-op lambda that accepts a String and ignores it entirely.
 */
package com.evvelor.jalrelia.home.viewmodel

val Bp2MainViewModelSaveReadDataLambda = { it: String ->
}
