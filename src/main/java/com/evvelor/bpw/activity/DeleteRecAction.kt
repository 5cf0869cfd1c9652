/*
 * A callback object whose invoke does nothing.
 */
package com.evvelor.bpw.activity

object DeleteRecAction : Function0<Unit> {
        override fun invoke() {}
    }
