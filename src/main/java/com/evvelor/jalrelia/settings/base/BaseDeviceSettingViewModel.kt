package com.evvelor.jalrelia.settings.base

const val TAG_SETTING_VIEW_MODEL = "tag_setting_view_model"
