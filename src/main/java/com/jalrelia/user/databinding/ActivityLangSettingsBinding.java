/*
 * Holds typed references to the views of the activity_lang_settings layout, obtained either by
 * inflating that layout or by binding a view already inflated from it. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.activity_lang_settings. The bind overloads end
 * in ViewDataBinding.bind. In both cases the library builds the concrete subclass that assigns the
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * instead.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_lang_settings, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityLangSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Binding object for the included toolbar layout, not a View; the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Called only by subclasses, which pass views already located in the inflated tree.
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 1, for the toolbar binding.
   */
  protected ActivityLangSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLangSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters; if attachToRoot is true, the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLangSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLangSettingsBinding>inflateInternal(inflater, R.layout.activity_lang_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLangSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root has no parent and the XML layout
    // parameters on the root are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLangSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLangSettingsBinding>inflateInternal(inflater, R.layout.activity_lang_settings, null, false, component);
  }

  public static ActivityLangSettingsBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_lang_settings. The layout id lets the
    // library pick the matching implementation class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLangSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLangSettingsBinding)bind(component, view, R.layout.activity_lang_settings);
  }
}
