/*
 * Binds one button of a LoginActivity layout. The constructor finds btnLoginWithMobileNumber in
 * source, failing at once if it is absent, and forwards each debounced click to
 * onLoginBtnClicked(), which takes no argument. unbind() detaches that listener, releases both
 * references, and throws if called again.
 */
package com.minotix.citizen.ui.auth.login;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewBtnLoginWithMobileNumber;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLoginWithMobileNumber, "method 'onLoginBtnClicked'");
    viewBtnLoginWithMobileNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onLoginBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewBtnLoginWithMobileNumber.setOnClickListener(null);
    viewBtnLoginWithMobileNumber = null;
  }
}
