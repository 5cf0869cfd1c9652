/*
 * Posts a click event with code 1015 on the default EventBus, and the base listener debounces
 * clicks using the value 500.
 */
package com.evvelor.bpw.fragment

import android.view.View

import com.evvelor.bp.event.BpClickEvent
import com.evvelor.bp.widget.listener.DebouncedOnClickListener

import org.greenrobot.eventbus.EventBus

class PostClick1015Listener : DebouncedOnClickListener(500) {

    override fun onDebouncedClick(v: View?) {
        EventBus.getDefault().post(BpClickEvent(1015))
    }

}
