/*
 * Exposes an image view and two text views of R.layout.item_change_device_layout, plus static
 * factories that return this type. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * inflateInternal or the base bind with the layout id and cast the result. The fields are final
 * and are set once, when a subclass calls the protected constructor.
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

/**
 * Base type for item_change_device_layout, a DeviceChangeDialog row.
 */
public abstract class ItemChangeDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDevice;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDeviceSnOrMac;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected ItemChangeDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDevice
        , TextView tvDeviceName
        , TextView tvDeviceSnOrMac) {
        // The fields are assigned after the base constructor returns, so the base never sees them.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevice = ivDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceSnOrMac = tvDeviceSnOrMac;
    }
    @NonNull
    public static ItemChangeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChangeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // Inflates under root, attaching only when attachToRoot is true, and casts the new binding
        // to this type.
        return ((ItemChangeDeviceLayoutBinding)inflateInternal(inflater, R.layout.item_change_device_layout, root, attachToRoot, component));
    }
    @NonNull
    public static ItemChangeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater)
        {
        // Parentless inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChangeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // With a null parent, nothing is attached and the layout_* attributes on the root are not
        // applied.
        return ((ItemChangeDeviceLayoutBinding)inflateInternal(inflater, R.layout.item_change_device_layout, null, false, component));
    }
    @NonNull
    public static ItemChangeDeviceLayoutBinding bind(@NonNull View view)
        {
        // For a row view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChangeDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component)
        {
        // Finds or creates the binding for this layout id on view and casts it.
        return ((ItemChangeDeviceLayoutBinding)bind(component, view, R.layout.item_change_device_layout));
    }
}
