/*
 * Maps this module's four layout resources to their data-binding classes. getDataBinder converts a
 * layout resource id to a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * root view's tag names the same layout, and builds the matching binding. getLayoutId does the
 * reverse lookup, from a tag string to a resource id. Layouts not handled here give null or 0, and
 * collectDependencies returns two further mappers.
 */
package com.evvelor.measure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.measure.databinding.ActivityB02OcrBindingImpl;
import com.evvelor.measure.databinding.DialogBbsmUseGuideBindingImpl;
import com.evvelor.measure.databinding.FragmentB02CameraBindingImpl;
import com.evvelor.measure.databinding.WlDialogMeasureInstructionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static class InnerBrLookup {
    /**
     * Index-to-name table for binding-resource ids; the nested holder class is initialized only on
     * first use of sKeys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static  {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYB02OCR = 1;
  private static final int LAYOUT_DIALOGBBSMUSEGUIDE = 2;
  private static final int LAYOUT_FRAGMENTB02CAMERA = 3;
  private static final int LAYOUT_WLDIALOGMEASUREINSTRUCTION = 4;
  private static class InnerLayoutIdLookup {
    /**
     * Keys are layout tag strings; values are the matching resource ids from R.layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static  {
      sKeys.put("layout/activity_b02_ocr_0", com.evvelor.measure.R.layout.activity_b02_ocr);
      sKeys.put("layout/dialog_bbsm_use_guide_0", com.evvelor.measure.R.layout.dialog_bbsm_use_guide);
      sKeys.put("layout/fragment_b02_camera_0", com.evvelor.measure.R.layout.fragment_b02_camera);
      sKeys.put("layout/wl_dialog_measure_instruction_0", com.evvelor.measure.R.layout.wl_dialog_measure_instruction);
    }
  }
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
  static  {
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.measure.R.layout.activity_b02_ocr, LAYOUT_ACTIVITYB02OCR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.measure.R.layout.dialog_bbsm_use_guide, LAYOUT_DIALOGBBSMUSEGUIDE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.measure.R.layout.fragment_b02_camera, LAYOUT_FRAGMENTB02CAMERA);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.evvelor.measure.R.layout.wl_dialog_measure_instruction, LAYOUT_WLDIALOGMEASUREINSTRUCTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout, a root view without a tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYB02OCR: {
          // The tag must equal this exact string; a matching layout id with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_b02_ocr_0".equals(tag)) {
            return new ActivityB02OcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_b02_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBBSMUSEGUIDE: {
          if ("layout/dialog_bbsm_use_guide_0".equals(tag)) {
            return new DialogBbsmUseGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bbsm_use_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB02CAMERA: {
          if ("layout/fragment_b02_camera_0".equals(tag)) {
            return new FragmentB02CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b02_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_WLDIALOGMEASUREINSTRUCTION: {
          if ("layout/wl_dialog_measure_instruction_0".equals(tag)) {
            return new WlDialogMeasureInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wl_dialog_measure_instruction is invalid. Received: " + tag);
        }
      }
    }
    // Null also results for layout ids outside the four registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method then returns null for every layout. A
      // registered layout with an untagged first view is the only case that throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds two dependencies, in this order: the androidx base adapters mapper, then the baselib
    // module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    return result;
  }
}
