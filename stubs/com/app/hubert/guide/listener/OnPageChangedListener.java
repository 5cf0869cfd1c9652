// Stand-in for NewbieGuide (com.app.hubert.guide.listener.OnPageChangedListener): a guide page became visible.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
