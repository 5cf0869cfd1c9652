/*
 * Holds a factory function that returns a new BoMultiAdapter on each call.
 */
package com.evvelor.jalrelia.history.bloodOxy

val BloodOxyAdapterFactory = fun(): BoMultiAdapter {
      return BoMultiAdapter()
  }
