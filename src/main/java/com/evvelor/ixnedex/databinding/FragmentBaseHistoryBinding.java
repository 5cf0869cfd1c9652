/*
 * Declares the typed binding for fragment_base_history under the data binding library and exposes
 * a RecyclerView and a title TextView. The class is abstract. Every inflate and bind method here
 * hands off to ViewDataBinding, which creates the instance for this layout and fills these fields
 * through the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads carry out the actual work.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.ixnedex.R;

public abstract class FragmentBaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ecgList;

  @NonNull
  public final TextView titleUserName;

  /**
   * The binding component, root view and local field count go to ViewDataBinding unchanged. Only
   * the two view fields are stored here.
   */
  protected FragmentBaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ecgList, TextView titleUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgList = ecgList;
    this.titleUserName = titleUserName;
  }

  @NonNull
  public static FragmentBaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so the attach flag and
    // parent pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, the attachToRoot flag goes straight to the
    // library's inflation and is not handled with a separate addView.
    return ViewDataBinding.<FragmentBaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_base_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a parent.
    return ViewDataBinding.<FragmentBaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_base_history, null, false, component);
  }

  @NonNull
  public static FragmentBaseHistoryBinding bind(@NonNull View view) {
    // Uses the default component, just as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the superclass's static bind with this layout id and casts the returned
    // ViewDataBinding to this type.
    return (FragmentBaseHistoryBinding)bind(component, view, R.layout.fragment_base_history);
  }
}
