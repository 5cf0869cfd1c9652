// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView): a full-width popup that slides up from the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        // This stub gives 0, while the library's class returns its own container layout resource;
        // here initPopupContent builds the container in code instead.
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        // The library's BottomPopupView holds its content in a SmartDragLayout that can be dragged
        // down to dismiss; nothing in this stub reads enableDrag.
        bottomPopupContainer = new LimitFrameLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bottomPopupContainer, lp);
        setPopupContentView(bottomPopupContainer);
        inflateImpl(bottomPopupContainer);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    /** Slides the content up from below the window's bottom edge. */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getPopupContentView(), getAnimationDuration()) {
            private float offset() {
                int h = targetView.getHeight();
                return h > 0 ? h : getResources().getDisplayMetrics().heightPixels;
            }

            @Override
            public void initAnimator() {
                if (targetView != null) targetView.setTranslationY(offset());
            }

            @Override
            public void animateShow() {
                if (targetView != null) targetView.animate().translationY(0f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                if (targetView != null) targetView.animate().translationY(offset()).setDuration(animationDuration).start();
            }
        };
    }
}
