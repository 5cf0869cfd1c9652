// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout): pull the content down
// past the refresh height to refresh (the header shows above it until finishRefreshing()); pulling up at the end
// loads more when enabled.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final float headHeight;
    private final float maxHeadHeight;
    private final int touchSlop;
    private IHeaderView header;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float lastY;
    private int dragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are not read, so the head height is always 80dp and the maximum pull 120dp,
     * whereas the library takes these sizes and its enable flags from its tr_ attributes.
     */
    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        headHeight = 80 * d;
        maxHeadHeight = 120 * d;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (header == null || c != header.getView()) return c;
        }
        return null;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        if (header != null) {
            View v = header.getView();
            addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headHeight, Gravity.TOP));
            v.setTranslationY(-headHeight);
            header.reset();
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Nothing in this stub reads this flag, so there is never an over-scroll bounce at the
     * content's ends, which the library performs while it is enabled.
     */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing) return;
        setOffset(headHeight);
        beginRefresh();
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        animateOffset(0);
        if (header != null) header.reset();
        if (listener != null) listener.onFinishRefresh();
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        animateOffset(0);
        if (listener != null) listener.onFinishLoadMore();
    }

    private void beginRefresh() {
        refreshing = true;
        if (header != null) header.startAnim(maxHeadHeight, headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    private void setOffset(float offset) {
        View c = content();
        if (c != null) c.setTranslationY(offset);
        if (header != null) {
            header.getView().setTranslationY(Math.min(0, offset - headHeight));
            if (offset > 0) header.onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
        }
    }

    private void animateOffset(float offset) {
        View c = content();
        if (c != null) c.animate().translationY(offset).setDuration(250).start();
        if (header != null) header.getView().animate().translationY(Math.min(0, offset - headHeight)).setDuration(250).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || refreshing || loadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !c.canScrollVertically(-1)) {
                    dragDirection = 1;
                    lastY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && listener != null && !c.canScrollVertically(1)) {
                    dragDirection = -1;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || dragDirection == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float pulled = (ev.getY() - downY) / 2f;
                if (dragDirection > 0) setOffset(Math.max(0, Math.min(maxHeadHeight, pulled)));
                else c.setTranslationY(Math.min(0, Math.max(-headHeight, pulled)));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = c.getTranslationY();
                if (dragDirection > 0 && offset >= headHeight) {
                    animateOffset(headHeight);
                    beginRefresh();
                } else if (dragDirection < 0 && -offset >= headHeight / 2f) {
                    // No footer view appears while loading more, because this branch starts no
                    // animation and the content keeps its pulled-up offset until finishLoadmore();
                    // the library shows a bottom view during load-more.
                    loadingMore = true;
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    animateOffset(0);
                    if (header != null) header.reset();
                }
                dragDirection = 0;
                return true;
            }
            default:
                return true;
        }
    }
}
