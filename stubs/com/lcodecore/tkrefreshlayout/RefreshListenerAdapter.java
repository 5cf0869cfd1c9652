// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter): refresh callbacks, all
// optional.
package com.lcodecore.tkrefreshlayout;

/**
 * Only these four callbacks exist here; the library's adapter also reports pull progress through
 * methods such as onPullingDown, which this stub never calls.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }

    public void onFinishLoadMore() {
    }
}
