// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BubbleAttachPopupView): a bubble-shaped popup shown below (or above)
// the builder's atView, with its arrow pointing at that view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {

    protected BubbleLayout bubbleContainer;
    private int bubbleBgColor = 0xFFFFFFFF;
    private int arrowWidth = -1;
    private int arrowHeight = -1;
    private int arrowRadius = -1;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        // This stub gives 0, while the library's class returns its own bubble container layout
        // resource; here initPopupContent creates the BubbleLayout in code.
        return 0;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        bubbleContainer = new BubbleLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        addView(bubbleContainer, lp);
        setPopupContentView(bubbleContainer);
        applyBubble();
        inflateImpl(bubbleContainer);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        applyBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        applyBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        applyBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        applyBubble();
        return this;
    }

    private void applyBubble() {
        if (bubbleContainer == null) return;
        bubbleContainer.setBubbleColor(bubbleBgColor);
        if (arrowWidth >= 0) bubbleContainer.setArrowWidth(arrowWidth);
        if (arrowHeight >= 0) bubbleContainer.setArrowHeight(arrowHeight);
        if (arrowRadius >= 0) bubbleContainer.setArrowRadius(arrowRadius);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bubbleContainer == null || popupInfo == null || popupInfo.atView == null) return;
        View anchor = popupInfo.atView;
        int[] self = new int[2];
        getLocationOnScreen(self);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int ax = at[0] - self[0];
        int ay = at[1] - self[1];
        int w = bubbleContainer.getMeasuredWidth();
        int h = bubbleContainer.getMeasuredHeight();
        int parentW = right - left;
        int parentH = bottom - top;
        boolean below = ay + anchor.getHeight() + h <= parentH || ay < h;
        int x = ax + anchor.getWidth() / 2 - w / 2 + popupInfo.offsetX;
        x = Math.max(0, Math.min(parentW - w, x));
        int y = below ? ay + anchor.getHeight() + popupInfo.offsetY : ay - h - popupInfo.offsetY;
        BubbleLayout.Look look = below ? BubbleLayout.Look.TOP : BubbleLayout.Look.BOTTOM;
        if (bubbleContainer.getLook() != look) bubbleContainer.setLook(look);
        bubbleContainer.setLookPosition(ax + anchor.getWidth() / 2 - x - (arrowWidth > 0 ? arrowWidth / 2 : 0));
        bubbleContainer.layout(x, y, x + w, y + h);
    }
}
