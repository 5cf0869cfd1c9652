/*
 * Holds typed references to the activity_sound_vibrations layout's RecyclerView and the binding of
 * its included toolbar, with static methods to inflate the layout or bind an existing view. All
 * paths go through ViewDataBinding with R.layout.activity_sound_vibrations. The protected
 * constructor sets both fields once. Overloads with no component use DataBindingUtil's default
 * component.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.device.R;

/**
 * View references for activity_sound_vibrations, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivitySoundVibrationsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSound;

  /**
   * A nested binding for the included toolbar, not a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Only subclasses call this, after mapping the view tree. _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected ActivitySoundVibrationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerSound, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSound = recyclerSound;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the tree is added to root immediately; with false, root only gives
   * layout parameters.
   */
  @NonNull
  public static ActivitySoundVibrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that passes component directly to inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivitySoundVibrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySoundVibrationsBinding>inflateInternal(inflater, R.layout.activity_sound_vibrations, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivitySoundVibrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundVibrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<ActivitySoundVibrationsBinding>inflateInternal(inflater, R.layout.activity_sound_vibrations, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySoundVibrationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundVibrationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited helper returns the general ViewDataBinding type.
    return (ActivitySoundVibrationsBinding)bind(component, view, R.layout.activity_sound_vibrations);
  }
}
