/*
 * Binds layout bp_tb_back, whose root is an AppBarLayout, to typed references for a Toolbar, an
 * ImageView and two TextViews. The inflate overloads build the tree and defer to bind. bind finds
 * all four ids below the root before constructing the instance, or throws naming the first one
 * missing.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evvelor.bp.R;

public final class BpTbBackBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivBarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBarBack;

  private BpTbBackBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivBarBack,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvBarBack) {
    this.rootView = rootView;
    this.ivBarBack = ivBarBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBarBack = tvBarBack;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpTbBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpTbBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root layout params from it;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bp_tb_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpTbBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null; id then still names that view for the
    // exception below.
    missingId: {
      id = R.id.iv_bar_back;
      ImageView ivBarBack = rootView.findViewById(id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bar_back;
      TextView tvBarBack = rootView.findViewById(id);
      if (tvBarBack == null) {
        break missingId;
      }

      // The cast requires the root to be an AppBarLayout, otherwise ClassCastException is thrown.
      return new BpTbBackBinding((AppBarLayout) rootView, ivBarBack, toolbar, toolbarTitle,
          tvBarBack);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
