/*
 * Binds seven LoginActivity view fields to their layout ids and clears them again. Each lookup
 * goes through findRequiredViewAsType, which throws when a view is missing or of the wrong type;
 * the quoted field name appears in the message. The one-argument constructor searches the window's
 * decor view, so the activity's content must be set first. unbind nulls every field and can run
 * only once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.lin_account_back = Utils.findRequiredViewAsType(source, R.id.lin_account_back, "field 'lin_account_back'", LinearLayout.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    // The field is named btn_login but is looked up under the id btn_signin, which onClick also
    // matches.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'btn_login'", AppCompatTextView.class);
    target.link_forget_pwd = Utils.findRequiredViewAsType(source, R.id.link_forget_pwd, "field 'link_forget_pwd'", TextView.class);
    target.link_signup = Utils.findRequiredViewAsType(source, R.id.link_signup, "field 'link_signup'", AppCompatTextView.class);
    target.link_delete_account = Utils.findRequiredViewAsType(source, R.id.link_delete_account, "field 'link_delete_account'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_account_back = null;
    target.input_email = null;
    target.input_password = null;
    target.btn_login = null;
    target.link_forget_pwd = null;
    target.link_signup = null;
    target.link_delete_account = null;
  }
}
