/*
 * Posts a click event with code 1014 on the default EventBus when invoked.
 */
package com.evvelor.bpw.fragment

import com.evvelor.bp.event.BpClickEvent

import org.greenrobot.eventbus.EventBus

object PostClick1014Action : () -> Unit {

    override fun invoke() {
        EventBus.getDefault().post(BpClickEvent(1014))
    }

}
