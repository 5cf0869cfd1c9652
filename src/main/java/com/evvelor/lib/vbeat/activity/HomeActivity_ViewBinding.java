/*
 * Looks up six views of HomeActivity's layout by id and stores them in the activity's fields.
 * unbind clears those fields and the stored activity, and may be called only once.
 */
package com.evvelor.lib.vbeat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.llAlertWindow = Utils.findRequiredViewAsType(source, R.id.linear_alert_window, "field 'llAlertWindow'", LinearLayout.class);
    target.tvAlertTitle = Utils.findRequiredViewAsType(source, R.id.text_alert_title, "field 'tvAlertTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoSwipeViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity keeps none of the view references this binding set.
    target.toolbar = null;
    target.toolbar_title = null;
    target.llAlertWindow = null;
    target.tvAlertTitle = null;
    target.viewPager = null;
    target.bottomNavigationView = null;
  }
}
