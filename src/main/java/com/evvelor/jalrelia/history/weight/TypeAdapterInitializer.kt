/*
 * Singleton function object that returns a new BodyFatTypeAdapter on each call.
 */
package com.evvelor.jalrelia.history.weight

internal object TypeAdapterInitializer : () -> BodyFatTypeAdapter {
   override fun invoke(): BodyFatTypeAdapter {
      return BodyFatTypeAdapter()
   }
}
