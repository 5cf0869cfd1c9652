/*
 * Abstract binding for fragment_fd_dashboard. It holds a logo image, two AppCompat text views,
 * five plain text views and the included layout's binding, with static factories that inflate the
 * layout or bind to an existing root view. The overloads that take no component fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which call
 * ViewDataBinding helpers with this layout's id and cast the result.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * Base type for fragment_fd_dashboard (fetal heart rate dashboard). deviceManager is the binding of the
 * included top layout.
 */
public abstract class FragmentFdDashboardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView beLogo;
    @NonNull
    public final BaseDashboardTopLayoutBinding deviceManager;
    /**
     * tvBtnKick and tvBtnRecord are typed as AppCompatTextView, so the views at those ids in the
     * layout must be that class or a subclass, or the subclass's cast fails.
     */
    @NonNull
    public final AppCompatTextView tvBtnKick;
    @NonNull
    public final AppCompatTextView tvBtnRecord;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFhrValue;
    @NonNull
    public final TextView tvKicks;
    @NonNull
    public final TextView tvMoreNote;
    @NonNull
    public final TextView tvTip;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected FragmentFdDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView beLogo
        , BaseDashboardTopLayoutBinding deviceManager
        , AppCompatTextView tvBtnKick
        , AppCompatTextView tvBtnRecord
        , TextView tvDuration
        , TextView tvFhrValue
        , TextView tvKicks
        , TextView tvMoreNote
        , TextView tvTip) {
        // _localFieldCount goes to the base, which sizes its observed-field table from it. The
        // concrete binding passes 1, for deviceManager.
        super(_bindingComponent, _root, _localFieldCount);
        this.beLogo = beLogo;
        this.deviceManager = deviceManager;
        this.tvBtnKick = tvBtnKick;
        this.tvBtnRecord = tvBtnRecord;
        this.tvDuration = tvDuration;
        this.tvFhrValue = tvFhrValue;
        this.tvKicks = tvKicks;
        this.tvMoreNote = tvMoreNote;
        this.tvTip = tvTip;
    }
    @NonNull
    public static FragmentFdDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFdDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast narrows the helper's result to this binding type.
        return ((FragmentFdDashboardBinding)inflateInternal(inflater, R.layout.fragment_fd_dashboard, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentFdDashboardBinding inflate(@NonNull LayoutInflater inflater)
        {
        // Every non-deprecated overload here fills in the default component before forwarding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFdDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // Passing null and false leaves the root unattached and without layout params from a
        // parent, so the caller must add it to a container.
        return ((FragmentFdDashboardBinding)inflateInternal(inflater, R.layout.fragment_fd_dashboard, null, false, component));
    }
    @NonNull
    public static FragmentFdDashboardBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFdDashboardBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The view must be the root of an inflated fragment_fd_dashboard layout. The binding found
        // for it is cast to this type.
        return ((FragmentFdDashboardBinding)bind(component, view, R.layout.fragment_fd_dashboard));
    }
}
