/*
 * Binds the bf_pw_use_edit layout: inflate builds the tree and passes its root to bind. bind looks
 * up the user list and two text views and, only if all three exist, wraps them with the root cast
 * to FrameLayout. A missing ID stops the lookups at the first gap and throws with that ID's
 * resource name, so a returned binding never holds a null view.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.widget.MaxHeightRecyclerView;

public final class BfPwUseEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvUserList;

  @NonNull
  public final TextView tvCurUser;

  @NonNull
  public final TextView tvEditUser;

  private BfPwUseEditBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView rvUserList, @NonNull TextView tvCurUser,
      @NonNull TextView tvEditUser) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
    this.tvCurUser = tvCurUser;
    this.tvEditUser = tvEditUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfPwUseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfPwUseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root without attaching it; when attachToParent is true,
    // parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.bf_pw_use_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfPwUseEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_user_list, tv_cur_user, tv_edit_user; id keeps the one that
    // failed so the message below names it.
    missingId: {
      id = R.id.rv_user_list;
      MaxHeightRecyclerView rvUserList = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_cur_user;
      TextView tvCurUser = (TextView) rootView.findViewById(id);
      if (tvCurUser == null) {
        break missingId;
      }

      id = R.id.tv_edit_user;
      TextView tvEditUser = (TextView) rootView.findViewById(id);
      if (tvEditUser == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      return new BfPwUseEditBinding((FrameLayout) rootView, rvUserList, tvCurUser, tvEditUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
