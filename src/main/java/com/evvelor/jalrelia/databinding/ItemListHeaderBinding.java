/*
 * Exposes the three views of the item_list_header layout as final fields and provides static
 * inflate and bind factories. Each factory resolves to ViewDataBinding.inflateInternal or bind
 * with R.layout.item_list_header. The library then builds the concrete binding, such as
 * ItemListHeaderBindingImpl, and that binding fills the fields through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ItemListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icExpand;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View field, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View view;

  /**
   * The subclass must pass the views in this order: icExpand, tvTitle, view. All three have
   * different declared types, so a mismatch would need a cast in the subclass to compile.
   */
  protected ItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icExpand, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icExpand = icExpand;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root only lends layout parameters.
    return ViewDataBinding.<ItemListHeaderBinding>inflateInternal(inflater, R.layout.item_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned tree has no parent, and the caller attaches it.
    return ViewDataBinding.<ItemListHeaderBinding>inflateInternal(inflater, R.layout.item_list_header, null, false, component);
  }

  public static ItemListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from R.layout.item_list_header, or the library cannot match it to this
    // binding.
    return (ItemListHeaderBinding)bind(component, view, R.layout.item_list_header);
  }
}
