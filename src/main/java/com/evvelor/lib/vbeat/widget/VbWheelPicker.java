package com.evvelor.lib.vbeat.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * A wheel picker that can be stopped in the middle of a fling, so the two heart-rate wheels can be
 * kept apart while one of them is rebuilt.
 */
public class VbWheelPicker extends WheelPicker {

    public VbWheelPicker(Context context) {
        super(context);
    }

    public VbWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends any scroll at once, leaving the wheel on the item now under the indicator.
     */
    public void stopScroll() {
        setSelectedItemPosition(getCurrentItemPosition(), false);
    }
}
