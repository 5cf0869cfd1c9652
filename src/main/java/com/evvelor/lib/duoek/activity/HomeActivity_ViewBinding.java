/*
 * Binds the home screen's bottom navigation, toolbar, title and view pager to the activity's
 * fields. There are no click handlers, so unbind only nulls the four fields.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.vbeat.widget.NoSwipeViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Searches the window's decor view, so it finds the views only after the activity has set its
   * content layout.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The view is bound by its own class, so the layout's viewpager element must be a
    // NoSwipeViewPager or binding throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoSwipeViewPager.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.viewPager = null;
  }
}
