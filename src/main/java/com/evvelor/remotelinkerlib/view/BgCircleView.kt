/*
 * A plain View subclass whose one- and two-argument constructors chain to the three-argument one.
 * That constructor passes the attribute set and default style attribute on to a private init hook.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BgCircleView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(
        attributeSet: AttributeSet?, defStyleAttr: Int
    ) {
    }
}
