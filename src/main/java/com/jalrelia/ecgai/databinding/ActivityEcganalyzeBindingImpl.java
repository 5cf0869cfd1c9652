/*
 * Connects the ECG analysis layout's views to their parent binding: an ImageView back control, a
 * LinearLayout container and a SeekBar. mapBindings fills four slots using the static id table.
 * The private constructor casts slots 1 to 3 in order and keeps slot 0 as the root LinearLayout. A
 * dirty flag, set by invalidateAll and cleared by executeBindings under the object's lock, shows
 * whether a binding pass is outstanding. No variables are bound, so that pass changes no view.
 */
package com.jalrelia.ecgai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

public class ActivityEcganalyzeBindingImpl extends ActivityEcganalyzeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // backFinish is slot 1, linearEcg is slot 2 and seekBar is slot 3.
        sViewsWithIds.put(R.id.backFinish, 1);
        sViewsWithIds.put(R.id.linearEcg, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEcganalyzeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityEcganalyzeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is a LinearLayout like the root, but it is found through its id, whereas the root
        // arrives in slot 0 without an entry in the table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            );
        // The outermost element of the layout must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty immediately so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so the flags become exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed; 0 means none is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable objects are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass has to do here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
