/*
 * Wraps a DialogFragment around a view that newInstance inflates before the dialog is shown.
 * Callers chain setText, addListener, setStyle, setDialogCancelable and setGravity on the helper
 * that newInstance returns, since each setter returns that same helper, and then show it.
 * onCreateView hands back the prebuilt view, and onStart sizes the window at the chosen gravity.
 */
package com.evvelor.lib.oxysmart.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * A dialog built from one layout (its root view is of type V). The layout is inflated at once, so its views can be filled
 * (getView, setText) and given click listeners (addListener) before the dialog is shown.
 */
class DialogHelper<V : View> : DialogFragment() {

    /**
     * Set only by newInstance. An instance made any other way leaves it uninitialized, including
     * one the fragment manager rebuilds through the no-argument constructor.
     */
    private lateinit var contentView: V
    private var gravity = Gravity.CENTER

    fun <T : View> getView(id: Int): T {
        return contentView.findViewById(id)
    }

    fun setText(id: Int, resId: Int): DialogHelper<V> {
        getView<TextView>(id).setText(resId)
        return this
    }

    fun setText(id: Int, text: String): DialogHelper<V> {
        getView<TextView>(id).text = text
        return this
    }

    fun addListener(id: Int, listener: View.OnClickListener): DialogHelper<V> {
        getView<View>(id).setOnClickListener(listener)
        return this
    }

    /** The dialog's theme (a style resource). */
    fun setStyle(theme: Int): DialogHelper<V> {
        setStyle(STYLE_NORMAL, theme)
        return this
    }

    fun setDialogCancelable(cancelable: Boolean): DialogHelper<V> {
        isCancelable = cancelable
        return this
    }

    fun setGravity(gravity: Int): DialogHelper<V> {
        this.gravity = gravity
        return this
    }

    fun closeDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::contentView.isInitialized) {
            // With no prebuilt view there is nothing to show, so the dialog closes itself and
            // returns an empty placeholder.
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
            // This is done in onStart because the dialog window exists by then; the window takes
            // the full width and wraps its height.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> newInstance(context: Context, layoutId: Int): DialogHelper<V> {
            val helper = DialogHelper<V>()
            helper.contentView = LayoutInflater.from(context).inflate(layoutId, null, false) as V
            return helper
        }
    }
}
