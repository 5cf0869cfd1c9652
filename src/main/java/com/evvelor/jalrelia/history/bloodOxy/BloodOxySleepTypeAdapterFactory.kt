/*
 * Factory function that returns a new BoSleepDataTypeAdapter on each call.
 */
package com.evvelor.jalrelia.history.bloodOxy

  val BloodOxySleepTypeAdapterFactory = fun(): BoSleepDataTypeAdapter {
      return BoSleepDataTypeAdapter()
  }
