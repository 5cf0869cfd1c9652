/*
 * Abstract binding for the popup_add_data layout. It exposes a title and three text views as
 * fields that the subclass constructor fills once. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding with that layout id, and the overloads without a
 * component use DataBindingUtil's default one.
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

import com.evvelor.jalrelia.R;

public abstract class PopupAddDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvTitle;

    /**
     * All four parameters are TextView, so a misordered call compiles but swaps labels. The
     * subclass passes the title last, matching this order.
     */
    protected PopupAddDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView tv1, TextView tv2, TextView tv3, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvTitle = tvTitle;
    }

    /**
     * Adds the inflated popup to root only when attachToRoot is true.
     */
    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the binding class that inflateInternal creates.
        return ViewDataBinding.<PopupAddDataBinding>inflateInternal(inflater, R.layout.popup_add_data, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent container.
     */
    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static PopupAddDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null root with attachToRoot false.
        return ViewDataBinding.<PopupAddDataBinding>inflateInternal(inflater, R.layout.popup_add_data, null, false, component);
    }

    /**
     * Wraps a view already inflated from popup_add_data rather than inflating one.
     */
    public static PopupAddDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static PopupAddDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from popup_add_data.
        return (PopupAddDataBinding)bind(component, view, R.layout.popup_add_data);
    }
}
