/*
 * These are the three states that HealthConnectManager.checkAvailability chooses between.
 */
package com.evvelor.baselib.user.fit.google

enum class HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED
}
