/*
 * A year-and-month callback that does nothing with either value.
 */
package com.jalrelia.user.mine.ui.manager

internal object NoOpYearMonthCallback : (Int, Int) -> Unit {

    override fun invoke(year: Int, month: Int) {
    }
}
