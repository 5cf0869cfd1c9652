// Stand-in for NewbieGuide (com.app.hubert.guide.core.Builder): guide settings and pages.
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    /**
     * Without setLabel the guide remembers itself under this default key. NewbieGuide instead
     * throws IllegalArgumentException when no label is set.
     */
    String label = "default";
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** Key under which "already shown" is remembered. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
