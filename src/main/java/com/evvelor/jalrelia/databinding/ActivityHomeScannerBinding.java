/*
 * Exposes typed handles to seventeen id-bearing views of the activity_home_scanner layout: image
 * views, text views, a ConstraintLayout Barrier, a ConstraintLayout, a LinearLayout and a
 * RecyclerView. A subclass supplies all of them through the protected constructor and keeps no
 * further state. Four inflate overloads and two bind overloads reach the data binding library
 * keyed by R.layout.activity_home_scanner. The non-deprecated overloads fill in DataBindingUtil's
 * default component and then delegate to the deprecated ones.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

public abstract class ActivityHomeScannerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnHomeSkip;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView homeBackImg;

  @NonNull
  public final TextView homeHint;

  @NonNull
  public final TextView homeScannerAddRemoteview;

  @NonNull
  public final ImageView homeScannerBgImg;

  @NonNull
  public final LinearLayout homeScannerLinear;

  @NonNull
  public final TextView homeScannerOthersDevice;

  /**
   * This binding sets neither an adapter nor a layout manager on the RecyclerView, so the code
   * that uses the binding has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView homeScannerRecycler;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageView ivNoDeviceFound;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchingLine;

  @NonNull
  public final TextView tvHelpFindDevice;

  @NonNull
  public final TextView tvSearchingTip;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so its AppCompat methods can be called
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView tvStartSearch;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the layout.
   * Many of them share a type, so passing two TextViews in swapped positions would still compile
   * but point each field at the wrong view.
   */
  protected ActivityHomeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView btnHomeSkip, ConstraintLayout clSearch, ImageView homeBackImg,
      TextView homeHint, TextView homeScannerAddRemoteview, ImageView homeScannerBgImg,
      LinearLayout homeScannerLinear, TextView homeScannerOthersDevice,
      RecyclerView homeScannerRecycler, TextView homeTitle, ImageView ivNoDeviceFound,
      ImageView ivSearch, ImageView ivSearchingLine, TextView tvHelpFindDevice,
      TextView tvSearchingTip, AppCompatTextView tvStartSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnHomeSkip = btnHomeSkip;
    this.clSearch = clSearch;
    this.homeBackImg = homeBackImg;
    this.homeHint = homeHint;
    this.homeScannerAddRemoteview = homeScannerAddRemoteview;
    this.homeScannerBgImg = homeScannerBgImg;
    this.homeScannerLinear = homeScannerLinear;
    this.homeScannerOthersDevice = homeScannerOthersDevice;
    this.homeScannerRecycler = homeScannerRecycler;
    this.homeTitle = homeTitle;
    this.ivNoDeviceFound = ivNoDeviceFound;
    this.ivSearch = ivSearch;
    this.ivSearchingLine = ivSearchingLine;
    this.tvHelpFindDevice = tvHelpFindDevice;
    this.tvSearchingTip = tvSearchingTip;
    this.tvStartSearch = tvStartSearch;
  }

  @NonNull
  public static ActivityHomeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is used here. root and attachToRoot reach the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here. inflateInternal inflates R.layout.activity_home_scanner and
    // returns the binding typed to this class.
    return ViewDataBinding.<ActivityHomeScannerBinding>inflateInternal(inflater, R.layout.activity_home_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it to one.
    return ViewDataBinding.<ActivityHomeScannerBinding>inflateInternal(inflater, R.layout.activity_home_scanner, null, false, component);
  }

  public static ActivityHomeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_home_scanner tree, because the cast depends on
    // the library returning a binding for that layout id.
    return (ActivityHomeScannerBinding)bind(component, view, R.layout.activity_home_scanner);
  }
}
