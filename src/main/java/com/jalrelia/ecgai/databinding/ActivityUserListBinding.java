/*
 * Holds the six views of the activity_user_list layout: a RecyclerView list, three TextViews, and
 * two ImageViews. It also offers the static inflate and bind overloads. The overloads without a
 * component obtain DataBindingUtil's default and delegate. The component-taking overloads pass
 * R.layout.activity_user_list to ViewDataBinding, which constructs the concrete subclass for that
 * layout. Each field is written once, in the constructor.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.ecgai.R;

/**
 * View references for activity_user_list, one final field for each view with an id.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerUserList;

  @NonNull
  public final android.widget.TextView userAdd;

  @NonNull
  public final android.widget.ImageView userBack;

  @NonNull
  public final android.widget.TextView userDone;

  @NonNull
  public final android.widget.TextView userHint;

  @NonNull
  public final android.widget.ImageView userNoDataImg;

  /**
   * Parameters follow alphabetical field order. userDone and userHint are adjacent TextViews, so
   * swapping them would compile but fill the wrong fields; a subclass must keep this order.
   */
  protected ActivityUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerUserList, TextView userAdd, ImageView userBack, TextView userDone, TextView userHint, ImageView userNoDataImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerUserList = recyclerUserList;
    this.userAdd = userAdd;
    this.userBack = userBack;
    this.userDone = userDone;
    this.userHint = userHint;
    this.userNoDataImg = userNoDataImg;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, avoiding the deprecated overload at call sites.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root. With a null root, no
    // parent layout parameters apply.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits setting activity content, because the result is a parentless view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the view afterwards.
    return ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, R.layout.activity_user_list, null, false, component);
  }

  public static ActivityUserListBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the view should be the root of
    // activity_user_list for the cast to succeed.
    return (ActivityUserListBinding)bind(component, view, R.layout.activity_user_list);
  }
}
