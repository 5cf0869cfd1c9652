/*
 * Holds four typed views of the ecg_measure_result layout, a close image and three text views, and
 * provides static factories that inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, which ask the base
 * library for the binding of R.layout.ecg_measure_result and cast it to this type. The final
 * fields are set once by the protected constructor, so each factory returns a binding whose views
 * are ready to use.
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
 * Base type for ecg_measure_result.
 */
public abstract class EcgMeasureResultBinding extends ViewDataBinding {
    /**
     * The only image among the four views.
     */
    @NonNull
    public final ImageView ecgMeasureResultClose;
    @NonNull
    public final TextView ecgMeasureResultDetail;
    @NonNull
    public final TextView ecgResultAiValue;
    /**
     * The parameters and fields are in name order, not in the slot order the subclass's id map
     * uses.
     */
    @NonNull
    public final TextView ecgResultPulseRateValue;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected EcgMeasureResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ecgMeasureResultClose
        , TextView ecgMeasureResultDetail
        , TextView ecgResultAiValue
        , TextView ecgResultPulseRateValue) {
        // The subclass passes 0, so no observable slot is reserved.
        super(_bindingComponent, _root, _localFieldCount);
        this.ecgMeasureResultClose = ecgMeasureResultClose;
        this.ecgMeasureResultDetail = ecgMeasureResultDetail;
        this.ecgResultAiValue = ecgResultAiValue;
        this.ecgResultPulseRateValue = ecgResultPulseRateValue;
    }
    @NonNull
    public static EcgMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // attachToRoot true adds the tree to root; false uses root for layout parameters only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EcgMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The library builds or finds the binding for this layout id; the cast requires it to be
        // this type.
        return ((EcgMeasureResultBinding)inflateInternal(inflater, R.layout.ecg_measure_result, root, attachToRoot, component));
    }
    @NonNull
    public static EcgMeasureResultBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EcgMeasureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // A null parent and attachToRoot false give a detached tree without parent layout
        // parameters.
        return ((EcgMeasureResultBinding)inflateInternal(inflater, R.layout.ecg_measure_result, null, false, component));
    }
    @NonNull
    public static EcgMeasureResultBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EcgMeasureResultBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout id decides which binding the library returns for view.
        return ((EcgMeasureResultBinding)bind(component, view, R.layout.ecg_measure_result));
    }
}
