/*
 * Connects the ten view fields of a SignUpActivity to the views with matching ids and clears them
 * again. The activity may use those fields only between construction of this object and unbind.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type. The quoted
    // string names the field in that error message.
    target.lin_account_back = Utils.findRequiredViewAsType(source, R.id.lin_account_back, "field 'lin_account_back'", LinearLayout.class);
    target.input_name = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'input_name'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'checkBox1'", CheckBox.class);
    target.agree_text_1 = Utils.findRequiredViewAsType(source, R.id.agree_text_1, "field 'agree_text_1'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'checkBox2'", CheckBox.class);
    target.agree_text_2 = Utils.findRequiredViewAsType(source, R.id.agree_text_2, "field 'agree_text_2'", TextView.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", Button.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind, and any later use
    // fails with a NullPointerException.
    target.lin_account_back = null;
    target.input_name = null;
    target.input_email = null;
    target.input_password = null;
    target.confirm_password = null;
    target.checkBox1 = null;
    target.agree_text_1 = null;
    target.checkBox2 = null;
    target.agree_text_2 = null;
    target.btn_signup = null;
  }
}
