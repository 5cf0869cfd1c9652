/*
 * Concrete binding for the blood sugar setting layout that also owns the binding of an included
 * toolbar layout. Construction maps the tree into 18 slots, registers the toolbar binding as a
 * watched child and then invalidates both bindings. After that, lifecycle owner changes,
 * invalidation, pending checks and the bindings pass are all forwarded to the child so the two
 * stay in step. Change reports from the child set bit 0x1, while invalidateAll uses bit 0x2.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.baselib.R;

public class ActivityBloodSugarSettingLayoutBindingImpl extends ActivityBloodSugarSettingLayoutBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The IncludedLayouts size of 18 matches the slot count. The include declared on slot 0,
		// the root, puts the toolbar binding in slot 1 and lays it out from
		// base_layout_second_toolbar. That resource comes from the imported baselib R, which is
		// why the view ids below name the app's R in full.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(0
			, new String[] {"base_layout_second_toolbar"}
			, new int[] {1}
			, new int[] {R.layout.base_layout_second_toolbar});
		sViewsWithIds = new android.util.SparseIntArray();
		// Plain views take slots 2 to 17 in groups of four per row: container, icon, text, radio
		// button. With slot 0 for the root and slot 1 for the included toolbar, that makes 18
		// entries.
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_bj, 2);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_bj, 3);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bj, 4);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.rb_bj, 5);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_ce, 6);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_ce, 7);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_ce, 8);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.rb_ce, 9);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_ai, 10);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_ai, 11);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_ai, 12);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.rb_ai, 13);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_427b, 14);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_427b, 15);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_427b, 16);
		sViewsWithIds.put(com.evvelor.jalrelia.R.id.rb_427b, 17);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityBloodSugarSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private ActivityBloodSugarSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field id 0 for the toolbar binding. onFieldChange
		// switches on that same id.
		super(bindingComponent, root, 1
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.ImageView) bindings[15]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.RadioButton) bindings[17]
			, (android.widget.RadioButton) bindings[13]
			, (android.widget.RadioButton) bindings[5]
			, (android.widget.RadioButton) bindings[9]
			, (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Registers the child binding so that its changes come back through onFieldChange as local
		// field 0. It relies on titleBar, which the super call has just assigned.
		setContainedBinding(this.titleBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is this binding's own invalidation bit, above titleBar's 0x1.
				// executeBindings reads no single bit, so only whether the flags are non-zero
				// matters.
				mDirtyFlags = 0x2L;
		}
		// Invalidates the child as well, so both bindings rebind in the same pass.
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// This binding counts as pending while the child has work, even when its own flags are
		// clear.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Gives the toolbar binding the same lifecycle owner as this binding.
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the toolbar binding registered in the constructor.
				return onChangeTitleBar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleBar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding TitleBar, int fieldId) {
		// 0 stands for a change of all fields
		if (fieldId == 0) {
			synchronized(this) {
					// Setting the bit and returning true makes the library schedule a rebind of
					// this binding.
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// A change to a single property of the child returns false, so it does not mark this
		// binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Runs the child's pending bindings inside this pass, after this binding's own flags have
		// been cleared.
		executeBindingsOn(titleBar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): titleBar
	flag mapping end*/
}
