// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PositionPopupView): a popup placed at the builder's offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {

    protected FrameLayout positionPopupContainer;

    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        // This stub gives 0, while the library's class returns its own container layout resource;
        // initPopupContent builds it in code.
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        positionPopupContainer = new LimitFrameLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        addView(positionPopupContainer, lp);
        setPopupContentView(positionPopupContainer);
        inflateImpl(positionPopupContainer);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (positionPopupContainer == null || popupInfo == null) return;
        int x = popupInfo.offsetX;
        int y = popupInfo.offsetY;
        positionPopupContainer.layout(x, y, x + positionPopupContainer.getMeasuredWidth(),
                y + positionPopupContainer.getMeasuredHeight());
    }
}
