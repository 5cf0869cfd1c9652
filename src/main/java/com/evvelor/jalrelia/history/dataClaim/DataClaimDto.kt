/*
 * Mutable record of one claimable measurement, with defaults so it can be built empty.
 */
package com.evvelor.jalrelia.history.dataClaim

class DataClaimDto() {
    var serviceId: Long = 0
    var dataType: Int = 0
    var isSelect: Boolean = false
    var value: String = ""
    var unit: String = ""
    var createdTime: Long = 0
    var deviceName: String = ""
}
