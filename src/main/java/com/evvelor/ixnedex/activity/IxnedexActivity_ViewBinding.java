/*
 * ButterKnife binder for IxnedexActivity. The constructor finds four required views by id in the
 * given root, or in the window's decor view when no root is given, and stores them in the
 * activity's fields. unbind clears those fields again.
 */
package com.evvelor.ixnedex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.baselib.view.NoScrollViewPager;
import com.evvelor.ixnedex.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class IxnedexActivity_ViewBinding implements Unbinder {
  private IxnedexActivity target;

  public IxnedexActivity_ViewBinding(IxnedexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IxnedexActivity_ViewBinding(IxnedexActivity target, View source) {
    this.target = target;

    target.bnve = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'bnve'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IxnedexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnve = null;
    target.viewPager = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
