/*
 * Holds three views of the ecg_ai_base_history_layout layout: a RecyclerView list, the
 * SwipeRefreshLayout around it and a title TextView. Static inflate and bind overloads produce the
 * binding. Those without a component use DataBindingUtil's default and forward. Those with a
 * component pass R.layout.ecg_ai_base_history_layout to ViewDataBinding, which builds the matching
 * subclass. The fields are final, so they keep the views given at construction.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrelia.ecgai.R;

/**
 * View references for ecg_ai_base_history_layout, one final field for each view with an id.
 */
public abstract class EcgAiBaseHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ecgList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperRefresh;

  @NonNull
  public final android.widget.TextView titleUserName;

  /**
   * Every parameter has a different view class, so a subclass that passes them out of order fails
   * to compile rather than mixing up fields.
   */
  protected EcgAiBaseHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ecgList, SwipeRefreshLayout swiperRefresh, TextView titleUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgList = ecgList;
    this.swiperRefresh = swiperRefresh;
    this.titleUserName = titleUserName;
  }

  @NonNull
  public static EcgAiBaseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcgAiBaseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<EcgAiBaseHistoryLayoutBinding>inflateInternal(inflater, R.layout.ecg_ai_base_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EcgAiBaseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unparented view for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcgAiBaseHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives no parent layout parameters.
    return ViewDataBinding.<EcgAiBaseHistoryLayoutBinding>inflateInternal(inflater, R.layout.ecg_ai_base_history_layout, null, false, component);
  }

  public static EcgAiBaseHistoryLayoutBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcgAiBaseHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id drives the choice of subclass, so the view must be the root of this layout for
    // the cast to succeed.
    return (EcgAiBaseHistoryLayoutBinding)bind(component, view, R.layout.ecg_ai_base_history_layout);
  }
}
