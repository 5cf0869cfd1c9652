/*
 * Declares typed references to three views of the activity_page_splash layout, one ImageView and
 * two TextViews, plus static factories that inflate or bind that layout. Factories without a
 * component argument use DataBindingUtil.getDefaultComponent(), and all of them reach
 * inflateInternal or bind with R.layout.activity_page_splash.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ActivityPageSplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final TextView tvAppSlogan;
    @NonNull
    public final TextView tvTitleAppName;
    /**
     * The three views arrive already located; the constructor only stores them, so each field is
     * set once and never reassigned.
     */
    protected ActivityPageSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView3, TextView tvAppSlogan, TextView tvTitleAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.tvAppSlogan = tvAppSlogan;
        this.tvTitleAppName = tvTitleAppName;
    }
    @NonNull
    public static ActivityPageSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Delegates to the component overload; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPageSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((ActivityPageSplashBinding)inflateInternal(inflater, R.layout.activity_page_splash, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityPageSplashBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPageSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // With a null parent and false, the view is returned unattached and the caller must add
        // it, for example with setContentView.
        return ((ActivityPageSplashBinding)inflateInternal(inflater, R.layout.activity_page_splash, null, false, component));
    }
    @NonNull
    public static ActivityPageSplashBinding bind(@NonNull View view)
        {
        // For a view already inflated from activity_page_splash; returns that view's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPageSplashBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((ActivityPageSplashBinding)bind(component, view, R.layout.activity_page_splash));
    }
}
