/*
 * Holds typed references to the bpw_popup_names layout: a ConstraintLayout root, an ImageView, a
 * nested ConstraintLayout, a RecyclerView and a TextView. inflate builds the tree and bind finds
 * all four children by id before constructing the object, so no field can be null. The
 * RecyclerView is exposed as is; any adapter or layout manager has to be set on rvListNames by the
 * caller.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpwPopupNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout itemAddMember;

  @NonNull
  public final RecyclerView rvListNames;

  @NonNull
  public final TextView tvAddUser;

  private BpwPopupNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout itemAddMember,
      @NonNull RecyclerView rvListNames, @NonNull TextView tvAddUser) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.itemAddMember = itemAddMember;
    this.rvListNames = rvListNames;
    this.tvAddUser = tvAddUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwPopupNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwPopupNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but not attaching gives the root correct LayoutParams and still returns the
    // root itself.
    View root = inflater.inflate(R.layout.bpw_popup_names, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwPopupNamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run imageView2, item_add_member, rv_list_names, then tv_add_user. The first null one
    // breaks out with its id kept for the message.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // findViewById returns whatever view has this id, so the layout must declare a
      // ConstraintLayout here. Another view type fails at this assignment with ClassCastException.
      id = R.id.item_add_member;
      ConstraintLayout itemAddMember = rootView.findViewById(id);
      if (itemAddMember == null) {
        break missingId;
      }

      id = R.id.rv_list_names;
      RecyclerView rvListNames = rootView.findViewById(id);
      if (rvListNames == null) {
        break missingId;
      }

      id = R.id.tv_add_user;
      TextView tvAddUser = rootView.findViewById(id);
      if (tvAddUser == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new BpwPopupNamesBinding((ConstraintLayout) rootView, imageView2, itemAddMember,
          rvListNames, tvAddUser);
    }
    // Reports the missing view by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
