package com.evvelor.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.R;
import com.evvelor.measure.b02.widget.AutoFitTextureView;

/**
 * View references for fragment_b02_camera, one final field for each view with an id.
 */
public abstract class FragmentB02CameraBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView photoImg;

  @NonNull
  public final com.evvelor.measure.b02.widget.AutoFitTextureView texture;

  protected FragmentB02CameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoImg, AutoFitTextureView texture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImg = photoImg;
    this.texture = texture;
  }

  @NonNull
  public static FragmentB02CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB02CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentB02CameraBinding>inflateInternal(inflater, R.layout.fragment_b02_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB02CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentB02CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentB02CameraBinding>inflateInternal(inflater, R.layout.fragment_b02_camera, null, false, component);
  }

  public static FragmentB02CameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentB02CameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentB02CameraBinding)bind(component, view, R.layout.fragment_b02_camera);
  }
}
