/*
 * Supplies a new, empty untyped MutableLiveData each time it is invoked.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.MutableLiveData

val LastBleDataFactory : () -> MutableLiveData<Any> = { MutableLiveData<Any>() }
