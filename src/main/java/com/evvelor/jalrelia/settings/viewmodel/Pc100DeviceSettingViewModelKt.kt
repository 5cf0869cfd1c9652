/*
 * Declares a string tag constant; the JvmName sets the Java facade class name.
 */
@file:JvmName("Pc100DeviceSettingViewModelKt")

package com.evvelor.jalrelia.settings.viewmodel

const val TAG_PC100_SETTING_VIEW_MODEL = "tag_pc100_setting_view_model"
