/*
 * Gives callers typed references to the web view screen: a web view from the imported
 * AdvancedWebView library, its progress bar, an action text and the included toolbar binding.
 * Every static inflate or bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_webview_deep_analysis. That call returns the concrete subclass, which assigns
 * these final fields once through the protected constructor. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * Binding for the activity_webview_deep_analysis layout: the web view with its progress bar, the
 * action button and the included toolbar.
 */
public abstract class ActivityWebviewDeepAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView active;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Typed as AdvancedWebView, so the layout's web view element must be that class or a subclass,
   * or the cast in the subclass fails.
   */
  @NonNull
  public final AdvancedWebView webView;

  /**
   * Parameters follow the alphabetical field order; a subclass must pass each view in the matching
   * position.
   */
  protected ActivityWebviewDeepAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView active, ProgressBar progressBar, BaseLayoutSecondToolbarBinding toolbar, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewDeepAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the four-argument overload names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebviewDeepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to root.
    return ViewDataBinding.<ActivityWebviewDeepAnalysisBinding>inflateInternal(inflater, R.layout.activity_webview_deep_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewDeepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that install the returned root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebviewDeepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root attached to nothing and without container layout
    // parameters.
    return ViewDataBinding.<ActivityWebviewDeepAnalysisBinding>inflateInternal(inflater, R.layout.activity_webview_deep_analysis, null, false, component);
  }

  public static ActivityWebviewDeepAnalysisBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebviewDeepAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id and the view's tag; the cast assumes the
    // tree came from activity_webview_deep_analysis.
    return (ActivityWebviewDeepAnalysisBinding)bind(component, view, R.layout.activity_webview_deep_analysis);
  }
}
