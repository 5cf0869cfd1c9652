/*
 * Exposes the three views of the activity_ecganalyze layout, an ImageView, a LinearLayout and a
 * SeekBar, as public final fields. It also supplies static factories that inflate the layout or
 * bind an existing tree. Each factory ends in ViewDataBinding, through either inflateInternal or
 * bind, with R.layout.activity_ecganalyze, so the instance always matches that layout.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

public abstract class ActivityEcganalyzeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backFinish;

  @NonNull
  public final LinearLayout linearEcg;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Only stores the three views; it sets no listeners or values on them.
   */
  protected ActivityEcganalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backFinish, LinearLayout linearEcg, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFinish = backFinish;
    this.linearEcg = linearEcg;
    this.seekBar = seekBar;
  }

  @NonNull
  public static ActivityEcganalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcganalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, adding the tree to it only when attachToRoot is true and root is
    // non-null.
    return ViewDataBinding.<ActivityEcganalyzeBinding>inflateInternal(inflater, R.layout.activity_ecganalyze, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcganalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEcganalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the tree is created detached.
    return ViewDataBinding.<ActivityEcganalyzeBinding>inflateInternal(inflater, R.layout.activity_ecganalyze, null, false, component);
  }

  public static ActivityEcganalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcganalyzeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being this class.
    return (ActivityEcganalyzeBinding)bind(component, view, R.layout.activity_ecganalyze);
  }
}
