/*
 * Gives typed access to the views of the activity_ai_report layout, two ImageViews and a PDFView,
 * through public final fields set once by the protected constructor. Static inflate methods build
 * the view tree from the layout resource, and bind wraps a tree that already exists. Both routes
 * go through ViewDataBinding with the default component unless one is passed.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalrelia.ecgai.R;

public abstract class ActivityAiReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiBackImg;

  @NonNull
  public final ImageView aiShareImg;

  /**
   * Typed as the pdfviewer library's PDFView, not as an Android WebView.
   */
  @NonNull
  public final PDFView webView;

  protected ActivityAiReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiBackImg, ImageView aiShareImg, PDFView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBackImg = aiBackImg;
    this.aiShareImg = aiShareImg;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), the same component the one-argument
    // inflate and bind use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiReportBinding>inflateInternal(inflater, R.layout.activity_ai_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached.
    return ViewDataBinding.<ActivityAiReportBinding>inflateInternal(inflater, R.layout.activity_ai_report, null, false, component);
  }

  public static ActivityAiReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (ActivityAiReportBinding)bind(component, view, R.layout.activity_ai_report);
  }
}
