/*
 * Marker type for the listeners that loaders forward BLE results to.
 */
package com.evvelor.lpble.base

interface BleCmdListener
