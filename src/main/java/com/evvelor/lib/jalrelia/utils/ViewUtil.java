/*
 * Turns the enabled state on or off, either recursing through nested ViewGroups or setting only
 * the views given.
 */
package com.evvelor.lib.jalrelia.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

  public static void enableControls(boolean enable,ViewGroup... layoutForGroups) {
    for(ViewGroup layout:layoutForGroups){
      layout.setEnabled(enable);
      for (int i = 0; i < layout.getChildCount(); i++) {
        View child = layout.getChildAt(i);
        child.setEnabled(enable);
        if (child instanceof ViewGroup) {
          enableControls(enable, (ViewGroup) child);
        }
      }
    }

  }

  /**
   * Sets only the views given. A ViewGroup that reaches this overload as a View keeps its
   * children's state.
   */
  public static void enableControls(boolean enable, View... views) {
    for (View view : views) {
      view.setEnabled(enable);
    }
  }

}
