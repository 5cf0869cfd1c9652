/*
 * Holds typed references to the about screen: three ConstraintLayout rows, an image, a content
 * LinearLayout, four TextViews and the binding of the included second toolbar. Static factories
 * either inflate R.layout.activity_user_about or wrap a view already inflated from it, forwarding
 * DataBindingUtil.getDefaultComponent() when no component is given. ViewDataBinding returns the
 * concrete binding, which passes the views to the protected constructor in field order rather than
 * layout order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_user_about, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityUserAboutBinding extends ViewDataBinding {
  /**
   * Clickable rows on the about screen; like every field here each is final and set once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppPrivacy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppTerms;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVersionUpdate;

  /**
   * Binding of the included toolbar layout rather than a plain view; its own fields reach the
   * toolbar's views.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView userAboutBtnUpdate;

  /**
   * Container of the text view userAboutUpdateContent.
   */
  @NonNull
  public final android.widget.LinearLayout userAboutContent;

  @NonNull
  public final android.widget.TextView userAboutCurrentVersion;

  @NonNull
  public final android.widget.ImageView userAboutImage;

  @NonNull
  public final android.widget.TextView userAboutNewVersion;

  @NonNull
  public final android.widget.TextView userAboutUpdateContent;

  /**
   * Called only by subclasses; parameters follow the field order, so a subclass must pass views by
   * name, not by their position in the layout.
   */
  protected ActivityUserAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAppPrivacy, ConstraintLayout clAppTerms, ConstraintLayout clVersionUpdate, BaseLayoutSecondToolbarBinding toolbar, TextView userAboutBtnUpdate, LinearLayout userAboutContent, TextView userAboutCurrentVersion, ImageView userAboutImage, TextView userAboutNewVersion, TextView userAboutUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppPrivacy = clAppPrivacy;
    this.clAppTerms = clAppTerms;
    this.clVersionUpdate = clVersionUpdate;
    this.toolbar = toolbar;
    this.userAboutBtnUpdate = userAboutBtnUpdate;
    this.userAboutContent = userAboutContent;
    this.userAboutCurrentVersion = userAboutCurrentVersion;
    this.userAboutImage = userAboutImage;
    this.userAboutNewVersion = userAboutNewVersion;
    this.userAboutUpdateContent = userAboutUpdateContent;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, in which case no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAboutBinding>inflateInternal(inflater, R.layout.activity_user_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAboutBinding>inflateInternal(inflater, R.layout.activity_user_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_user_about rather than inflating a new one.
   */
  public static ActivityUserAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from activity_user_about.
   */
  @Deprecated
  public static ActivityUserAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserAboutBinding)bind(component, view, R.layout.activity_user_about);
  }
}
