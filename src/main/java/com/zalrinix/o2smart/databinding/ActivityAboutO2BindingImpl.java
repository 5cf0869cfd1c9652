/*
 * Concrete binding for the about layout: the constructor collects thirteen view slots from the
 * inflated tree, hands them to the base class and schedules a first binding pass. setAbount, also
 * reached through setVariable, stores the activity and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings, run by the framework after a rebind request, takes and clears
 * mDirtyFlags under the object's lock. When either bit is set, it gives four clickable rows one
 * shared OnClickListenerImpl that forwards clicks to the activity's onClick. mDirtyFlags is the
 * only state shared between callers, and every access to it holds synchronized(this).
 */
package com.zalrinix.o2smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrinix.o2smart.BR;
import com.zalrinix.o2smart.R;

public class ActivityAboutO2BindingImpl extends ActivityAboutO2Binding  {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array; slots 0 to 4 (root, rlDisclaimer,
        // rlLicense, rlAppVersion, rlAdminMode) are not in this table and are found by their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.val_device_sn, 6);
        sViewsWithIds.put(R.id.val_device_ver, 7);
        sViewsWithIds.put(R.id.aboutAppVersion, 8);
        sViewsWithIds.put(R.id.tv_app_version, 9);
        sViewsWithIds.put(R.id.linear_terms, 10);
        sViewsWithIds.put(R.id.tv_terms, 11);
        sViewsWithIds.put(R.id.tv_privacy, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mAbountOnClickAndroidViewViewOnClickListener;

    public ActivityAboutO2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indexes 0 through 12, matching the highest index used in the table
        // and in the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutO2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for a base-class field, e.g. slot 4 becomes rlAdminMode and slot
        // 3 rlAppVersion; 0 local fields because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.zalrinix.o2smart.widget.titlebar.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that the views in slots 0 to 4 were found by, after lookup.
        this.mboundView0.setTag(null);
        this.rlAdminMode.setTag(null);
        this.rlAppVersion.setTag(null);
        this.rlDisclaimer.setTag(null);
        this.rlLicense.setTag(null);
        // Registers this binding on the root view so a later bind() of the same view can find it.
        setRootTag(root);
        // Forces a first pass even if setAbount is never called; with mAbount null that pass sets
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit being replaced loses nothing because
                // executeBindings treats 0x1 and 0x2 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts; before the constructor's invalidateAll the field starts with
            // all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.abount is handled; any other id returns false so the caller knows this binding
        // lacks that variable. A value of the wrong type throws ClassCastException.
        if (BR.abount == variableId) {
            setAbount((com.zalrinix.o2smart.activity.AboutO2Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbount(@Nullable com.zalrinix.o2smart.activity.AboutO2Activity Abount) {
        this.mAbount = Abount;
        synchronized(this) {
            // ORs under the lock so a concurrent invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.abount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setAbount during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when abount is null, so the four rows then receive null listeners and any
        // earlier listener is removed.
        OnClickListenerImpl mAbountOnClickAndroidViewViewOnClickListener = null;
        com.zalrinix.o2smart.activity.AboutO2Activity abount = mAbount;

        if ((dirtyFlags & 0x3L) != 0) {



                if (abount != null) {
                    // read abount::onClick
                    mAbountOnClickAndroidViewViewOnClickListener = (((this.mAbountOnClickAndroidViewViewOnClickListener == null) ? (this.mAbountOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mAbountOnClickAndroidViewViewOnClickListener))                       .setValue(abount);
                }
        }
        // Same 0x3 mask: listeners are reapplied after either setAbount or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlAdminMode.setOnClickListener(mAbountOnClickAndroidViewViewOnClickListener);
            this.rlAppVersion.setOnClickListener(mAbountOnClickAndroidViewViewOnClickListener);
            this.rlDisclaimer.setOnClickListener(mAbountOnClickAndroidViewViewOnClickListener);
            this.rlLicense.setOnClickListener(mAbountOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to.
         */
        private com.zalrinix.o2smart.activity.AboutO2Activity value;
        public OnClickListenerImpl setValue(com.zalrinix.o2smart.activity.AboutO2Activity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // No null check is needed on the paths shown, since executeBindings installs this
            // listener only after setValue got a non-null activity.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abount
        flag 1 (0x2L): null
    flag mapping end*/
}
