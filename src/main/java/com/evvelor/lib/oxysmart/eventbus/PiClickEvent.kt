package com.evvelor.lib.oxysmart.eventbus

/**
 * The PI value of a dashboard was tapped; the home screen explains PI.
 */
data class PiClickEvent(val msg: String)
