/*
 * Singleton function object that returns a new BodyFatDataAdapter on each call.
 */
package com.evvelor.jalrelia.history.weight

internal object AdapterInitializer : () -> BodyFatDataAdapter {
   override fun invoke(): BodyFatDataAdapter {
      return BodyFatDataAdapter()
   }
}
