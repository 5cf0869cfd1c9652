/*
 * Wraps the onboarding screen's three views (a TabLayout, a TextView and a ViewPager) with static
 * inflate and bind entry points for activity_guide_layout. The convenience overloads add
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads. Those hand the layout id to
 * ViewDataBinding and cast the returned binding to this type.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evvelor.jalrelia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Base type for activity_guide_layout: the onboarding pager, its tab indicator and the start button.
 */
public abstract class ActivityGuideLayoutBinding extends ViewDataBinding {
    /**
     * All three references are final and set once by the constructor, so they stay valid for the
     * binding's lifetime.
     */
    @NonNull
    public final TabLayout indicator;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final ViewPager vpGuide;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected ActivityGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout indicator
        , TextView tvStart
        , ViewPager vpGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.tvStart = tvStart;
        this.vpGuide = vpGuide;
    }
    @NonNull
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // The default component is read on every call, not cached here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // Casts the result instead of passing a type argument; the effect is the same as long as
        // the library returns the subclass for this layout id.
        return ((ActivityGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_guide_layout, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // No parent is given, so the root is detached and gets no parent layout params.
        return ((ActivityGuideLayoutBinding)inflateInternal(inflater, R.layout.activity_guide_layout, null, false, component));
    }
    @NonNull
    public static ActivityGuideLayoutBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideLayoutBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The view has to be the root of an activity_guide_layout tree; unlike some sibling
        // bindings, both bind overloads here are marked @NonNull.
        return ((ActivityGuideLayoutBinding)bind(component, view, R.layout.activity_guide_layout));
    }
}
