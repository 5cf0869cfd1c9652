/*
 * Exposes the views of the item_user_data layout as final fields and provides static inflate and
 * bind factories. The factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_user_data. The library builds the concrete binding, such as
 * ItemUserDataBindingImpl, which fills the two icon fields and the name field through the
 * protected constructor. The layout root is not exposed here.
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

public abstract class ItemUserDataBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 in ItemUserDataBindingImpl, though it is the first constructor argument.
   */
  @NonNull
  public final ImageView ivUserBabyIcon;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvMemberName;

  /**
   * ivUserBabyIcon and ivUserIcon share a type, so swapping them in the subclass call compiles but
   * crosses the two fields.
   */
  protected ItemUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserBabyIcon, ImageView ivUserIcon, TextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserBabyIcon = ivUserBabyIcon;
    this.ivUserIcon = ivUserIcon;
    this.tvMemberName = tvMemberName;
  }

  @NonNull
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<ItemUserDataBinding>inflateInternal(inflater, R.layout.item_user_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemUserDataBinding>inflateInternal(inflater, R.layout.item_user_data, null, false, component);
  }

  public static ItemUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from R.layout.item_user_data so the library can match it to
    // this binding.
    return (ItemUserDataBinding)bind(component, view, R.layout.item_user_data);
  }
}
