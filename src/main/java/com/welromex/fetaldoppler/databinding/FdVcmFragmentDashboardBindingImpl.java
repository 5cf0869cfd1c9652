/*
 * Concrete dashboard binding. It maps the inflated tree into a 16-slot array, hands the slots to
 * the parent, and keeps two extra views and one click callback. Pending work is tracked as bits in
 * mDirtyFlags: 0x1 for the toolbar, 0x2 for ctx and 0x4 for the initial full bind. Setters OR in a
 * bit and request a rebind; executeBindings takes and clears the bits under the lock, then applies
 * them. Only the 0x4 bit causes work here: it sets one tip text and attaches the record button's
 * listener, which reads ctx when the button is clicked.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;

public class FdVcmFragmentDashboardBindingImpl extends FdVcmFragmentDashboardBinding implements com.welromex.fetaldoppler.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots means indices 0 to 15. The include entry puts the fd_toolbar binding in
        // slot 3, inside the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar"},
            new int[] {3},
            new int[] {R.layout.fd_toolbar});
        // Views with ids take slots 4 to 15. Slots 0 to 2 hold the root, the sound-tip text and
        // the record button, which carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.offline_tip, 5);
        sViewsWithIds.put(R.id.response, 6);
        sViewsWithIds.put(R.id.fhr_title, 7);
        sViewsWithIds.put(R.id.chart1, 8);
        sViewsWithIds.put(R.id.tip_no_sound, 9);
        sViewsWithIds.put(R.id.wave_view, 10);
        sViewsWithIds.put(R.id.note, 11);
        sViewsWithIds.put(R.id.rl_record, 12);
        sViewsWithIds.put(R.id.duration_val, 13);
        sViewsWithIds.put(R.id.kicks_val, 14);
        sViewsWithIds.put(R.id.kicks_btn, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FdVcmFragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array by slot, using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FdVcmFragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers above, so moving a view in the layout means
        // changing both the mapping and this list. The 1 here is the toolbar's observed-field
        // count, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting310.charts.LineChart) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.welromex.fetaldoppler.widget.WaveView) bindings[10]
            );
        // Registers the toolbar as a child binding, so its changes arrive through onFieldChange.
        this.setContainedBinding(this.fdToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used only to locate these views are cleared, so they don't linger on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recordBtn.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same root
        // returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit, so the first executeBindings applies the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops other pending bits. executeBindings acts
                // only on 0x4 and always rebinds the toolbar, so nothing applied is lost.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind covers the included layout.
        fdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any local bit is set or the toolbar has its own pending
            // work.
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
        // Only the ctx variable is accepted. Any other id returns false so the caller knows
        // nothing was set.
        if (BR.ctx == variableId) {
            // A variable that is not a DashboardFragment causes a ClassCastException here.
            setCtx((com.welromex.vcomin.fragment.DashboardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtx(@Nullable com.welromex.vcomin.fragment.DashboardFragment Ctx) {
        this.mCtx = Ctx;
        synchronized(this) {
            // Marks bit 0x2. executeBindings does not read it, because the click callback fetches
            // mCtx at click time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the ctx property before the rebind is scheduled.
        notifyPropertyChanged(BR.ctx);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner as this binding.
        fdToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFdToolbar((com.welromex.fetaldoppler.databinding.FdToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFdToolbar(com.welromex.fetaldoppler.databinding.FdToolbarBinding FdToolbar, int fieldId) {
        // Only a BR._all change on the toolbar marks bit 0x1. Any other field id returns false.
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
            // The flags are copied and cleared inside the lock, so a setter running during this
            // pass queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welromex.vcomin.fragment.DashboardFragment ctx = mCtx;
        // Runs only after invalidateAll, which is the sole place that sets 0x4. Setting ctx later
        // does not re-run this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // The tip text joins three string resources in order: brace_left, then fd_sound_tip,
            // then brace_right.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (((this.mboundView1.getResources().getString(R.string.brace_left)) + (this.mboundView1.getResources().getString(R.string.fd_sound_tip))) + (this.mboundView1.getResources().getString(R.string.brace_right))));
            // The same callback instance is attached once. It routes to _internalCallbackOnClick
            // with source id 1.
            this.recordBtn.setOnClickListener(mCallback1);
        }
        // The toolbar's bindings are executed on every pass, whatever the local bits are.
        executeBindingsOn(fdToolbar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welromex.vcomin.fragment.DashboardFragment ctx = mCtx;
        // ctx != null
        boolean ctxJavaLangObjectNull = false;

        // mCtx is read once into a local, so a concurrent setCtx cannot null it between the check
        // and the call.
        ctxJavaLangObjectNull = (ctx) != (null);
        if (ctxJavaLangObjectNull) {



            // Runs only if a fragment was set. A click before setCtx, or after setCtx(null), is
            // ignored.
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
}
