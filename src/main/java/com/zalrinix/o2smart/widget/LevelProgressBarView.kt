package com.zalrinix.o2smart.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal download progress, 0 to 100.
 */
class LevelProgressBarView : ProgressBar {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.progressBarStyleHorizontal) {
        isIndeterminate = false
        max = 100
    }
}
