/*
 * Wave view variant that, under either constructor, runs the parent's initGestureDetector once the
 * parent constructor has finished.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.util.AttributeSet;

public class OxiWaveView extends RTWaveView {

    public OxiWaveView(Context context, RTWaveView.WaveViewParameters parameters) {
        super(context, parameters);
        initGestureDetector(context);
    }

    public OxiWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }
}
