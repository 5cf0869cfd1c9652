/*
 * A Boolean callback that ignores its result and does nothing.
 */
package com.evvelor.jalrelia.home

object HomeInitializeCallback: (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
