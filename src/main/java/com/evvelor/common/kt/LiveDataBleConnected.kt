/*
 * Declares a LiveData subclass with no members of its own, whose value type is the class itself.
 */
package com.evvelor.common.kt

import androidx.lifecycle.LiveData

class LiveDataBleConnected : LiveData<LiveDataBleConnected>()
