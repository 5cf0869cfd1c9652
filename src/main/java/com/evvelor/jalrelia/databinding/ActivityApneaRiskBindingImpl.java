/*
 * Concrete binding for the apnea risk layout. At construction it walks the inflated tree once,
 * using a table that maps view ids to slot numbers, and passes the views it finds to the parent
 * constructor. It stores no variables and watches no observable fields. So its dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears one bit and never writes
 * to a view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityApneaRiskBindingImpl extends ActivityApneaRiskBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so the 23
		// ids take slots 1 to 23 and mapBindings is asked for 24 entries. If a slot number changes
		// here, the matching cast index in the private constructor must change with it.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.iv_back, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.ctl, 4);
		sViewsWithIds.put(R.id.circle, 5);
		sViewsWithIds.put(R.id.tv_hour_asleep, 6);
		sViewsWithIds.put(R.id.tv_unit0, 7);
		sViewsWithIds.put(R.id.tv_minute_asleep, 8);
		sViewsWithIds.put(R.id.tv_unit2, 9);
		sViewsWithIds.put(R.id.tv_status, 10);
		sViewsWithIds.put(R.id.iv, 11);
		sViewsWithIds.put(R.id.tv_hint, 12);
		sViewsWithIds.put(R.id.tv1, 13);
		sViewsWithIds.put(R.id.tv2, 14);
		sViewsWithIds.put(R.id.ctl2, 15);
		sViewsWithIds.put(R.id.view1, 16);
		sViewsWithIds.put(R.id.tv_normal, 17);
		sViewsWithIds.put(R.id.view3, 18);
		sViewsWithIds.put(R.id.tv_moderate, 19);
		sViewsWithIds.put(R.id.view2, 20);
		sViewsWithIds.put(R.id.tv_mild, 21);
		sViewsWithIds.put(R.id.view4, 22);
		sViewsWithIds.put(R.id.tv_severe, 23);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ActivityApneaRiskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private ActivityApneaRiskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable is registered, which fits onFieldChange
		// always returning false.
		super(bindingComponent, root, 0
			, (com.evvelor.baselib.view.CircleProgressView) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[9]
			, (android.view.View) bindings[16]
			, (android.view.View) bindings[20]
			, (android.view.View) bindings[18]
			, (android.view.View) bindings[22]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's plain tag, which holds the layout marker. setRootTag then records this
		// binding on the root so later lookups on that view find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so that the first scheduled pass runs executeBindings once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag this binding uses. It replaces the all-ones starting value.
				mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings for a later pass instead of running it here.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Nothing is stored, and every variable id reports true.
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only clears the flag. There are no expressions to evaluate, so views keep what the
			// layout or callers set.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
