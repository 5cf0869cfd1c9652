/*
 * Binds the tab_chart layout without looking up any child ids: the only field is the root
 * RelativeLayout itself.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class TabChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind stores the root view in both fields.
   */
  @NonNull
  public final RelativeLayout TabChartReChart;

  private TabChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout TabChartReChart) {
    this.rootView = rootView;
    this.TabChartReChart = TabChartReChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, reaches bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.tab_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing any view other than a RelativeLayout makes this cast throw ClassCastException.
    RelativeLayout TabChartReChart = (RelativeLayout) rootView;

    return new TabChartBinding((RelativeLayout) rootView, TabChartReChart);
  }
}
