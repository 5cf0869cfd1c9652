/*
 * Gives typed access to the views of the activity_ai_ecg_details layout, one view per public final
 * field, and creates bindings for that layout through the data binding library. The class is
 * abstract: a subclass such as ActivityAiEcgDetailsBindingImpl finds the views and passes them to
 * the protected constructor, which only stores them. Callers use inflate to build a new view tree
 * from the layout resource, or bind to wrap a tree that already exists. They then read the fields
 * to reach the views.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

public abstract class ActivityAiEcgDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ecgAmplification;

  @NonNull
  public final TextView ecgDetailsAi;

  @NonNull
  public final ImageView ecgDetailsBack;

  @NonNull
  public final RelativeLayout ecgDetailsContainer;

  @NonNull
  public final TextView ecgDetailsContent1;

  @NonNull
  public final TextView ecgDetailsContent2;

  @NonNull
  public final TextView ecgDetailsDate;

  @NonNull
  public final ImageView ecgDetailsDelete;

  @NonNull
  public final TextView ecgDetailsHint;

  @NonNull
  public final ImageView ecgDetailsIcon;

  @NonNull
  public final TextView ecgDetailsLead;

  @NonNull
  public final TextView ecgDetailsName;

  @NonNull
  public final TextView ecgDetailsNote;

  @NonNull
  public final TextView ecgDetailsPr;

  @NonNull
  public final TextView ecgDetailsRemark;

  @NonNull
  public final ScrollView ecgDetailsScroll;

  @NonNull
  public final ImageView ecgDetailsShare;

  @NonNull
  public final TextView ecgDetailsState;

  @NonNull
  public final TextView ecgDetailsTime;

  @NonNull
  public final TextView ecgDetailsTitle1;

  @NonNull
  public final TextView ecgDetailsTitle2;

  @NonNull
  public final ImageView ecgZoom;

  @NonNull
  public final LinearLayout linearEcg1;

  @NonNull
  public final LinearLayout linearEcg2;

  @NonNull
  public final LinearLayout linearEcgDetails;

  /**
   * The base class first records the binding component, root view and local field count, then each
   * view is stored in its field. The view parameters follow the alphabetical order of the field
   * names, from ecgAmplification to linearEcgDetails.
   */
  protected ActivityAiEcgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ecgAmplification, TextView ecgDetailsAi, ImageView ecgDetailsBack,
      RelativeLayout ecgDetailsContainer, TextView ecgDetailsContent1, TextView ecgDetailsContent2,
      TextView ecgDetailsDate, ImageView ecgDetailsDelete, TextView ecgDetailsHint,
      ImageView ecgDetailsIcon, TextView ecgDetailsLead, TextView ecgDetailsName,
      TextView ecgDetailsNote, TextView ecgDetailsPr, TextView ecgDetailsRemark,
      ScrollView ecgDetailsScroll, ImageView ecgDetailsShare, TextView ecgDetailsState,
      TextView ecgDetailsTime, TextView ecgDetailsTitle1, TextView ecgDetailsTitle2,
      ImageView ecgZoom, LinearLayout linearEcg1, LinearLayout linearEcg2,
      LinearLayout linearEcgDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ecgAmplification = ecgAmplification;
    this.ecgDetailsAi = ecgDetailsAi;
    this.ecgDetailsBack = ecgDetailsBack;
    this.ecgDetailsContainer = ecgDetailsContainer;
    this.ecgDetailsContent1 = ecgDetailsContent1;
    this.ecgDetailsContent2 = ecgDetailsContent2;
    this.ecgDetailsDate = ecgDetailsDate;
    this.ecgDetailsDelete = ecgDetailsDelete;
    this.ecgDetailsHint = ecgDetailsHint;
    this.ecgDetailsIcon = ecgDetailsIcon;
    this.ecgDetailsLead = ecgDetailsLead;
    this.ecgDetailsName = ecgDetailsName;
    this.ecgDetailsNote = ecgDetailsNote;
    this.ecgDetailsPr = ecgDetailsPr;
    this.ecgDetailsRemark = ecgDetailsRemark;
    this.ecgDetailsScroll = ecgDetailsScroll;
    this.ecgDetailsShare = ecgDetailsShare;
    this.ecgDetailsState = ecgDetailsState;
    this.ecgDetailsTime = ecgDetailsTime;
    this.ecgDetailsTitle1 = ecgDetailsTitle1;
    this.ecgDetailsTitle2 = ecgDetailsTitle2;
    this.ecgZoom = ecgZoom;
    this.linearEcg1 = linearEcg1;
    this.linearEcg2 = linearEcg2;
    this.linearEcgDetails = linearEcgDetails;
  }

  /**
   * Uses DataBindingUtil's default component. Following LayoutInflater rules, the new tree is
   * added to root only when attachToRoot is true and root is non-null. Otherwise a non-null root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityAiEcgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates the layout id and returns its binding. The explicit
   * component is passed through as given.
   */
  @Deprecated
  @NonNull
  public static ActivityAiEcgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiEcgDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_ecg_details, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view stays detached and its layout parameters are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivityAiEcgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Acts like the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityAiEcgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiEcgDetailsBinding>inflateInternal(inflater, R.layout.activity_ai_ecg_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityAiEcgDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEcgDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this class.
    return (ActivityAiEcgDetailsBinding)bind(component, view, R.layout.activity_ai_ecg_details);
  }
}
