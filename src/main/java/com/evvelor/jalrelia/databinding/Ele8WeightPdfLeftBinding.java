/*
 * Holds one final typed reference for each view with an id in the ele8_weight_pdf_left layout, so
 * callers reach those views as fields instead of calling findViewById. The class is abstract. Its
 * protected constructor only stores views that a subclass has already found, and the static
 * inflate and bind methods are how an instance is obtained. The inflate overloads build a new view
 * tree from the layout resource, and the bind overloads wrap a tree that already exists; both go
 * through ViewDataBinding helpers that pick the concrete subclass. No variables or setters are
 * declared, so every value shown must be set on these views by calling code.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.F8PdfObesityView;
import com.evvelor.jalrelia.R;

public abstract class Ele8WeightPdfLeftBinding extends ViewDataBinding {
  /**
   * Five F8PdfObesityView references, f81 through f85, each a separate view with its own id. Like
   * every field here, they are final and set once by the constructor, so a caller can keep them
   * for the life of the binding.
   */
  @NonNull
  public final F8PdfObesityView f81;

  @NonNull
  public final F8PdfObesityView f82;

  @NonNull
  public final F8PdfObesityView f83;

  @NonNull
  public final F8PdfObesityView f84;

  @NonNull
  public final F8PdfObesityView f85;

  /**
   * Two separate image views; ivBody and ivBodyA are distinct objects, so changing one leaves the
   * other unchanged.
   */
  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivBodyA;

  /**
   * These containers are listed in name order, not layout order. Changing the visibility of one of
   * them affects all the children inside it.
   */
  @NonNull
  public final LinearLayout llCenterLeft;

  @NonNull
  public final LinearLayout llFatLeft;

  @NonNull
  public final LinearLayout llFatRight;

  @NonNull
  public final LinearLayout llLeftBottom;

  @NonNull
  public final LinearLayout llLeftBottomA;

  @NonNull
  public final LinearLayout llMuscleCenterLeft;

  @NonNull
  public final LinearLayout llMuscleLeft;

  @NonNull
  public final LinearLayout llMuscleRight;

  /**
   * Two TableLayout references, table3 and tl1, named after the layout ids as they stand.
   */
  @NonNull
  public final TableLayout table3;

  @NonNull
  public final TableLayout tl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1a;

  @NonNull
  public final TextView tvBfrTag;

  @NonNull
  public final TextView tvBodyWaterEva;

  @NonNull
  public final TextView tvBodyWaterValue;

  @NonNull
  public final TextView tvBoneMassEva;

  @NonNull
  public final TextView tvBoneMassValue;

  /**
   * Fifteen text views, tvFat1 to tvFat15. Fields are in string order, so tvFat10 to tvFat15 come
   * right after tvFat1; code that fills them by number must name each field rather than rely on
   * declaration order.
   */
  @NonNull
  public final TextView tvFat1;

  @NonNull
  public final TextView tvFat10;

  @NonNull
  public final TextView tvFat11;

  @NonNull
  public final TextView tvFat12;

  @NonNull
  public final TextView tvFat13;

  @NonNull
  public final TextView tvFat14;

  @NonNull
  public final TextView tvFat15;

  @NonNull
  public final TextView tvFat2;

  @NonNull
  public final TextView tvFat3;

  @NonNull
  public final TextView tvFat4;

  @NonNull
  public final TextView tvFat5;

  @NonNull
  public final TextView tvFat6;

  @NonNull
  public final TextView tvFat7;

  @NonNull
  public final TextView tvFat8;

  @NonNull
  public final TextView tvFat9;

  @NonNull
  public final TextView tvFatmassEva;

  @NonNull
  public final TextView tvFatmassTag;

  @NonNull
  public final TextView tvFatmassValue;

  @NonNull
  public final TextView tvMesurement;

  /**
   * Fifteen tvMuscle text views, numbered like the tvFat set and kept in the same string order.
   */
  @NonNull
  public final TextView tvMuscle1;

  @NonNull
  public final TextView tvMuscle10;

  @NonNull
  public final TextView tvMuscle11;

  @NonNull
  public final TextView tvMuscle12;

  @NonNull
  public final TextView tvMuscle13;

  @NonNull
  public final TextView tvMuscle14;

  @NonNull
  public final TextView tvMuscle15;

  @NonNull
  public final TextView tvMuscle2;

  @NonNull
  public final TextView tvMuscle3;

  @NonNull
  public final TextView tvMuscle4;

  @NonNull
  public final TextView tvMuscle5;

  @NonNull
  public final TextView tvMuscle6;

  @NonNull
  public final TextView tvMuscle7;

  @NonNull
  public final TextView tvMuscle8;

  @NonNull
  public final TextView tvMuscle9;

  @NonNull
  public final TextView tvMuscleEva;

  @NonNull
  public final TextView tvMuscleValue;

  /**
   * Seven text views whose names start with tvP. Each matching measure also has a Value and an Eva
   * field; for example, tvPWeightValue sits beside tvWeightValue and tvWeightEva.
   */
  @NonNull
  public final TextView tvPBodyWaterValue;

  @NonNull
  public final TextView tvPBoneMassValue;

  @NonNull
  public final TextView tvPFatmassValue;

  @NonNull
  public final TextView tvPMuscleValue;

  @NonNull
  public final TextView tvPProteinValue;

  @NonNull
  public final TextView tvPSkeletalMuscleValue;

  @NonNull
  public final TextView tvPWeightValue;

  @NonNull
  public final TextView tvProteinEva;

  @NonNull
  public final TextView tvProteinValue;

  /**
   * Ten text views, tvRow11 to tvRow25, taken from the layout ids tv_row_1_1 through tv_row_2_5.
   */
  @NonNull
  public final TextView tvRow11;

  @NonNull
  public final TextView tvRow12;

  @NonNull
  public final TextView tvRow13;

  @NonNull
  public final TextView tvRow14;

  @NonNull
  public final TextView tvRow15;

  @NonNull
  public final TextView tvRow21;

  @NonNull
  public final TextView tvRow22;

  @NonNull
  public final TextView tvRow23;

  @NonNull
  public final TextView tvRow24;

  @NonNull
  public final TextView tvRow25;

  @NonNull
  public final TextView tvSkeletalMuscleEva;

  @NonNull
  public final TextView tvSkeletalMuscleValue;

  @NonNull
  public final TextView tvSmTag;

  @NonNull
  public final TextView tvWeightEva;

  @NonNull
  public final TextView tvWeightTag;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Stores each passed view in the field of the same name. Arguments come in the same name order
   * as the fields, so a subclass must pass them in exactly that order. Swapping two views of the
   * same type would still compile but would put each view under the other's name. _localFieldCount
   * goes unchanged to ViewDataBinding as the number of observable fields it tracks.
   */
  protected Ele8WeightPdfLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      F8PdfObesityView f81, F8PdfObesityView f82, F8PdfObesityView f83, F8PdfObesityView f84,
      F8PdfObesityView f85, ImageView ivBody, ImageView ivBodyA, LinearLayout llCenterLeft,
      LinearLayout llFatLeft, LinearLayout llFatRight, LinearLayout llLeftBottom,
      LinearLayout llLeftBottomA, LinearLayout llMuscleCenterLeft, LinearLayout llMuscleLeft,
      LinearLayout llMuscleRight, TableLayout table3, TableLayout tl1, TextView tv1, TextView tv1a,
      TextView tvBfrTag, TextView tvBodyWaterEva, TextView tvBodyWaterValue,
      TextView tvBoneMassEva, TextView tvBoneMassValue, TextView tvFat1, TextView tvFat10,
      TextView tvFat11, TextView tvFat12, TextView tvFat13, TextView tvFat14, TextView tvFat15,
      TextView tvFat2, TextView tvFat3, TextView tvFat4, TextView tvFat5, TextView tvFat6,
      TextView tvFat7, TextView tvFat8, TextView tvFat9, TextView tvFatmassEva,
      TextView tvFatmassTag, TextView tvFatmassValue, TextView tvMesurement, TextView tvMuscle1,
      TextView tvMuscle10, TextView tvMuscle11, TextView tvMuscle12, TextView tvMuscle13,
      TextView tvMuscle14, TextView tvMuscle15, TextView tvMuscle2, TextView tvMuscle3,
      TextView tvMuscle4, TextView tvMuscle5, TextView tvMuscle6, TextView tvMuscle7,
      TextView tvMuscle8, TextView tvMuscle9, TextView tvMuscleEva, TextView tvMuscleValue,
      TextView tvPBodyWaterValue, TextView tvPBoneMassValue, TextView tvPFatmassValue,
      TextView tvPMuscleValue, TextView tvPProteinValue, TextView tvPSkeletalMuscleValue,
      TextView tvPWeightValue, TextView tvProteinEva, TextView tvProteinValue, TextView tvRow11,
      TextView tvRow12, TextView tvRow13, TextView tvRow14, TextView tvRow15, TextView tvRow21,
      TextView tvRow22, TextView tvRow23, TextView tvRow24, TextView tvRow25,
      TextView tvSkeletalMuscleEva, TextView tvSkeletalMuscleValue, TextView tvSmTag,
      TextView tvWeightEva, TextView tvWeightTag, TextView tvWeightValue) {
    // Java requires the base constructor to run first; it records the binding component and the
    // root view before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.f81 = f81;
    this.f82 = f82;
    this.f83 = f83;
    this.f84 = f84;
    this.f85 = f85;
    this.ivBody = ivBody;
    this.ivBodyA = ivBodyA;
    this.llCenterLeft = llCenterLeft;
    this.llFatLeft = llFatLeft;
    this.llFatRight = llFatRight;
    this.llLeftBottom = llLeftBottom;
    this.llLeftBottomA = llLeftBottomA;
    this.llMuscleCenterLeft = llMuscleCenterLeft;
    this.llMuscleLeft = llMuscleLeft;
    this.llMuscleRight = llMuscleRight;
    this.table3 = table3;
    this.tl1 = tl1;
    this.tv1 = tv1;
    this.tv1a = tv1a;
    this.tvBfrTag = tvBfrTag;
    this.tvBodyWaterEva = tvBodyWaterEva;
    this.tvBodyWaterValue = tvBodyWaterValue;
    this.tvBoneMassEva = tvBoneMassEva;
    this.tvBoneMassValue = tvBoneMassValue;
    this.tvFat1 = tvFat1;
    this.tvFat10 = tvFat10;
    this.tvFat11 = tvFat11;
    this.tvFat12 = tvFat12;
    this.tvFat13 = tvFat13;
    this.tvFat14 = tvFat14;
    this.tvFat15 = tvFat15;
    this.tvFat2 = tvFat2;
    this.tvFat3 = tvFat3;
    this.tvFat4 = tvFat4;
    this.tvFat5 = tvFat5;
    this.tvFat6 = tvFat6;
    this.tvFat7 = tvFat7;
    this.tvFat8 = tvFat8;
    this.tvFat9 = tvFat9;
    this.tvFatmassEva = tvFatmassEva;
    this.tvFatmassTag = tvFatmassTag;
    this.tvFatmassValue = tvFatmassValue;
    this.tvMesurement = tvMesurement;
    this.tvMuscle1 = tvMuscle1;
    this.tvMuscle10 = tvMuscle10;
    this.tvMuscle11 = tvMuscle11;
    this.tvMuscle12 = tvMuscle12;
    this.tvMuscle13 = tvMuscle13;
    this.tvMuscle14 = tvMuscle14;
    this.tvMuscle15 = tvMuscle15;
    this.tvMuscle2 = tvMuscle2;
    this.tvMuscle3 = tvMuscle3;
    this.tvMuscle4 = tvMuscle4;
    this.tvMuscle5 = tvMuscle5;
    this.tvMuscle6 = tvMuscle6;
    this.tvMuscle7 = tvMuscle7;
    this.tvMuscle8 = tvMuscle8;
    this.tvMuscle9 = tvMuscle9;
    this.tvMuscleEva = tvMuscleEva;
    this.tvMuscleValue = tvMuscleValue;
    this.tvPBodyWaterValue = tvPBodyWaterValue;
    this.tvPBoneMassValue = tvPBoneMassValue;
    this.tvPFatmassValue = tvPFatmassValue;
    this.tvPMuscleValue = tvPMuscleValue;
    this.tvPProteinValue = tvPProteinValue;
    this.tvPSkeletalMuscleValue = tvPSkeletalMuscleValue;
    this.tvPWeightValue = tvPWeightValue;
    this.tvProteinEva = tvProteinEva;
    this.tvProteinValue = tvProteinValue;
    this.tvRow11 = tvRow11;
    this.tvRow12 = tvRow12;
    this.tvRow13 = tvRow13;
    this.tvRow14 = tvRow14;
    this.tvRow15 = tvRow15;
    this.tvRow21 = tvRow21;
    this.tvRow22 = tvRow22;
    this.tvRow23 = tvRow23;
    this.tvRow24 = tvRow24;
    this.tvRow25 = tvRow25;
    this.tvSkeletalMuscleEva = tvSkeletalMuscleEva;
    this.tvSkeletalMuscleValue = tvSkeletalMuscleValue;
    this.tvSmTag = tvSmTag;
    this.tvWeightEva = tvWeightEva;
    this.tvWeightTag = tvWeightTag;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Inflates a new view tree and binding using the default component from DataBindingUtil, which
   * is null when none has been set.
   */
  @NonNull
  public static Ele8WeightPdfLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the overload above but takes an explicit component. root only supplies layout
   * params unless attachToRoot is true, in which case the new tree is also added to root.
   */
  @NonNull
  @Deprecated
  public static Ele8WeightPdfLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ele8_weight_pdf_left through DataBindingUtil, which
    // creates the matching binding subclass; the result is typed to this class.
    return ViewDataBinding.<Ele8WeightPdfLeftBinding>inflateInternal(inflater, R.layout.ele8_weight_pdf_left, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container and is
   * not attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static Ele8WeightPdfLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ele8WeightPdfLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the no-parent case of the four-argument overload.
    return ViewDataBinding.<Ele8WeightPdfLeftBinding>inflateInternal(inflater, R.layout.ele8_weight_pdf_left, null, false, component);
  }

  /**
   * Wraps a view tree that already exists; the view passed must be the root of an inflated
   * ele8_weight_pdf_left layout.
   */
  public static Ele8WeightPdfLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Ele8WeightPdfLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns a plain ViewDataBinding, hence the cast; the layout id
    // tells it which binding class to build.
    return (Ele8WeightPdfLeftBinding) bind(component, view, R.layout.ele8_weight_pdf_left);
  }
}
