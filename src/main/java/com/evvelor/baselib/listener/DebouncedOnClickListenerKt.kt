/*
 * Installs on the view a click listener that forwards clicks to listener, ignoring repeats within
 * l milliseconds, 500 by default.
 */
@file:JvmName("DebouncedOnClickListenerKt")

package com.evvelor.baselib.listener

import android.view.View

/**
 * 给 viewClickListener
 * 防抖设置
 */
fun View.setOnDebouncedClickListener(l: Long = 500L, listener: View.OnClickListener) {
    this.setOnClickListener(object : DebouncedOnClickListener(l) {
        override fun onDebouncedClick(v: View?) {
            listener.onClick(v)
        }
    })
}
