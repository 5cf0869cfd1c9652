/*
 * Holds the four views of the ecg_ai_discovery_layout layout: a ConstraintLayout container with
 * the user's details, plus TextViews for the email, a sign-in control and the user name. Callers
 * obtain the holder through the static inflate and bind overloads. The overloads without a
 * component fetch DataBindingUtil's default and forward it. The overloads with a component pass
 * R.layout.ecg_ai_discovery_layout to ViewDataBinding, which builds the subclass for that layout.
 * Each field is assigned once in the constructor.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

/**
 * View references for ecg_ai_discovery_layout, one final field for each view with an id.
 */
public abstract class EcgAiDiscoveryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainerUserInfo;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvSignIn;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * After the ConstraintLayout come three TextViews in alphabetical order: tvEmail, tvSignIn,
   * tvUserName. Any reordering among them would compile yet swap fields, so a subclass must pass
   * them in this order.
   */
  protected EcgAiDiscoveryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerUserInfo, TextView tvEmail, TextView tvSignIn, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerUserInfo = clContainerUserInfo;
    this.tvEmail = tvEmail;
    this.tvSignIn = tvSignIn;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static EcgAiDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, avoiding the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcgAiDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; a null root supplies no
    // layout parameters.
    return ViewDataBinding.<EcgAiDiscoveryLayoutBinding>inflateInternal(inflater, R.layout.ecg_ai_discovery_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EcgAiDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcgAiDiscoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result stays detached until the caller adds it to a parent.
    return ViewDataBinding.<EcgAiDiscoveryLayoutBinding>inflateInternal(inflater, R.layout.ecg_ai_discovery_layout, null, false, component);
  }

  public static EcgAiDiscoveryLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcgAiDiscoveryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the subclass from the layout id, so the view should come from
    // ecg_ai_discovery_layout for the cast to succeed.
    return (EcgAiDiscoveryLayoutBinding)bind(component, view, R.layout.ecg_ai_discovery_layout);
  }
}
