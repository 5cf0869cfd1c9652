package com.evvelor.baselib.mvvm.home

/**
 * Keeping the tag in one constant gives every user the same spelling.
 */
const val TAG_HOME_VIEW_MODEL = "tag_home_view_model"
