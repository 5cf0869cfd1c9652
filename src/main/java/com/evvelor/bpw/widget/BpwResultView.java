package com.evvelor.bpw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evvelor.bp.widget.BeBpResultView;

/**
 * The blood pressure scale of a BP2 Wi-Fi reading; drawn as BeBpResultView.
 */
public class BpwResultView extends BeBpResultView {

    public BpwResultView(Context context) {
        super(context);
    }

    public BpwResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BpwResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
