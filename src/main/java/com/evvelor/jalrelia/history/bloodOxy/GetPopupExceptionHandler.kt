/*
 * Accepts a thrown error as a suspending callback; its body performs no action.
 */
package com.evvelor.jalrelia.history.bloodOxy

class GetPopupExceptionHandler() {
    suspend operator fun invoke(
        ex: Throwable,
    ) {
    }

}
