/*
 * Connects a GetOtpActivity to its layout. The constructor looks up twelve buttons in the given
 * root view: btn0 to btn9, btnGetOtp and btnDel. It keeps each one in a field and sends every
 * click to the activity's single onClicked(View) method through a debouncing listener. unbind()
 * undoes this and may run only once; afterwards the object holds no reference to the activity or
 * to any of the views.
 */
package com.minotix.citizen.ui.auth.get_otp;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class GetOtpActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks. The constructor sets it and unbind() nulls it, and unbind()
   * uses that null to detect a second call.
   */
  public GetOtpActivity target;

  /**
   * Each view field exists so unbind() can reach the same view again and detach its listener;
   * nothing else in this class reads these fields.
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

  public View viewBtnGetOtp;

  public View viewBtnDel;

  /**
   * Utils.findRequiredView throws IllegalStateException, naming the id and the quoted method
   * description, when source has no view with that id. A layout missing any of these twelve ids
   * therefore fails during binding rather than at click time.
   */
  public GetOtpActivity_ViewBinding(final GetOtpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn0, "method 'onClicked'");
    viewBtn0 = view;
    // The debouncing listener ignores further clicks, on this view or any other debouncing view,
    // until the main thread runs the re-enable task it posts. A fast double tap on a key therefore
    // counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        // The anonymous class captures the constructor parameter target, not the field. Nulling
        // the field in unbind() does not stop this call; only removing the listener does.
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
    // The action and delete buttons share the digit keys' handler. The clicked view passed along
    // is the only thing that tells onClicked which button fired.
    view = Utils.findRequiredView(source, R.id.btnGetOtp, "method 'onClicked'");
    viewBtnGetOtp = view;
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
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity. Nulling the field then drops this object's reference to the view.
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
    viewBtnGetOtp.setOnClickListener(null);
    viewBtnGetOtp = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
  }
}
