/*
 * Data-binding class for the lib_fragment_note_dialog layout. It exposes that layout's list and
 * text input as final fields. Its static inflate and bind methods build an instance, either by
 * inflating the layout or by binding a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads then call ViewDataBinding's internal helpers with the fixed layout id.
 */
package com.evvelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.R;

public abstract class LibFragmentNoteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ListView noteHintList;

  @NonNull
  public final EditText noteTextInput;

  /**
   * Receives the child views already looked up; the fields are final, so they stay the same for
   * the life of the binding.
   */
  protected LibFragmentNoteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView noteHintList, EditText noteTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteHintList = noteHintList;
    this.noteTextInput = noteTextInput;
  }

  @NonNull
  public static LibFragmentNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LibFragmentNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is returned unattached, and root only supplies
    // layout parameters.
    return ViewDataBinding.<LibFragmentNoteDialogBinding>inflateInternal(inflater, R.layout.lib_fragment_note_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LibFragmentNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LibFragmentNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LibFragmentNoteDialogBinding>inflateInternal(inflater, R.layout.lib_fragment_note_dialog, null, false, component);
  }

  public static LibFragmentNoteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LibFragmentNoteDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind helper which binding to build for the given view.
    return (LibFragmentNoteDialogBinding)bind(component, view, R.layout.lib_fragment_note_dialog);
  }
}
