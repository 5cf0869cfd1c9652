/*
 * Base binding for activity_scanner. It exposes the ZXingView camera scanner as zxingview, and
 * inflate and bind build the concrete binding through the default DataBindingComponent.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

/**
 * Binding for the activity_scanner layout: the one text view that lists the device's details.
 */
public abstract class ActivityScannerBinding extends ViewDataBinding {
  @NonNull
  public final ZXingView zxingview;

  protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned once, from slot 1 of the mapped views.
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies the layout params.
    return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View view) {
    // The view must come from activity_scanner; the result is cast to this base type.
    return (ActivityScannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scanner);
  }
}
