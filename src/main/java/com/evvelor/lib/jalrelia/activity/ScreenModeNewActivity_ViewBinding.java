/*
 * Connects ScreenModeNewActivity's recyclerScreenMode field to the RecyclerView with id
 * recycler_screen_mode, and clears it on unbind. The one-argument constructor uses the activity's
 * window decor view as the search root.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class ScreenModeNewActivity_ViewBinding implements Unbinder {
  private ScreenModeNewActivity target;

  public ScreenModeNewActivity_ViewBinding(ScreenModeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenModeNewActivity_ViewBinding(ScreenModeNewActivity target, View source) {
    this.target = target;

    // Fails when the id is absent from source or the view is not a RecyclerView.
    target.recyclerScreenMode = Utils.findRequiredViewAsType(source, R.id.recycler_screen_mode, "field 'recyclerScreenMode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScreenModeNewActivity target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerScreenMode = null;
  }
}
