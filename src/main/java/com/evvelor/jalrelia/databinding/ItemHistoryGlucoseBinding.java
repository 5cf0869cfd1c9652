/*
 * Declares the typed view holder for the item_history_glucose layout: 58 final view fields, one
 * constructor that stores them, and static factories. Callers get an instance either by inflating
 * the layout through an inflate overload or by wrapping an already-inflated view with bind. The
 * overloads without a component argument forward to the ones that take one, supplying
 * DataBindingUtil's default component. The library then creates the concrete subclass, whose
 * constructor passes each located view here in parameter order.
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
 * Base type for item_history_glucose.
 */
public abstract class ItemHistoryGlucoseBinding extends ViewDataBinding {
    @NonNull
    public final TextView bloodGlucose;
    @NonNull
    public final TextView btnAnalysis;
    @NonNull
    public final TextView chol;
    @NonNull
    public final View ctl3;
    @NonNull
    public final View group;
    @NonNull
    public final View iv;
    @NonNull
    public final View iv2;
    @NonNull
    public final View ivDemo;
    @NonNull
    public final View ivMore;
    @NonNull
    public final View ivObject;
    @NonNull
    public final ImageView ivSelectIc;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final View line;
    @NonNull
    public final View star;
    @NonNull
    public final TextView trig;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final View tv2;
    @NonNull
    public final TextView tvAhi;
    @NonNull
    public final TextView tvAlarmValue;
    @NonNull
    public final TextView tvAnalysis;
    @NonNull
    public final View tvAvg;
    @NonNull
    public final TextView tvBmiValue;
    @NonNull
    public final TextView tvBo;
    @NonNull
    public final TextView tvBodyFatValue;
    @NonNull
    public final TextView tvBpValue;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvHr;
    @NonNull
    public final View tvLevel;
    @NonNull
    public final TextView tvMaxTemp;
    @NonNull
    public final View tvMaxText;
    @NonNull
    public final TextView tvMaxUnit;
    @NonNull
    public final TextView tvMinTemp;
    @NonNull
    public final View tvMinText;
    @NonNull
    public final TextView tvMinUnit;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPr;
    @NonNull
    public final TextView tvPrValue;
    @NonNull
    public final TextView tvPressure;
    @NonNull
    public final TextView tvRrValue;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View tvScoreUnit;
    @NonNull
    public final TextView tvSec;
    @NonNull
    public final TextView tvSleepScore;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final View tvUnit0;
    @NonNull
    public final View tvUnit1;
    @NonNull
    public final TextView tvUseTime;
    @NonNull
    public final TextView tvWeightUnit;
    @NonNull
    public final TextView tvWeightValue;
    @NonNull
    public final View viewBpPoint;
    @NonNull
    public final TextView x1;
    @NonNull
    public final TextView x2;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected ItemHistoryGlucoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bloodGlucose
        , TextView btnAnalysis
        , TextView chol
        , View ctl3
        , View group
        , View iv
        , View iv2
        , View ivDemo
        , View ivMore
        , View ivObject
        , ImageView ivSelectIc
        , ImageView ivState
        , View line
        , View star
        , TextView trig
        , TextView tv1
        , View tv2
        , TextView tvAhi
        , TextView tvAlarmValue
        , TextView tvAnalysis
        , View tvAvg
        , TextView tvBmiValue
        , TextView tvBo
        , TextView tvBodyFatValue
        , TextView tvBpValue
        , TextView tvDate
        , TextView tvHour
        , TextView tvHr
        , View tvLevel
        , TextView tvMaxTemp
        , View tvMaxText
        , TextView tvMaxUnit
        , TextView tvMinTemp
        , View tvMinText
        , TextView tvMinUnit
        , TextView tvMinute
        , TextView tvName
        , TextView tvPoint
        , TextView tvPr
        , TextView tvPrValue
        , TextView tvPressure
        , TextView tvRrValue
        , TextView tvScore
        , View tvScoreUnit
        , TextView tvSec
        , TextView tvSleepScore
        , TextView tvState
        , TextView tvTemp
        , TextView tvTime
        , TextView tvUnit
        , View tvUnit0
        , View tvUnit1
        , TextView tvUseTime
        , TextView tvWeightUnit
        , TextView tvWeightValue
        , View viewBpPoint
        , TextView x1
        , TextView x2) {
        // _localFieldCount sizes the base class's tracking of observable fields; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by parameter name. If a subclass passed its arguments in a different
        // order, views whose types agree would be stored under the wrong fields without any error,
        // and many neighbouring parameters are both TextView.
        this.bloodGlucose = bloodGlucose;
        this.btnAnalysis = btnAnalysis;
        this.chol = chol;
        this.ctl3 = ctl3;
        this.group = group;
        this.iv = iv;
        this.iv2 = iv2;
        this.ivDemo = ivDemo;
        this.ivMore = ivMore;
        this.ivObject = ivObject;
        this.ivSelectIc = ivSelectIc;
        this.ivState = ivState;
        this.line = line;
        this.star = star;
        this.trig = trig;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAhi = tvAhi;
        this.tvAlarmValue = tvAlarmValue;
        this.tvAnalysis = tvAnalysis;
        this.tvAvg = tvAvg;
        this.tvBmiValue = tvBmiValue;
        this.tvBo = tvBo;
        this.tvBodyFatValue = tvBodyFatValue;
        this.tvBpValue = tvBpValue;
        this.tvDate = tvDate;
        this.tvHour = tvHour;
        this.tvHr = tvHr;
        this.tvLevel = tvLevel;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMaxText = tvMaxText;
        this.tvMaxUnit = tvMaxUnit;
        this.tvMinTemp = tvMinTemp;
        this.tvMinText = tvMinText;
        this.tvMinUnit = tvMinUnit;
        this.tvMinute = tvMinute;
        this.tvName = tvName;
        this.tvPoint = tvPoint;
        this.tvPr = tvPr;
        this.tvPrValue = tvPrValue;
        this.tvPressure = tvPressure;
        this.tvRrValue = tvRrValue;
        this.tvScore = tvScore;
        this.tvScoreUnit = tvScoreUnit;
        this.tvSec = tvSec;
        this.tvSleepScore = tvSleepScore;
        this.tvState = tvState;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
        this.tvUnit0 = tvUnit0;
        this.tvUnit1 = tvUnit1;
        this.tvUseTime = tvUseTime;
        this.tvWeightUnit = tvWeightUnit;
        this.tvWeightValue = tvWeightValue;
        this.viewBpPoint = viewBpPoint;
        this.x1 = x1;
        this.x2 = x2;
    }
    /**
     * With a non-null root and attachToRoot false, the parent supplies layout params but the view
     * is not added to it.
     */
    @NonNull
    public static ItemHistoryGlucoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Forwards with the default component, so the deprecated overload holds the actual logic.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryGlucoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // inflateInternal inflates item_history_glucose and returns the binding the library built
        // for it; the cast holds because that layout's binding is this type.
        return ((ItemHistoryGlucoseBinding)inflateInternal(inflater, R.layout.item_history_glucose, root, attachToRoot, component));
    }
    @NonNull
    public static ItemHistoryGlucoseBinding inflate(@NonNull LayoutInflater inflater)
        {
        // No parent is given, so the inflated root gets no layout params from a container until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryGlucoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // A null root with attachToRoot false returns the view detached.
        return ((ItemHistoryGlucoseBinding)inflateInternal(inflater, R.layout.item_history_glucose, null, false, component));
    }
    @NonNull
    public static ItemHistoryGlucoseBinding bind(@NonNull View view)
        {
        // Use this for a view already inflated from item_history_glucose; the view must come from
        // that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryGlucoseBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The library looks up the binding for the view under the given layout id, and the cast
        // assumes it is the item_history_glucose binding.
        return ((ItemHistoryGlucoseBinding)bind(component, view, R.layout.item_history_glucose));
    }
}
