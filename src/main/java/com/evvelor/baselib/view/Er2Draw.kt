/*
 * Wraps a mutable FloatArray; generated equality compares the array by reference.
 */
package com.evvelor.baselib.view

data class Er2Draw (var data: FloatArray)
