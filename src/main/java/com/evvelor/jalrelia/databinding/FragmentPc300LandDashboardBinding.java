/*
 * Holds typed references to the views of the landscape PC300 dashboard layout and offers static
 * ways to create or attach that binding. Every field is final and is set once by the protected
 * constructor, which a subclass calls after resolving the views. The inflate overloads go to
 * ViewDataBinding.inflateInternal with the fragment_pc300_land_dashboard layout, and bind attaches
 * to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.PC300WaveView;
import com.evvelor.baselib.view.PC300WaveViewBackGround;
import com.evvelor.jalrelia.R;

@SuppressWarnings("unchecked")
public abstract class FragmentPc300LandDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptySign;

  @NonNull
  public final TextView hr;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pc300DataView;

  @NonNull
  public final LinearLayout reg;

  /**
   * This is the binding object of the included toolbar layout, not a View. Its own views are
   * reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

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
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The
   * landscape implementation passes 1, for the toolbar include.
   */
  protected FragmentPc300LandDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptySign, TextView hr, ConstraintLayout main, TextView name,
      RecyclerView pc300DataView, LinearLayout reg, BaseLayoutSecondToolbarBinding toolbar,
      AppCompatTextView tvStart, TextView unit, TextView value, PC300WaveViewBackGround waveBg,
      TextView waveHeight, PC300WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySign = emptySign;
    this.hr = hr;
    this.main = main;
    this.name = name;
    this.pc300DataView = pc300DataView;
    this.reg = reg;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
    this.unit = unit;
    this.value = value;
    this.waveBg = waveBg;
    this.waveHeight = waveHeight;
    this.waveView = waveView;
  }

  @NonNull
  public static FragmentPc300LandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, supplying the default data binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPc300LandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentPc300LandDashboardBinding>inflateInternal(inflater, R.layout.fragment_pc300_land_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPc300LandDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPc300LandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout parameters from
    // the XML are not applied until a caller adds the view somewhere.
    return ViewDataBinding.<FragmentPc300LandDashboardBinding>inflateInternal(inflater, R.layout.fragment_pc300_land_dashboard, null, false, component);
  }

  public static FragmentPc300LandDashboardBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPc300LandDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type. The
    // view is expected to be the root of fragment_pc300_land_dashboard.
    return (FragmentPc300LandDashboardBinding)bind(component, view, R.layout.fragment_pc300_land_dashboard);
  }
}
