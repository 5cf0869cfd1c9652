package com.welsanex.blepro.base

object LpWorkManager {
    /** Whether the phone may ask for the 2M PHY (set by the service from the adapter's abilities). */
    @JvmStatic
    var support2MPhy = false
}
