/*
 * Error callback for event fetches; the throwable it receives is not acted on.
 */
package com.evvelor.jalrelia.history.ecg

internal class EcgEventErrorHandler() {
    suspend operator fun invoke(t: Throwable){

    }

}
