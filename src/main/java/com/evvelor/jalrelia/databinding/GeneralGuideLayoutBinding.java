/*
 * Declares typed fields for the views of general_guide_layout, along with static inflate and bind
 * factories for that layout. The views are a ConstraintLayout, two LinearLayouts, a ViewPager with
 * a TabLayout named indicator, and three TextViews. A subclass passes the located views to the
 * protected constructor. The factories that take no component supply DataBindingUtil's default
 * component and delegate.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evvelor.jalrelia.R;

public abstract class GeneralGuideLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clReadyEcgContainer;
    @NonNull
    public final TextView guideText1;
    @NonNull
    public final TextView guideText2;
    /**
     * TabLayout comes from the Material components library.
     */
    @NonNull
    public final TabLayout indicator;
    @NonNull
    public final LinearLayout llReadyEcgContainer;
    @NonNull
    public final LinearLayout llReadyEcgSlide;
    @NonNull
    public final TextView tvMoreNote;
    @NonNull
    public final ViewPager vpReadyEcgSlide;

    /**
     * Arguments are stored in the order given. A subclass that swaps two TextViews here compiles
     * but binds the wrong views.
     */
    protected GeneralGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clReadyEcgContainer, TextView guideText1, TextView guideText2,
            TabLayout indicator, LinearLayout llReadyEcgContainer, LinearLayout llReadyEcgSlide,
            TextView tvMoreNote, ViewPager vpReadyEcgSlide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clReadyEcgContainer = clReadyEcgContainer;
        this.guideText1 = guideText1;
        this.guideText2 = guideText2;
        this.indicator = indicator;
        this.llReadyEcgContainer = llReadyEcgContainer;
        this.llReadyEcgSlide = llReadyEcgSlide;
        this.tvMoreNote = tvMoreNote;
        this.vpReadyEcgSlide = vpReadyEcgSlide;
    }

    @NonNull
    public static GeneralGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true also adds the inflated root to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GeneralGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.general_guide_layout and returns the binding built for its root.
        return ViewDataBinding.<GeneralGuideLayoutBinding>inflateInternal(inflater, R.layout.general_guide_layout, parent, attachToParent, component);
    }
    @NonNull
    public static GeneralGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GeneralGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GeneralGuideLayoutBinding>inflateInternal(inflater, R.layout.general_guide_layout, null, false, component);
    }
    public static GeneralGuideLayoutBinding bind(@NonNull View view) {
        // The view should be the root of a general_guide_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GeneralGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (GeneralGuideLayoutBinding)bind(component, view, R.layout.general_guide_layout);
    }
}
