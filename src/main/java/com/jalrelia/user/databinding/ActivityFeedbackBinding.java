/*
 * Declares the typed view references of the feedback screen and the static factories that inflate
 * R.layout.activity_feedback or bind an existing tree. The views are two text inputs, two lists,
 * an image, two text views and the toolbar include. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones.
 * ActivityFeedbackBindingImpl fills every field through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_feedback, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView feedbackBtnComplete;

  @NonNull
  public final android.widget.EditText feedbackEmailContent;

  @NonNull
  public final android.widget.ImageView feedbackImage;

  /**
   * The two RecyclerView fields are separate lists: feedbackTypeRecycler comes from slot 2 and
   * this one from slot 5.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedbackRecyclerView;

  @NonNull
  public final android.widget.EditText feedbackSuggestionsContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedbackTypeRecycler;

  /**
   * This is the nested binding of the included toolbar, not a view; the subclass links it so both
   * rebind together.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvSum;

  /**
   * Parameters run in name order, so the subclass passes feedbackBtnComplete from bindings[8] and
   * tvSum from bindings[4].
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView feedbackBtnComplete, EditText feedbackEmailContent, ImageView feedbackImage, RecyclerView feedbackRecyclerView, EditText feedbackSuggestionsContent, RecyclerView feedbackTypeRecycler, BaseLayoutSecondToolbarBinding toolbar, TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtnComplete = feedbackBtnComplete;
    this.feedbackEmailContent = feedbackEmailContent;
    this.feedbackImage = feedbackImage;
    this.feedbackRecyclerView = feedbackRecyclerView;
    this.feedbackSuggestionsContent = feedbackSuggestionsContent;
    this.feedbackTypeRecycler = feedbackTypeRecycler;
    this.toolbar = toolbar;
    this.tvSum = tvSum;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when root is null nothing is
   * attached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params on the layout's root element are not applied.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_feedback.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
