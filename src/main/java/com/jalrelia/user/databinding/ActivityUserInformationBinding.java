/*
 * Holds typed references to the user information screen: an editable name field, several
 * ImageViews, ConstraintLayout rows for birth date, gender, height, weight and weight modes,
 * TextViews for their values and actions, and the binding of the included second toolbar. Static
 * factories either inflate R.layout.activity_user_information or wrap a view already inflated from
 * it, forwarding DataBindingUtil.getDefaultComponent() when no component is given. ViewDataBinding
 * returns the concrete binding, which passes every view to the protected constructor in field
 * order.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_user_information, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityUserInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemUserBabyIcon;

  @NonNull
  public final android.widget.ImageView ivBirth;

  @NonNull
  public final android.widget.ImageView ivGender;

  /**
   * Rows for each editable attribute; the value TextView of the matching name, such as
   * userDateOfBirth for rlDateOfBirth, shows the current value.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDateOfBirth;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlGender;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlHeight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlWeight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlWeightMeasureMode;

  /**
   * Row that holds userTgWeight.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tgWeight;

  /**
   * Binding of the included toolbar layout rather than a plain view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Action text views; userAddSave and userEditSave are separate views, so callers choose which
   * one to show.
   */
  @NonNull
  public final android.widget.TextView userAddSave;

  @NonNull
  public final android.widget.TextView userDateOfBirth;

  @NonNull
  public final android.widget.TextView userDelete;

  @NonNull
  public final android.widget.TextView userEditSave;

  @NonNull
  public final android.widget.TextView userEditTv;

  @NonNull
  public final android.widget.TextView userGender;

  @NonNull
  public final android.widget.TextView userHeight;

  @NonNull
  public final android.widget.ImageView userIcon;

  /**
   * The only editable field here; the other values are plain TextViews.
   */
  @NonNull
  public final android.widget.EditText userName;

  @NonNull
  public final android.widget.TextView userTgWeight;

  @NonNull
  public final android.widget.TextView userWeight;

  @NonNull
  public final android.widget.TextView userWeightMeasureMode;

  /**
   * Called only by subclasses; parameters follow the field order, so a subclass must pass views by
   * name, not by their position in the layout.
   */
  protected ActivityUserInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemUserBabyIcon, ImageView ivBirth, ImageView ivGender, ConstraintLayout rlDateOfBirth, ConstraintLayout rlGender, ConstraintLayout rlHeight, ConstraintLayout rlWeight, ConstraintLayout rlWeightMeasureMode, ConstraintLayout tgWeight, BaseLayoutSecondToolbarBinding toolbar, TextView userAddSave, TextView userDateOfBirth, TextView userDelete, TextView userEditSave, TextView userEditTv, TextView userGender, TextView userHeight, ImageView userIcon, EditText userName, TextView userTgWeight, TextView userWeight, TextView userWeightMeasureMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUserBabyIcon = itemUserBabyIcon;
    this.ivBirth = ivBirth;
    this.ivGender = ivGender;
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlGender = rlGender;
    this.rlHeight = rlHeight;
    this.rlWeight = rlWeight;
    this.rlWeightMeasureMode = rlWeightMeasureMode;
    this.tgWeight = tgWeight;
    this.toolbar = toolbar;
    this.userAddSave = userAddSave;
    this.userDateOfBirth = userDateOfBirth;
    this.userDelete = userDelete;
    this.userEditSave = userEditSave;
    this.userEditTv = userEditTv;
    this.userGender = userGender;
    this.userHeight = userHeight;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userTgWeight = userTgWeight;
    this.userWeight = userWeight;
    this.userWeightMeasureMode = userWeightMeasureMode;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, in which case no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_information rather than inflating a new one.
   */
  public static ActivityUserInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from activity_user_information.
   */
  @Deprecated
  public static ActivityUserInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserInformationBinding)bind(component, view, R.layout.activity_user_information);
  }
}
