/*
 * Data binding class for the activity_be_bp_new_detail layout. It is abstract: every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the
 * instance for this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the public view fields
 * once from the views the framework resolved. Unlike ActivityBeBpDetailBinding, this code does no
 * lookups and no null checks.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * Has no getRoot of its own; ViewDataBinding supplies it from the _root passed to the constructor.
 */
public abstract class ActivityBeBpNewDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final ImageView beActionDelete;

  @NonNull
  public final ImageView beActionShare;

  @NonNull
  public final TextView beBpDetailDate;

  @NonNull
  public final Toolbar beBpDetailToolBar;

  @NonNull
  public final TextView beBpNewDiv;

  @NonNull
  public final TextView beBpNewMapTv;

  @NonNull
  public final ImageView beBpNewNoteImage;

  @NonNull
  public final TextView beBpNewNoteName;

  @NonNull
  public final TextView beBpNewPpTv;

  @NonNull
  public final RelativeLayout beBpNewRl;

  @NonNull
  public final ImageView beBpNewUserImage;

  @NonNull
  public final LinearLayout beBpNewValues;

  @NonNull
  public final BeBpResultView beBpResultView;

  @NonNull
  public final TextView bpItemBpmLabel;

  @NonNull
  public final TextView bpItemBpmUnit;

  @NonNull
  public final TextView bpItemId;

  @NonNull
  public final TextView bpItemMapUnit;

  @NonNull
  public final TextView bpItemMapVal;

  @NonNull
  public final LinearLayout bpItemNameSection;

  @NonNull
  public final TextView bpItemNote;

  @NonNull
  public final LinearLayout bpItemNoteSection;

  @NonNull
  public final TextView bpItemPpUnit;

  @NonNull
  public final TextView bpItemPpVal;

  @NonNull
  public final TextView bpItemSys;

  @NonNull
  public final TextView bpItemSysUnit;

  @NonNull
  public final TextView bpItemValDia;

  @NonNull
  public final TextView bpItemValPr;

  @NonNull
  public final TextView bpItemValSys;

  /**
   * The three leading arguments go straight to ViewDataBinding. The rest are the layout's views,
   * and any caller must pass them in exactly this order.
   */
  protected ActivityBeBpNewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout beActionBack, ImageView beActionDelete, ImageView beActionShare,
      TextView beBpDetailDate, Toolbar beBpDetailToolBar, TextView beBpNewDiv, TextView beBpNewMapTv,
      ImageView beBpNewNoteImage, TextView beBpNewNoteName, TextView beBpNewPpTv,
      RelativeLayout beBpNewRl, ImageView beBpNewUserImage, LinearLayout beBpNewValues,
      BeBpResultView beBpResultView, TextView bpItemBpmLabel, TextView bpItemBpmUnit,
      TextView bpItemId, TextView bpItemMapUnit, TextView bpItemMapVal,
      LinearLayout bpItemNameSection, TextView bpItemNote, LinearLayout bpItemNoteSection,
      TextView bpItemPpUnit, TextView bpItemPpVal, TextView bpItemSys, TextView bpItemSysUnit,
      TextView bpItemValDia, TextView bpItemValPr, TextView bpItemValSys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beActionBack = beActionBack;
    this.beActionDelete = beActionDelete;
    this.beActionShare = beActionShare;
    this.beBpDetailDate = beBpDetailDate;
    this.beBpDetailToolBar = beBpDetailToolBar;
    this.beBpNewDiv = beBpNewDiv;
    this.beBpNewMapTv = beBpNewMapTv;
    this.beBpNewNoteImage = beBpNewNoteImage;
    this.beBpNewNoteName = beBpNewNoteName;
    this.beBpNewPpTv = beBpNewPpTv;
    this.beBpNewRl = beBpNewRl;
    this.beBpNewUserImage = beBpNewUserImage;
    this.beBpNewValues = beBpNewValues;
    this.beBpResultView = beBpResultView;
    this.bpItemBpmLabel = bpItemBpmLabel;
    this.bpItemBpmUnit = bpItemBpmUnit;
    this.bpItemId = bpItemId;
    this.bpItemMapUnit = bpItemMapUnit;
    this.bpItemMapVal = bpItemMapVal;
    this.bpItemNameSection = bpItemNameSection;
    this.bpItemNote = bpItemNote;
    this.bpItemNoteSection = bpItemNoteSection;
    this.bpItemPpUnit = bpItemPpUnit;
    this.bpItemPpVal = bpItemPpVal;
    this.bpItemSys = bpItemSys;
    this.bpItemSysUnit = bpItemSysUnit;
    this.bpItemValDia = bpItemValDia;
    this.bpItemValPr = bpItemValPr;
    this.bpItemValSys = bpItemValSys;
  }

  @NonNull
  public static ActivityBeBpNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take a component are deprecated; the other overloads pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityBeBpNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal both inflates and binds, and attaching is left to the inflater through
    // attachToParent rather than done by hand.
    return ViewDataBinding.<ActivityBeBpNewDetailBinding>inflateInternal(inflater, R.layout.activity_be_bp_new_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityBeBpNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, the same as passing null and false to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeBpNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeBpNewDetailBinding>inflateInternal(inflater, R.layout.activity_be_bp_new_detail, null, false, component);
  }

  @NonNull
  public static ActivityBeBpNewDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeBpNewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding for the given layout id, and the result is
    // cast to this type.
    return (ActivityBeBpNewDetailBinding)bind(component, view, R.layout.activity_be_bp_new_detail);
  }
}
