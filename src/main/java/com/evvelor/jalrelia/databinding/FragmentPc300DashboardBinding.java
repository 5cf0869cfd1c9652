/*
 * Holds typed references to the views of fragment_pc300_dashboard, including two included layouts
 * kept as nested bindings (deviceManager and generalGuideLayout), a RecyclerView, a battery view
 * and two wave views. A subclass walks the inflated tree and passes each view to the protected
 * constructor, which only stores it. Callers get an instance from an inflate overload, which
 * creates the tree, or from bind, which wraps an existing one. The overloads without a component
 * supply DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.baselib.view.NewBatteryLevelView;
import com.evvelor.baselib.view.PC300WaveView;
import com.evvelor.baselib.view.PC300WaveViewBackGround;
import com.evvelor.jalrelia.R;

/**
 * Fields are public and final, so callers read views directly and can never reassign them after
 * construction.
 */
public abstract class FragmentPc300DashboardBinding extends ViewDataBinding {
  @NonNull
  public final NewBatteryLevelView bvM5Battery;

  @NonNull
  public final ConstraintLayout clH600Ecg;

  @NonNull
  public final ConstraintLayout clM5Ecg;

  /**
   * Binding of the included top-bar layout, the same type the PC100 dashboard binding uses; its
   * views are reached through its own fields.
   */
  @NonNull
  public final BaseDashboardTopLayoutBinding deviceManager;

  @NonNull
  public final ImageView emptySign;

  /**
   * A second included layout, exposed as its own binding rather than as a single view.
   */
  @NonNull
  public final GeneralGuideLayoutBinding generalGuideLayout;

  @NonNull
  public final TextView hr;

  @NonNull
  public final AppCompatImageView ivLand;

  @NonNull
  public final ImageView ivM5;

  @NonNull
  public final AppCompatImageView ivM5Charge;

  @NonNull
  public final AppCompatImageView ivM5Lead;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pc300DataView;

  @NonNull
  public final LinearLayout reg;

  @NonNull
  public final RelativeLayout rlM5Wave;

  @NonNull
  public final RelativeLayout rlM5WaveBkg;

  @NonNull
  public final TextView tvAddM5;

  @NonNull
  public final TextView tvM5;

  @NonNull
  public final TextView tvM5ConnectState;

  @NonNull
  public final TextView tvM5Hr;

  @NonNull
  public final TextView tvM5Lead;

  @NonNull
  public final TextView tvM5Min;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final PC300WaveViewBackGround waveBg;

  @NonNull
  public final TextView waveHeight;

  @NonNull
  public final PC300WaveView waveView;

  /**
   * Each argument is stored into the same-named final field; many adjacent parameters share the
   * TextView type, so reordering arguments still compiles but wires the wrong view.
   */
  protected FragmentPc300DashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NewBatteryLevelView bvM5Battery, ConstraintLayout clH600Ecg,
      ConstraintLayout clM5Ecg, BaseDashboardTopLayoutBinding deviceManager, ImageView emptySign,
      GeneralGuideLayoutBinding generalGuideLayout, TextView hr, AppCompatImageView ivLand,
      ImageView ivM5, AppCompatImageView ivM5Charge, AppCompatImageView ivM5Lead,
      ConstraintLayout main, TextView name, RecyclerView pc300DataView, LinearLayout reg,
      RelativeLayout rlM5Wave, RelativeLayout rlM5WaveBkg, TextView tvAddM5, TextView tvM5,
      TextView tvM5ConnectState, TextView tvM5Hr, TextView tvM5Lead, TextView tvM5Min,
      AppCompatTextView tvStart, TextView unit, TextView value, PC300WaveViewBackGround waveBg,
      TextView waveHeight, PC300WaveView waveView) {
    // _localFieldCount is the number of fields the base class may observe, chosen by the subclass
    // that calls this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.bvM5Battery = bvM5Battery;
    this.clH600Ecg = clH600Ecg;
    this.clM5Ecg = clM5Ecg;
    this.deviceManager = deviceManager;
    this.emptySign = emptySign;
    this.generalGuideLayout = generalGuideLayout;
    this.hr = hr;
    this.ivLand = ivLand;
    this.ivM5 = ivM5;
    this.ivM5Charge = ivM5Charge;
    this.ivM5Lead = ivM5Lead;
    this.main = main;
    this.name = name;
    this.pc300DataView = pc300DataView;
    this.reg = reg;
    this.rlM5Wave = rlM5Wave;
    this.rlM5WaveBkg = rlM5WaveBkg;
    this.tvAddM5 = tvAddM5;
    this.tvM5 = tvM5;
    this.tvM5ConnectState = tvM5ConnectState;
    this.tvM5Hr = tvM5Hr;
    this.tvM5Lead = tvM5Lead;
    this.tvM5Min = tvM5Min;
    this.tvStart = tvStart;
    this.unit = unit;
    this.value = value;
    this.waveBg = waveBg;
    this.waveHeight = waveHeight;
    this.waveView = waveView;
  }

  @NonNull
  public static FragmentPc300DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant that forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pc300_dashboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPc300DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_pc300_dashboard with the given root and returns the binding created for
    // it; with attachToRoot false, root only supplies layout parameters and the caller adds
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentPc300DashboardBinding>inflateInternal(inflater, R.layout.fragment_pc300_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPc300DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant; it forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pc300_dashboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPc300DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflater cannot apply the layout root's layout_width and layout_height
    // until the view is added to a parent.
    return ViewDataBinding.<FragmentPc300DashboardBinding>inflateInternal(inflater, R.layout.fragment_pc300_dashboard, null, false, component);
  }

  public static FragmentPc300DashboardBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_pc300_dashboard, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPc300DashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of a fragment_pc300_dashboard
    // tree; the cast narrows the result to this type.
    return (FragmentPc300DashboardBinding)bind(component, view, R.layout.fragment_pc300_dashboard);
  }
}
