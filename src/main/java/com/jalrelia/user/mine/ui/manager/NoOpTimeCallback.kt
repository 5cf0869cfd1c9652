/*
 * A time callback that ignores its value, for pickers that require one.
 */
package com.jalrelia.user.mine.ui.manager

internal object NoOpTimeCallback : (Long) -> Unit {

    override fun invoke(time: Long) {
    }
}
