/*
 * Gives typed access to the sixteen views of the activity_user_information layout: four
 * RelativeLayout rows, two ImageViews, nine TextViews and an EmojiEditText. Its protected
 * constructor stores the views that a subclass such as ActivityUserInformationBindingImpl finds in
 * the inflated tree. The static inflate and bind methods create or attach a binding for that
 * layout through ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component, while those taking an explicit component are marked deprecated.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.EmojiEditText;
import com.jalrelia.ecgai.R;

public abstract class ActivityUserInformationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlDateOfBirth;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final ImageView userBack;

  @NonNull
  public final TextView userDateOfBirth;

  @NonNull
  public final TextView userDefaultText;

  @NonNull
  public final TextView userDelete;

  @NonNull
  public final TextView userDetailsHint;

  @NonNull
  public final TextView userDone;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final ImageView userIcon;

  /**
   * Typed as EmojiEditText, so the subclass casts the view in this slot to that class.
   */
  @NonNull
  public final EmojiEditText userName;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userWeight;

  /**
   * Copies each view into its field after the base constructor runs. The view parameters follow
   * the alphabetical order of the field names.
   */
  protected ActivityUserInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlDateOfBirth, RelativeLayout rlGender,
      RelativeLayout rlHeight, RelativeLayout rlWeight, ImageView userBack, TextView userDateOfBirth,
      TextView userDefaultText, TextView userDelete, TextView userDetailsHint, TextView userDone,
      TextView userGender, TextView userHeight, ImageView userIcon, EmojiEditText userName,
      TextView userTitle, TextView userWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlWeight = rlWeight;
    this.userBack = userBack;
    this.userDateOfBirth = userDateOfBirth;
    this.userDefaultText = userDefaultText;
    this.userDelete = userDelete;
    this.userDetailsHint = userDetailsHint;
    this.userDone = userDone;
    this.userGender = userGender;
    this.userHeight = userHeight;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userTitle = userTitle;
    this.userWeight = userWeight;
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The tree joins root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, null, false, component);
  }

  public static ActivityUserInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding for this layout id is of this class.
    return (ActivityUserInformationBinding)bind(component, view, R.layout.activity_user_information);
  }
}
