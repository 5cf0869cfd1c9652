/*
 * Binds SoundSizeActivity's RecyclerView field to the recycler_sound view on construction and
 * clears it in unbind, which throws if called a second time.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class SoundSizeActivity_ViewBinding implements Unbinder {
  private SoundSizeActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public SoundSizeActivity_ViewBinding(SoundSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoundSizeActivity_ViewBinding(SoundSizeActivity target, View source) {
    this.target = target;

    target.recyclerSound = Utils.findRequiredViewAsType(source, R.id.recycler_sound,
        "field 'recyclerSound'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SoundSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSound = null;
  }
}
