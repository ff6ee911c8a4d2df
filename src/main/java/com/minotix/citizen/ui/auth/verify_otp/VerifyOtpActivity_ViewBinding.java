/*
 * Connects a VerifyOtpActivity to thirteen buttons in its layout: btn0 to btn9, btnVerify, btnDel
 * and btnResendOtp. The constructor binds them in that order, stores each view, and gives each a
 * debouncing click listener that forwards the clicked view to the activity's one onClicked(View)
 * handler. unbind() reverses every step and clears the activity reference, so a second call is
 * rejected.
 */
package com.minotix.citizen.ui.auth.verify_otp;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class VerifyOtpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose onClicked receives every click; a null value here means the bindings were
   * already cleared.
   */
  public VerifyOtpActivity target;

  /**
   * Kept only so unbind() can find this view again and remove its listener; the same holds for
   * each View field below.
   */
  public View viewBtn0;

  public View viewBtn1;

  public View viewBtn2;

  public View viewBtn3;

  public View viewBtn4;

  public View viewBtn5;

  public View viewBtn6;

  public View viewBtn7;

  public View viewBtn8;

  public View viewBtn9;

  public View viewBtnVerify;

  public View viewBtnDel;

  public View viewBtnResendOtp;

  /**
   * Lookups run in declaration order, and each one throws IllegalStateException if the id is
   * missing from source. If an id is missing, the views bound before it have already been given
   * listeners, but the constructor never completes, so no binding object is returned.
   */
  public VerifyOtpActivity_ViewBinding(final VerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClicked'");
    viewBtn0 = view;
    // Debouncing suppresses clicks on any debouncing view until the main thread has run the task
    // that re-enables them. A burst of taps on the keypad is handled one click at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        // Uses the captured constructor parameter, so this listener keeps the activity reachable
        // for as long as the view holds the listener.
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onClicked'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onClicked'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'onClicked'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'onClicked'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'onClicked'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'onClicked'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'onClicked'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'onClicked'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'onClicked'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // Verify, delete and resend all reach the same onClicked as the digits; the activity must
    // branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClicked'");
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onClicked'");
    viewBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // Resend is bound last, so it is the final lookup that can fail on a layout missing its id.
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "method 'onClicked'");
    viewBtnResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: the first unbind() nulls it, and any later call throws
    // here before touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener is removed before its field is cleared; clearing the field first would lose
    // the only way to reach the view and detach the listener holding the activity.
    viewBtn0.setOnClickListener(null);
    viewBtn0 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtn5.setOnClickListener(null);
    viewBtn5 = null;
    viewBtn6.setOnClickListener(null);
    viewBtn6 = null;
    viewBtn7.setOnClickListener(null);
    viewBtn7 = null;
    viewBtn8.setOnClickListener(null);
    viewBtn8 = null;
    viewBtn9.setOnClickListener(null);
    viewBtn9 = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
    viewBtnResendOtp.setOnClickListener(null);
    viewBtnResendOtp = null;
  }
}
