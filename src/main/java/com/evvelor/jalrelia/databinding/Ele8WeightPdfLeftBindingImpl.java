/*
 * Concrete binding for ele8_weight_pdf_left. It maps layout ids to slot numbers once, lets
 * ViewDataBinding walk the inflated tree to fill an 86-slot array, and then passes those slots to
 * the parent constructor in field order. Slot 0 is the root LinearLayout, and slots 1 to 85 are
 * the views listed in sViewsWithIds. The dirty-flag methods follow the ViewDataBinding protocol,
 * but with no variables or observable fields a rebind only clears the flag and sets no view
 * values.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class Ele8WeightPdfLeftBindingImpl extends Ele8WeightPdfLeftBinding {

    /**
     * Null means no included layouts are mapped, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings; these slot numbers must
     * match the indices read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 upward in the order listed. Slot 0 is kept for the root view, which has
        // no entry here.
        sViewsWithIds.put(R.id.tl1, 1);
        sViewsWithIds.put(R.id.tv_mesurement, 2);
        sViewsWithIds.put(R.id.tv_weight_value, 3);
        sViewsWithIds.put(R.id.tv_p_weight_value, 4);
        sViewsWithIds.put(R.id.tv_weight_eva, 5);
        sViewsWithIds.put(R.id.tv_fatmass_value, 6);
        sViewsWithIds.put(R.id.tv_p_fatmass_value, 7);
        sViewsWithIds.put(R.id.tv_fatmass_eva, 8);
        sViewsWithIds.put(R.id.tv_bone_mass_value, 9);
        sViewsWithIds.put(R.id.tv_p_bone_mass_value, 10);
        sViewsWithIds.put(R.id.tv_bone_mass_eva, 11);
        sViewsWithIds.put(R.id.tv_protein_value, 12);
        sViewsWithIds.put(R.id.tv_p_protein_value, 13);
        sViewsWithIds.put(R.id.tv_protein_eva, 14);
        sViewsWithIds.put(R.id.tv_body_water_value, 15);
        sViewsWithIds.put(R.id.tv_p_body_water_value, 16);
        sViewsWithIds.put(R.id.tv_body_water_eva, 17);
        sViewsWithIds.put(R.id.tv_muscle_value, 18);
        sViewsWithIds.put(R.id.tv_p_muscle_value, 19);
        sViewsWithIds.put(R.id.tv_muscle_eva, 20);
        sViewsWithIds.put(R.id.tv_skeletal_muscle_value, 21);
        sViewsWithIds.put(R.id.tv_p_skeletal_muscle_value, 22);
        sViewsWithIds.put(R.id.tv_skeletal_muscle_eva, 23);
        sViewsWithIds.put(R.id.tv_weight_tag, 24);
        // Worked case: R.id.f8_1 maps to slot 25, and bindings[25] is the first view argument
        // below, so that view ends up in field f81.
        sViewsWithIds.put(R.id.f8_1, 25);
        sViewsWithIds.put(R.id.tv_sm_tag, 26);
        sViewsWithIds.put(R.id.f8_2, 27);
        sViewsWithIds.put(R.id.tv_fatmass_tag, 28);
        sViewsWithIds.put(R.id.f8_3, 29);
        sViewsWithIds.put(R.id.table3, 30);
        sViewsWithIds.put(R.id.f8_4, 31);
        sViewsWithIds.put(R.id.tv_bfr_tag, 32);
        sViewsWithIds.put(R.id.f8_5, 33);
        sViewsWithIds.put(R.id.tv1, 34);
        sViewsWithIds.put(R.id.iv_body, 35);
        sViewsWithIds.put(R.id.ll_fat_left, 36);
        sViewsWithIds.put(R.id.tv_fat1, 37);
        sViewsWithIds.put(R.id.tv_fat2, 38);
        sViewsWithIds.put(R.id.tv_fat3, 39);
        sViewsWithIds.put(R.id.ll_fat_right, 40);
        sViewsWithIds.put(R.id.tv_fat4, 41);
        sViewsWithIds.put(R.id.tv_fat5, 42);
        sViewsWithIds.put(R.id.tv_fat6, 43);
        sViewsWithIds.put(R.id.ll_muscle_center_left, 44);
        sViewsWithIds.put(R.id.tv_fat7, 45);
        sViewsWithIds.put(R.id.tv_fat8, 46);
        sViewsWithIds.put(R.id.tv_fat9, 47);
        sViewsWithIds.put(R.id.ll_left_bottom, 48);
        sViewsWithIds.put(R.id.tv_fat10, 49);
        sViewsWithIds.put(R.id.tv_fat11, 50);
        sViewsWithIds.put(R.id.tv_fat12, 51);
        sViewsWithIds.put(R.id.tv_fat13, 52);
        sViewsWithIds.put(R.id.tv_fat14, 53);
        sViewsWithIds.put(R.id.tv_fat15, 54);
        sViewsWithIds.put(R.id.tv1a, 55);
        sViewsWithIds.put(R.id.iv_body_a, 56);
        sViewsWithIds.put(R.id.ll_muscle_left, 57);
        sViewsWithIds.put(R.id.tv_muscle1, 58);
        sViewsWithIds.put(R.id.tv_muscle2, 59);
        sViewsWithIds.put(R.id.tv_muscle3, 60);
        sViewsWithIds.put(R.id.ll_muscle_right, 61);
        sViewsWithIds.put(R.id.tv_muscle4, 62);
        sViewsWithIds.put(R.id.tv_muscle5, 63);
        sViewsWithIds.put(R.id.tv_muscle6, 64);
        sViewsWithIds.put(R.id.ll_center_left, 65);
        sViewsWithIds.put(R.id.tv_muscle7, 66);
        sViewsWithIds.put(R.id.tv_muscle8, 67);
        sViewsWithIds.put(R.id.tv_muscle9, 68);
        sViewsWithIds.put(R.id.ll_left_bottom_a, 69);
        sViewsWithIds.put(R.id.tv_muscle10, 70);
        sViewsWithIds.put(R.id.tv_muscle11, 71);
        sViewsWithIds.put(R.id.tv_muscle12, 72);
        sViewsWithIds.put(R.id.tv_muscle13, 73);
        sViewsWithIds.put(R.id.tv_muscle14, 74);
        sViewsWithIds.put(R.id.tv_muscle15, 75);
        sViewsWithIds.put(R.id.tv_row_1_1, 76);
        sViewsWithIds.put(R.id.tv_row_1_2, 77);
        sViewsWithIds.put(R.id.tv_row_1_3, 78);
        sViewsWithIds.put(R.id.tv_row_1_4, 79);
        sViewsWithIds.put(R.id.tv_row_1_5, 80);
        sViewsWithIds.put(R.id.tv_row_2_1, 81);
        sViewsWithIds.put(R.id.tv_row_2_2, 82);
        sViewsWithIds.put(R.id.tv_row_2_3, 83);
        sViewsWithIds.put(R.id.tv_row_2_4, 84);
        // Slot 85 is the highest, which is why the public constructor asks for an array of 86
        // entries.
        sViewsWithIds.put(R.id.tv_row_2_5, 85);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings scans root and its descendants and places each view whose id appears in
     * sViewsWithIds into its slot; the resulting array goes to the private constructor.
     */
    public Ele8WeightPdfLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 86 must equal the highest slot plus one; a smaller size would make the slot reads below
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    private Ele8WeightPdfLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so the indices jump around.
        // tvWeightValue, the last argument, is bindings[3] because R.id.tv_weight_value maps to
        // slot 3. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.F8PdfObesityView) bindings[25]
            , (com.evvelor.baselib.view.F8PdfObesityView) bindings[27]
            , (com.evvelor.baselib.view.F8PdfObesityView) bindings[29]
            , (com.evvelor.baselib.view.F8PdfObesityView) bindings[31]
            , (com.evvelor.baselib.view.F8PdfObesityView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TableLayout) bindings[30]
            , (android.widget.TableLayout) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view; it is kept in a private field because the parent class has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root, which frees the view's tag now that mapping
        // is done.
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so later lookups from that view return this
        // instance instead of mapping again.
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind.
        invalidateAll();
    }

    /**
     * Flag bit 0x1 is the only bit set here; requestRebind schedules executeBindings instead of
     * running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because hasPendingBindings and executeBindings read or
                // clear the same field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. After construction the flag is 0x1, so this
            // returns true until the scheduled rebind clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing, and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, no field change triggers a rebind, and returning false tells
        // ViewDataBinding that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires or pending bindings are executed. It only resets the
     * flag, because no view values come from bound data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets 0x1
            // again. The field starts as all ones, which also counts as pending.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
