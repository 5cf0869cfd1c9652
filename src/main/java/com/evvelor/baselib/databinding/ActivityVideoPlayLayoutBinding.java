/*
 * Gives typed access to the activity_video_play_layout views: the toolbar's own binding, a
 * VideoView and a background ImageView, held in final fields. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's id and casts the
 * result. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated variants.
 */
package com.evvelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

public abstract class ActivityVideoPlayLayoutBinding extends ViewDataBinding {
  /**
   * This is the included toolbar layout's binding, not a View, so reach its views through its own
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final VideoView video;

  @NonNull
  public final ImageView videoBg;

  /**
   * The fields are set once here and never change. The concrete subclass supplies the views it
   * found in the inflated tree.
   */
  protected ActivityVideoPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLayoutSecondToolbarBinding toolbar, VideoView video, ImageView videoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.video = video;
    this.videoBg = videoBg;
  }

  /**
   * attachToRoot true adds the inflated tree to root. When root is given, it also supplies the
   * layout params.
   */
  @NonNull
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVideoPlayLayoutBinding)inflateInternal(inflater, R.layout.activity_video_play_layout, root, attachToRoot, component);
  }

  /**
   * This behaves as a null parent with attachToRoot false, through the deprecated overload below.
   */
  @NonNull
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVideoPlayLayoutBinding)inflateInternal(inflater, R.layout.activity_video_play_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityVideoPlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPlayLayoutBinding)bind(component, view, R.layout.activity_video_play_layout);
  }
}
