/*
 * Holds a private lambda that takes no arguments and does nothing.
 */
package com.evvelor.jalrelia.history

private val EmptyVipTransformAction = { }
