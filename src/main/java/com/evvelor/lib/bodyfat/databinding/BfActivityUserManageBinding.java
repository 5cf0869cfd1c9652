/*
 * Wraps the user management layout in an object exposing its root, back area, user list, toolbar
 * and add button as typed fields. Both inflate overloads finish in bind. bind resolves the four
 * child ids in a fixed order and throws on the first one missing, so the private constructor only
 * receives non-null views.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfActivityUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHelpBack;

  /**
   * Only a reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBtnToAdd;

  private BfActivityUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linHelpBack, @NonNull RecyclerView rvUserList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBtnToAdd) {
    this.rootView = rootView;
    this.linHelpBack = linHelpBack;
    this.rvUserList = rvUserList;
    this.toolbar = toolbar;
    this.tvBtnToAdd = tvBtnToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, not the
    // inflated root that bind needs. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.bf_activity_user_manage, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityUserManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_to_add;
      TextView tvBtnToAdd = rootView.findViewById(id);
      if (tvBtnToAdd == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A layout whose root is not a
      // LinearLayout therefore passes every id check and then throws ClassCastException here.
      return new BfActivityUserManageBinding((LinearLayout) rootView, linHelpBack, rvUserList,
          toolbar, tvBtnToAdd);
    }
    // Worked case: if rv_user_list is missing, id has already moved from R.id.lin_help_back to
    // R.id.rv_user_list, so the message names rv_user_list, and toolbar and tv_btn_to_add are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
