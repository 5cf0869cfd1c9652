/*
 * Exposes the views of the baby_new_user_dialog layout as typed final fields and declares no
 * bindable variables. Callers obtain an instance through an inflate overload, which inflates the
 * layout, or through bind, which wraps a view already inflated from that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one. Everything beyond holding view references, namely setting the see-more link text,
 * happens in the concrete subclass.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

public abstract class BabyNewUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView babyTipImage;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView textmsg;

  @NonNull
  public final TextView tipTitle;

  /**
   * The views arrive already found by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected BabyNewUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView babyTipImage, Button btnNegative, Button btnPositive, LinearLayout buttonsContainer,
      ImageView indicator, TextView seeMore, TextView textmsg, TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babyTipImage = babyTipImage;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonsContainer = buttonsContainer;
    this.indicator = indicator;
    this.seeMore = seeMore;
    this.textmsg = textmsg;
    this.tipTitle = tipTitle;
  }

  @NonNull
  public static BabyNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a null root leaves it detached.
    return ViewDataBinding.<BabyNewUserDialogBinding>inflateInternal(inflater, R.layout.baby_new_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BabyNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null root and attachToRoot false.
    return ViewDataBinding.<BabyNewUserDialogBinding>inflateInternal(inflater, R.layout.baby_new_user_dialog, null, false, component);
  }

  public static BabyNewUserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyNewUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a baby_new_user_dialog hierarchy.
    return (BabyNewUserDialogBinding)bind(component, view, R.layout.baby_new_user_dialog);
  }
}
