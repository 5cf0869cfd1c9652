package com.evvelor.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.R;

/**
 * View references for wl_dialog_measure_instruction, one final field for each view with an id.
 */
public abstract class WlDialogMeasureInstructionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final android.widget.ImageView ivVideoCover;

  @NonNull
  public final android.widget.TextView measurementInstructionsTip;

  protected WlDialogMeasureInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSkip, ImageView ivVideoCover, TextView measurementInstructionsTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.ivVideoCover = ivVideoCover;
    this.measurementInstructionsTip = measurementInstructionsTip;
  }

  @NonNull
  public static WlDialogMeasureInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WlDialogMeasureInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WlDialogMeasureInstructionBinding>inflateInternal(inflater, R.layout.wl_dialog_measure_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static WlDialogMeasureInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WlDialogMeasureInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WlDialogMeasureInstructionBinding>inflateInternal(inflater, R.layout.wl_dialog_measure_instruction, null, false, component);
  }

  public static WlDialogMeasureInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WlDialogMeasureInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WlDialogMeasureInstructionBinding)bind(component, view, R.layout.wl_dialog_measure_instruction);
  }
}
