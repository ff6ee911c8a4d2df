/*
 * Binds two clickable views of an AddComplaintsActivity layout, imgComplaint and btnSubmit, to the
 * activity's onViewClicked(View). The constructor fails at once if either id is missing from
 * source. unbind() removes both listeners and the activity reference and may run only once.
 */
package com.minotix.citizen.ui.complaints.add_complaint;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class AddComplaintsActivity_ViewBinding implements Unbinder {
  public AddComplaintsActivity target;

  public View viewImgComplaint;

  public View viewBtnSubmit;

  public AddComplaintsActivity_ViewBinding(final AddComplaintsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgComplaint, "method 'onViewClicked'");
    viewImgComplaint = view;
    // Both views route to one handler, which receives the clicked view so it can tell the image
    // from the submit button. Debouncing drops repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewImgComplaint.setOnClickListener(null);
    viewImgComplaint = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
