/*
 * Declares a single top-level string constant for use as a tag.
 */
package com.evvelor.jalrelia.settings.viewmodel

const val TAG_ER1_SETTING_VIEW_MODEL = "tag_er1_setting_view_model"
