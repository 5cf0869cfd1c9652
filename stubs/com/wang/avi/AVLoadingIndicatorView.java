// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView): a spinning loading indicator.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Shows at once without the fade-in that the library animates.
     */
    public void smoothToShow() {
        show();
    }

    /**
     * Hides at once without the library's fade-out.
     */
    public void smoothToHide() {
        hide();
    }
}
