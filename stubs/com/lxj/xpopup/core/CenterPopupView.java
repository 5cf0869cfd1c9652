// Stand-in for XPopup 2.x (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        // This stub gives 0, while the library's class returns its own centre container layout
        // resource; here initPopupContent builds the container in code.
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new LimitFrameLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(centerPopupContainer, lp);
        setPopupContentView(centerPopupContainer);
        inflateImpl(centerPopupContainer);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /** Defaults to 80% of the screen width when the builder sets none. */
    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return super.getPopupWidth();
    }

    @Override
    protected int getPopupHeight() {
        return super.getPopupHeight();
    }

    /** Fades and scales the content in from 85%. */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getPopupContentView(), getAnimationDuration()) {
            @Override
            public void initAnimator() {
                if (targetView == null) return;
                targetView.setAlpha(0f);
                targetView.setScaleX(0.85f);
                targetView.setScaleY(0.85f);
            }

            @Override
            public void animateShow() {
                if (targetView != null)
                    targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                if (targetView != null)
                    targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(animationDuration).start();
            }
        };
    }
}
