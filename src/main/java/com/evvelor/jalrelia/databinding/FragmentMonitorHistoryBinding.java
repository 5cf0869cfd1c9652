/*
 * Holds the two id'd views of fragment_monitor_history, a RecyclerView and a TextView, and
 * provides inflate and bind factories for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those call inflateInternal or
 * bind with R.layout.fragment_monitor_history and cast the result.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

public abstract class FragmentMonitorHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMore;

  /**
   * Stores the views exactly as the subclass passes them; neither is checked for null here.
   */
  protected FragmentMonitorHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvMore = tvMore;
  }

  /**
   * With a null root the layout gets no parent and attachToRoot is ignored.
   */
  @NonNull
  public static FragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonitorHistoryBinding>inflateInternal(inflater, R.layout.fragment_monitor_history, root, attachToRoot, component);
  }

  /**
   * Never attaches, since it passes a null parent and false.
   */
  @NonNull
  public static FragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonitorHistoryBinding>inflateInternal(inflater, R.layout.fragment_monitor_history, null, false, component);
  }

  /**
   * view must come from this layout, because the binder is chosen by its layout id.
   */
  public static FragmentMonitorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonitorHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMonitorHistoryBinding)bind(component, view, R.layout.fragment_monitor_history);
  }
}
