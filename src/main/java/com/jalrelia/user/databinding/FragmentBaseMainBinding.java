/*
 * Typed binding for the fragment_base_main layout, with one public final reference for each view
 * that has an id. A subclass gets the views from the inflated tree and passes them to the
 * protected constructor, which stores each one unchanged. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a plain Object component are
 * deprecated.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

public abstract class FragmentBaseMainBinding extends ViewDataBinding {
  /**
   * Every field is final and is set once in the constructor. The NonNull marks hold only if the
   * subclass finds a view for every id in the layout, because whatever it passes is stored as is.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDataShare;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDeepAnalysis;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDeviceSection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFaq;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMembershipTime;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserFeedback;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserMembers;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserSettings;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clJalreliaMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDataShare;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDeepAnalysis;

  @NonNull
  public final android.widget.ImageView ivDeviceIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFaq;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMembership;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNew;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRight1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserFeedback;

  @NonNull
  public final android.widget.ImageView ivUserGender;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserMembers;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserSettings;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivJalreliaMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myAge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myEmail;

  @NonNull
  public final android.widget.LinearLayout myEmailLl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myHeight;

  @NonNull
  public final android.widget.TextView myIntoLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myLine2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myLine3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myName;

  @NonNull
  public final android.widget.ImageView myPhoto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView myWeight;

  /**
   * In the shown subclass this field is filled from slot 0, the root of the mapped tree, so it is
   * the same view as the root handed to the constructor.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView nesView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDeviceSectionContent;

  @NonNull
  public final android.widget.TextView tvBtnAddDevice;

  @NonNull
  public final android.widget.TextView tvChangeDevice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeepAnalysis;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceState;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMember;

  @NonNull
  public final android.widget.TextView tvMemberEx;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userConstraintLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userInfoCl;

  /**
   * Views must arrive in exactly this parameter order. Nine ConstraintLayout parameters in a row,
   * and many image and text views of the same type, mean a swapped argument still compiles but
   * wires the wrong view to a field. _localFieldCount is the number of observable local fields the
   * binding tracks.
   */
  protected FragmentBaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout clDataShare,
      ConstraintLayout clDeepAnalysis, ConstraintLayout clDeviceSection, ConstraintLayout clFaq,
      ConstraintLayout clMembershipTime, ConstraintLayout clUserFeedback,
      ConstraintLayout clUserMembers, ConstraintLayout clUserSettings,
      ConstraintLayout clJalreliaMember, AppCompatImageView ivDataShare,
      AppCompatImageView ivDeepAnalysis, ImageView ivDeviceIcon, AppCompatImageView ivFaq,
      AppCompatImageView ivMembership, AppCompatImageView ivNew, AppCompatImageView ivRight,
      AppCompatImageView ivRight1, AppCompatImageView ivUserFeedback, ImageView ivUserGender,
      AppCompatImageView ivUserMembers, AppCompatImageView ivUserSettings,
      AppCompatImageView ivJalreliaMember, AppCompatTextView myAge, AppCompatTextView myEmail,
      LinearLayout myEmailLl, AppCompatTextView myHeight, TextView myIntoLogin,
      AppCompatTextView myLine2, AppCompatTextView myLine3, AppCompatTextView myName,
      ImageView myPhoto, AppCompatTextView myWeight, NestedScrollView nesView,
      ConstraintLayout rlDeviceSectionContent, TextView tvBtnAddDevice, TextView tvChangeDevice,
      AppCompatTextView tvDeepAnalysis, TextView tvDeviceName, TextView tvDeviceState,
      AppCompatTextView tvMember, TextView tvMemberEx, ConstraintLayout userConstraintLayout,
      ConstraintLayout userInfoCl) {
    // Hands the component, root and observed-field count to ViewDataBinding. The shown subclass
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.clDataShare = clDataShare;
    this.clDeepAnalysis = clDeepAnalysis;
    this.clDeviceSection = clDeviceSection;
    this.clFaq = clFaq;
    this.clMembershipTime = clMembershipTime;
    this.clUserFeedback = clUserFeedback;
    this.clUserMembers = clUserMembers;
    this.clUserSettings = clUserSettings;
    this.clJalreliaMember = clJalreliaMember;
    this.ivDataShare = ivDataShare;
    this.ivDeepAnalysis = ivDeepAnalysis;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivFaq = ivFaq;
    this.ivMembership = ivMembership;
    this.ivNew = ivNew;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.ivUserFeedback = ivUserFeedback;
    this.ivUserGender = ivUserGender;
    this.ivUserMembers = ivUserMembers;
    this.ivUserSettings = ivUserSettings;
    this.ivJalreliaMember = ivJalreliaMember;
    this.myAge = myAge;
    this.myEmail = myEmail;
    this.myEmailLl = myEmailLl;
    this.myHeight = myHeight;
    this.myIntoLogin = myIntoLogin;
    this.myLine2 = myLine2;
    this.myLine3 = myLine3;
    this.myName = myName;
    this.myPhoto = myPhoto;
    this.myWeight = myWeight;
    this.nesView = nesView;
    this.rlDeviceSectionContent = rlDeviceSectionContent;
    this.tvBtnAddDevice = tvBtnAddDevice;
    this.tvChangeDevice = tvChangeDevice;
    this.tvDeepAnalysis = tvDeepAnalysis;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
    this.tvMember = tvMember;
    this.tvMemberEx = tvMemberEx;
    this.userConstraintLayout = userConstraintLayout;
    this.userInfoCl = userInfoCl;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_base_main through the data-binding machinery and
   * returns the binding it creates. The type argument assumes the binding class for that layout is
   * a FragmentBaseMainBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseMainBinding>inflateInternal(inflater, R.layout.fragment_base_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the same as the parentless inflate above, with a
    // caller-chosen component.
    return ViewDataBinding.<FragmentBaseMainBinding>inflateInternal(inflater, R.layout.fragment_base_main, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_base_main, using the default component.
   */
  public static FragmentBaseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind builds or finds the binding for this view under the
    // fragment_base_main layout id. The cast assumes that layout id maps to this class.
    return (FragmentBaseMainBinding)bind(component, view, R.layout.fragment_base_main);
  }
}
