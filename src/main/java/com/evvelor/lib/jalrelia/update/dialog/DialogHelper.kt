/*
 * Wraps one inflated layout in a DialogFragment so the layout can be filled and wired before it is
 * shown. newInstance inflates the layout into contentView. getView, setText and addListener look
 * views up in that same view and return the helper for chaining. onCreateView hands the view to
 * the fragment, and onStart applies the gravity and a full-width layout to the window. A helper
 * made without newInstance has no contentView, so any of its setters throws.
 */
package com.evvelor.lib.jalrelia.update.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * A dialog built from one layout. The layout is inflated at once, so its views can be filled
 * (getView, setText) and given click listeners (addListener) before the dialog is shown.
 */
class DialogHelper : DialogFragment() {

    private lateinit var contentView: View
    private var gravity = Gravity.CENTER

    /**
     * The view type is taken from the call site, so asking for the wrong type fails with a
     * ClassCastException where the result is used.
     */
    fun <T : View> getView(id: Int): T {
        return contentView.findViewById(id)
    }

    fun setText(id: Int, resId: Int): DialogHelper {
        getView<TextView>(id).setText(resId)
        return this
    }

    fun setText(id: Int, text: String): DialogHelper {
        getView<TextView>(id).text = text
        return this
    }

    fun addListener(id: Int, listener: View.OnClickListener): DialogHelper {
        getView<View>(id).setOnClickListener(listener)
        return this
    }

    fun setDialogCancelable(cancelable: Boolean): DialogHelper {
        isCancelable = cancelable
        return this
    }

    fun setGravity(gravity: Int): DialogHelper {
        this.gravity = gravity
        return this
    }

    fun closeDialog() {
        // isAdded skips helpers that were never shown or are already removed. Allowing state loss
        // lets the dialog close even after the host has saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without the view inflated by newInstance, as when the framework recreates the fragment
        // through its empty constructor, the dialog closes itself and returns a blank view.
        if (!::contentView.isInitialized) {
            dismissAllowingStateLoss()
            return View(inflater.context)
        }
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(gravity)
            // Sets full width and content height, applied in onStart because the dialog's window
            // exists by then.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, layoutId: Int): DialogHelper {
            val helper = DialogHelper()
            // Inflated without a parent, so onCreateView can attach it to whatever container the
            // fragment gives it.
            helper.contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
            return helper
        }
    }
}
