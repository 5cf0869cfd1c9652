/*
 * Turns layout resource ids and root-view tags into binding objects for data binding.
 * getDataBinder maps the platform layout id to a local number through INTERNAL_LAYOUT_ID_LOOKUP;
 * an id it lacks gives 0 and so null, which leaves that layout to the mappers returned by
 * collectDependencies. getLayoutId maps the other way, from tag text to layout id.
 * convertBrIdToString turns BR ids into their names.
 */
package com.evvelor.ixnedex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.ixnedex.databinding.CkpodActivityAdminBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of this module (ixnedex and checkpod): it makes the binding of its one
 * data-binding layout, the Checkme Pod's admin page, from the layout root's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the names of the BR ids, keyed by id; convertBrIdToString returns null for an id that is
   * not here.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static  {
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "bc");
    }
  }

  /**
   * Local numbers start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown
   * layout id, and getDataBinder treats 0 as not this module's layout.
   */
  private static final int LAYOUT_CKPODACTIVITYADMIN = 1;

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static  {
      sKeys.put("layout/ckpod_activity_admin_0", com.evvelor.ixnedex.R.layout.ckpod_activity_admin);
    }
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static  {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.ixnedex.R.layout.ckpod_activity_admin, LAYOUT_CKPODACTIVITYADMIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CKPODACTIVITYADMIN: {
          // Only the tag ending in _0 is accepted for this layout; any other tag throws instead of
          // being bound.
          if ("layout/ckpod_activity_admin_0".equals(tag)) {
            return new CkpodActivityAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ckpod_activity_admin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots, so every path of this method returns null, after failing
    // on a first view with no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the base library mapper handle the layouts and BR ids that this
    // mapper does not.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }
}
