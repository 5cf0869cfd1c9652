/*
 * Defines three distinct byte constants, one of which is DeleteActionEvent's default type, and
 * JvmName sets the class name Java callers see.
 */
@file:JvmName("DeleteActionEventKt")

package com.evvelor.bp.event

const val DEL_TYPE_BP: Byte = 0x01

const val DEL_TYPE_ECG: Byte = 0x02

const val DEL_TYPE_BPM: Byte = 0x03
