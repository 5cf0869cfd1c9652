// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.FullScreenPopupView): a popup whose content fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Builds the container in code, where XPopup inflates its own full-screen layout resource.
     */
    @Override
    protected void initPopupContent() {
        fullPopupContainer = new FrameLayout(getContext());
        addView(fullPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPopupContentView(fullPopupContainer);
        inflateImpl(fullPopupContainer);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
