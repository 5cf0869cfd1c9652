/*
 * Wraps the bf_user_item layout, whose root is a LinearLayout, and holds direct references to six
 * of its child views. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks each child up by id once, so later code reads fields instead of
 * searching the tree. If any child is absent, bind throws rather than returning a partial binding.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.widget.CustomSwipeLayout;

public final class BfUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSwipeLayout bfSwipe;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView oxysListDelete;

  @NonNull
  public final RelativeLayout oxysListMenu;

  @NonNull
  public final RelativeLayout rlContainerUserName;

  @NonNull
  public final TextView tvItemUserName;

  private BfUserItemBinding(@NonNull LinearLayout rootView, @NonNull CustomSwipeLayout bfSwipe,
      @NonNull ImageView ivUserIcon, @NonNull TextView oxysListDelete,
      @NonNull RelativeLayout oxysListMenu, @NonNull RelativeLayout rlContainerUserName,
      @NonNull TextView tvItemUserName) {
    this.rootView = rootView;
    this.bfSwipe = bfSwipe;
    this.ivUserIcon = ivUserIcon;
    this.oxysListDelete = oxysListDelete;
    this.oxysListMenu = oxysListMenu;
    this.rlContainerUserName = rlContainerUserName;
    this.tvItemUserName = tvItemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs; the parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.bf_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfUserItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labeled block is left
    // early, id still names the missing view; lookups run in field order, so only the first
    // missing view is reported.
    int id;
    missingId: {
      id = R.id.bf_swipe;
      CustomSwipeLayout bfSwipe = rootView.findViewById(id);
      if (bfSwipe == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.oxys_list_delete;
      TextView oxysListDelete = rootView.findViewById(id);
      if (oxysListDelete == null) {
        break missingId;
      }

      id = R.id.oxys_list_menu;
      RelativeLayout oxysListMenu = rootView.findViewById(id);
      if (oxysListMenu == null) {
        break missingId;
      }

      id = R.id.rl_container_user_name;
      RelativeLayout rlContainerUserName = rootView.findViewById(id);
      if (rlContainerUserName == null) {
        break missingId;
      }

      id = R.id.tv_item_user_name;
      TextView tvItemUserName = rootView.findViewById(id);
      if (tvItemUserName == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new BfUserItemBinding((LinearLayout) rootView, bfSwipe, ivUserIcon, oxysListDelete,
          oxysListMenu, rlContainerUserName, tvItemUserName);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
