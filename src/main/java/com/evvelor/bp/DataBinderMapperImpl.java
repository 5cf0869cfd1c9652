/*
 * Connects layout resources and view tags to their generated binding classes for three layouts.
 * getDataBinder turns a layout resource id into a local number from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals that layout's expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId maps a tag back to a
 * resource id, and convertBrIdToString maps a BR id to its name. collectDependencies supplies the
 * androidx base-adapters mapper and the baselib mapper.
 */
package com.evvelor.bp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.bp.databinding.ActivityBeBpNewDetailBindingImpl;
import com.evvelor.bp.databinding.BpActivityAdminBindingImpl;
import com.evvelor.bp.databinding.BpActivityDeviceInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Its keys equal the BR constants, so for example convertBrIdToString(3) returns "device".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static  {
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "bc");
      sKeys.put(3, "device");
    }
  }

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYBEBPNEWDETAIL = 1;
  private static final int LAYOUT_BPACTIVITYADMIN = 2;
  private static final int LAYOUT_BPACTIVITYDEVICEINFO = 3;
  /**
   * Used only by getLayoutId; each key is a tag string and each value is the resource id of the
   * layout that carries that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static  {
      sKeys.put("layout/activity_be_bp_new_detail_0", com.evvelor.bp.R.layout.activity_be_bp_new_detail);
      sKeys.put("layout/bp_activity_admin_0", com.evvelor.bp.R.layout.bp_activity_admin);
      sKeys.put("layout/bp_activity_device_info_0", com.evvelor.bp.R.layout.bp_activity_device_info);
    }
  }
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static  {
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.bp.R.layout.activity_be_bp_new_detail, LAYOUT_ACTIVITYBEBPNEWDETAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.bp.R.layout.bp_activity_admin, LAYOUT_BPACTIVITYADMIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.bp.R.layout.bp_activity_device_info, LAYOUT_BPACTIVITYDEVICEINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of bp_activity_admin gives 2. Any id not in the lookup gives 0, which
    // skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag makes this layout unbindable, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBEBPNEWDETAIL: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_be_bp_new_detail_0".equals(tag)) {
            return new ActivityBeBpNewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_be_bp_new_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BPACTIVITYADMIN: {
          if ("layout/bp_activity_admin_0".equals(tag)) {
            return new BpActivityAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp_activity_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_BPACTIVITYDEVICEINFO: {
          if ("layout/bp_activity_device_info_0".equals(tag)) {
            return new BpActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp_activity_device_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside INTERNAL_LAYOUT_ID_LOOKUP, because each known id either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so that read cannot fail.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For known layouts only the tag of views[0] is checked. There is no multi-view case, so the
    // method still returns null.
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
    // A null tag and an unknown tag both give 0, the same "not found" value used by the internal
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than 0 to 3 gives null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }
}
