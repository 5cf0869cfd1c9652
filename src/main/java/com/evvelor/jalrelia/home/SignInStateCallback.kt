/*
 * Records the new agreement as checked only when agreed is true; false changes nothing.
 */
package com.evvelor.jalrelia.home

import com.evvelor.baselib.user.LoginHelper

object SignInStateCallback: (Boolean) -> Unit {

    override fun invoke(agreed: Boolean) {
        if (agreed) {
            LoginHelper.updateNewAgreementChecked(true)
        }
    }
}
