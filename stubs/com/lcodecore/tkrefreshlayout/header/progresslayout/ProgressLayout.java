// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout): a
// spinner header.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progress;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain indeterminate ProgressBar replaces the library's circular spinner, and pulling
        // here only fades and rotates it.
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        progress.setAlpha(Math.min(1f, fraction));
        progress.setRotation(fraction * 360f);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progress.setAlpha(1f);
    }

    @Override
    public void reset() {
        progress.setAlpha(0f);
    }
}
