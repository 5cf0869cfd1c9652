/*
 * Gives typed access to four views of the bb_clip_lie_down_dialog layout: an ImageView, two
 * TextViews and an AppCompatTextView title. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource. bind casts the binding the library
 * finds for a view that already exists. A concrete subclass finds the views in the inflated tree
 * and passes them in through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class BbClipLieDownDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvGot;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass can call this, and it passes the four views already found in the tree;
   * _localFieldCount tells the base class how many observable fields it watches.
   */
  protected BbClipLieDownDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvGot, TextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvGot = tvGot;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BbClipLieDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with whatever component DataBindingUtil holds as its
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbClipLieDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbClipLieDownDialogBinding>inflateInternal(inflater, R.layout.bb_clip_lie_down_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BbClipLieDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbClipLieDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<BbClipLieDownDialogBinding>inflateInternal(inflater, R.layout.bb_clip_lie_down_dialog, null, false, component);
  }

  @NonNull
  public static BbClipLieDownDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbClipLieDownDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from bb_clip_lie_down_dialog, since the lookup is
    // keyed by that layout id.
    return (BbClipLieDownDialogBinding)bind(component, view, R.layout.bb_clip_lie_down_dialog);
  }
}
