/*
 * Ties the user edit layout to one object whose fields give direct, typed access to several views:
 * the root, the back area, the toolbar, four row containers, a pair of text views per row, and the
 * done and delete text views. The inflate overloads produce the root view and pass it to bind.
 * bind looks up all sixteen child ids before the private constructor runs, so no public field is
 * null on a returned instance. The object keeps no other state; callers read the fields directly.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfActivityUserEditBinding implements ViewBinding {
  /**
   * Kept only for getRoot. The cast in bind requires the inflated top view to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is filled by findViewById on the root, which returns the first view with that id
   * found depth-first from the root. If the layout reused an id, the field would point at that
   * first view.
   */
  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RelativeLayout rlContainerUserBirthday;

  @NonNull
  public final RelativeLayout rlContainerUserGender;

  @NonNull
  public final RelativeLayout rlContainerUserHeight;

  @NonNull
  public final RelativeLayout rlContainerUserName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBtnDone;

  @NonNull
  public final TextView tvBtnToDelete;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserBirthdayValue;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserGenderValue;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserHeightValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameValue;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   * Arguments are stored as given.
   */
  private BfActivityUserEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linHelpBack, @NonNull RelativeLayout rlContainerUserBirthday,
      @NonNull RelativeLayout rlContainerUserGender, @NonNull RelativeLayout rlContainerUserHeight,
      @NonNull RelativeLayout rlContainerUserName, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvBtnDone, @NonNull TextView tvBtnToDelete,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserBirthdayValue,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserGenderValue,
      @NonNull TextView tvUserHeight, @NonNull TextView tvUserHeightValue,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameValue) {
    this.rootView = rootView;
    this.linHelpBack = linHelpBack;
    this.rlContainerUserBirthday = rlContainerUserBirthday;
    this.rlContainerUserGender = rlContainerUserGender;
    this.rlContainerUserHeight = rlContainerUserHeight;
    this.rlContainerUserName = rlContainerUserName;
    this.toolbar = toolbar;
    this.tvBtnDone = tvBtnDone;
    this.tvBtnToDelete = tvBtnToDelete;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserBirthdayValue = tvUserBirthdayValue;
    this.tvUserGender = tvUserGender;
    this.tvUserGenderValue = tvUserGenderValue;
    this.tvUserHeight = tvUserHeight;
    this.tvUserHeightValue = tvUserHeightValue;
    this.tvUserName = tvUserName;
    this.tvUserNameValue = tvUserNameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; placing getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the inflated root that bind must search. The parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.bf_activity_user_edit, parent, false);
    // attachToParent set to true needs a non-null parent, or addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityUserEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
    // Each step stores the next id before its lookup, so a break leaves exactly the failing id.
    // Lookups stop at the first miss, and views later in the list are never searched.
    missingId: {
      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.rl_container_user_birthday;
      RelativeLayout rlContainerUserBirthday = rootView.findViewById(id);
      if (rlContainerUserBirthday == null) {
        break missingId;
      }

      id = R.id.rl_container_user_gender;
      RelativeLayout rlContainerUserGender = rootView.findViewById(id);
      if (rlContainerUserGender == null) {
        break missingId;
      }

      id = R.id.rl_container_user_height;
      RelativeLayout rlContainerUserHeight = rootView.findViewById(id);
      if (rlContainerUserHeight == null) {
        break missingId;
      }

      id = R.id.rl_container_user_name;
      RelativeLayout rlContainerUserName = rootView.findViewById(id);
      if (rlContainerUserName == null) {
        break missingId;
      }

      // The toolbar id is also bound by the disclaimer and user manage bindings. The search is
      // scoped to this root, so only the toolbar inside this layout is found.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_done;
      TextView tvBtnDone = rootView.findViewById(id);
      if (tvBtnDone == null) {
        break missingId;
      }

      id = R.id.tv_btn_to_delete;
      TextView tvBtnToDelete = rootView.findViewById(id);
      if (tvBtnToDelete == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = rootView.findViewById(id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday_value;
      TextView tvUserBirthdayValue = rootView.findViewById(id);
      if (tvUserBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = rootView.findViewById(id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_gender_value;
      TextView tvUserGenderValue = rootView.findViewById(id);
      if (tvUserGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_user_height;
      TextView tvUserHeight = rootView.findViewById(id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tv_user_height_value;
      TextView tvUserHeightValue = rootView.findViewById(id);
      if (tvUserHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_value;
      TextView tvUserNameValue = rootView.findViewById(id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Most arguments share a type,
      // so a swapped pair would still compile and bind the wrong views to fields.
      return new BfActivityUserEditBinding((RelativeLayout) rootView, linHelpBack,
          rlContainerUserBirthday, rlContainerUserGender, rlContainerUserHeight,
          rlContainerUserName, toolbar, tvBtnDone, tvBtnToDelete, tvUserBirthday,
          tvUserBirthdayValue, tvUserGender, tvUserGenderValue, tvUserHeight, tvUserHeightValue,
          tvUserName, tvUserNameValue);
    }
    // Worked case: if only tv_user_gender_value is absent, the block breaks on the twelfth lookup
    // with id set to R.id.tv_user_gender_value. The message then ends with its resource name in
    // package:id/tv_user_gender_value form, and the remaining four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
