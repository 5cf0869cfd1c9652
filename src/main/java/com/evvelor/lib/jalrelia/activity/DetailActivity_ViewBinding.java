/*
 * Binds five views from DetailActivity's layout into the activity's fields and releases them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root view it is given. Either constructor must run before the fields are used.
 * unbind drops every reference once and rejects a second call.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evvelor.lib.jalrelia.R;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which sets it to null so that a repeated unbind can be detected.
     */
    private DetailActivity target;

    public DetailActivity_ViewBinding(DetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the named class, so a
        // layout change fails here and does not leave a null field behind.
        target.mBottomNavBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mBottomNavBar'", BottomNavigationBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.bottomActionBar = Utils.findRequiredViewAsType(source, R.id.bottom_action_bar, "field 'bottomActionBar'", RelativeLayout.class);
        target.btnCancelSel = Utils.findRequiredViewAsType(source, R.id.iv_btn_cancel_select, "field 'btnCancelSel'", ImageView.class);
        target.btnDeleteSel = Utils.findRequiredViewAsType(source, R.id.iv_btn_delete_select, "field 'btnDeleteSel'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        // The target is copied to a local first, so the field can be cleared before the views are
        // released through that local.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomNavBar = null;
        target.mViewPager = null;
        target.bottomActionBar = null;
        target.btnCancelSel = null;
        target.btnDeleteSel = null;
    }
}
