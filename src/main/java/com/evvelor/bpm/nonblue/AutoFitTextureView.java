package com.evvelor.bpm.nonblue;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview of the OCR screen, sized to the preview's aspect ratio (as the B02 module's view).
 */
public class AutoFitTextureView extends com.evvelor.measure.b02.widget.AutoFitTextureView {

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
