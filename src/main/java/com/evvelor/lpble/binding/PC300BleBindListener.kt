/*
 * Adds no members, so it offers only what BleBindListener declares.
 */
package com.evvelor.lpble.binding

interface PC300BleBindListener : BleBindListener {
}
