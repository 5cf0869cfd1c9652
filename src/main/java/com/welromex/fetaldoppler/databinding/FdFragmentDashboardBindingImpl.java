/*
 * Binds the dashboard fragment's layout. mapBindings fills a 17-slot array with the root layout,
 * the record button, the included toolbar binding and fourteen views found by id, and the
 * superclass constructor takes them as fields. One OnClickListener with source id 1 routes
 * record-button clicks back into this object, which then calls recordClicked on the bound ctx
 * fragment. Pending work sits in mDirtyFlags under a lock on this object, and executeBindings
 * consumes it: 0x1 marks a toolbar change, 0x2 a new ctx and 0x4 a full invalidate.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;

public class FdFragmentDashboardBindingImpl extends FdFragmentDashboardBinding implements com.welromex.fetaldoppler.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the record button, 2 the toolbar include and 3–16 the views with
        // ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits directly under the root (slot 0), and its binding, inflated
        // from fd_toolbar, goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar"},
            new int[] {2},
            new int[] {R.layout.fd_toolbar});
        // The root and the record button aren't listed here. They are found by their binding tags,
        // which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.offline_tip, 4);
        sViewsWithIds.put(R.id.response, 5);
        sViewsWithIds.put(R.id.heart_signal, 6);
        sViewsWithIds.put(R.id.view_min, 7);
        sViewsWithIds.put(R.id.view_center, 8);
        sViewsWithIds.put(R.id.view_max, 9);
        sViewsWithIds.put(R.id.chart1, 10);
        sViewsWithIds.put(R.id.tip_no_sound, 11);
        sViewsWithIds.put(R.id.wave_view, 12);
        sViewsWithIds.put(R.id.note, 13);
        sViewsWithIds.put(R.id.duration_val, 14);
        sViewsWithIds.put(R.id.kicks_val, 15);
        sViewsWithIds.put(R.id.kicks_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FdFragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FdFragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, which is local field
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting310.charts.LineChart) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (com.welromex.fetaldoppler.widget.WaveView) bindings[12]
            );
        // Registering the toolbar as contained lets its changes reach onFieldChange and ties its
        // execution to this binding's passes.
        this.setContainedBinding(this.fdToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so that the first executeBindings pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full invalidate replaces any other pending bit, since
                // 0x4 alone makes executeBindings do all its work.
                mDirtyFlags = 0x4L;
        }
        fdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fdToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable isn't part of this layout.
        if (BR.ctx == variableId) {
            setCtx((com.welromex.fetaldoppler.fragment.FdDashboardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtx(@Nullable com.welromex.fetaldoppler.fragment.FdDashboardFragment Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // executeBindings doesn't branch on this bit. The click handler reads mCtx when a
            // click arrives, so the new fragment is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ctx);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fdToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFdToolbar((com.welromex.fetaldoppler.databinding.FdToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFdToolbar(com.welromex.fetaldoppler.databinding.FdToolbarBinding FdToolbar, int fieldId) {
        // Only a whole-binding change from the toolbar sets 0x1; any other field id reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass, and its change isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.recordBtn.setOnClickListener(mCallback1);
        }
        // The toolbar's bindings run on every pass, whatever flags were set.
        executeBindingsOn(fdToolbar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ctx
        com.welromex.fetaldoppler.fragment.FdDashboardFragment ctx = mCtx;
        // ctx != null
        boolean ctxJavaLangObjectNull = false;



        // While no ctx is bound, a click does nothing.
        ctxJavaLangObjectNull = (ctx) != (null);
        if (ctxJavaLangObjectNull) {



            ctx.recordClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fdToolbar
        flag 1 (0x2L): ctx
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
