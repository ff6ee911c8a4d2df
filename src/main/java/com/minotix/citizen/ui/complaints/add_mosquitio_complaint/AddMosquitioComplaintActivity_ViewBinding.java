/*
 * Connects an AddMosquitioComplaintActivity to eleven views in its layout, using two kinds of
 * listener. Six radio views get checked-change listeners: radioMe and radioMyRelative report to
 * onChanged, and the four location radios report to onPossibleLocationChanged. Four buttons get
 * debounced click listeners: the two add-complaint buttons call onBtnClicked, while imgComplaint
 * and btnSubmit call onViewClicked. The date field calls onDateClicked(). unbind() removes every
 * listener, using the matching listener type for each view, and may run once.
 */
package com.minotix.citizen.ui.complaints.add_mosquitio_complaint;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class AddMosquitioComplaintActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the events; null after unbind(), which is how a repeated call is
   * detected.
   */
  public AddMosquitioComplaintActivity target;

  /**
   * Stored as a plain View even though it is used as a CompoundButton; the cast is repeated in the
   * constructor and in unbind().
   */
  public View viewRadioMe;

  public View viewRadioMyRelative;

  public View viewRadioHome;

  public View viewRadioOffice;

  public View viewRadioEducationalInstitute;

  public View viewRadioOtherLocation;

  public View viewBtnAddComplaintForMosquito;

  public View viewBtnAddComplaintForPatient;

  public View viewImgComplaint;

  public View viewBtnSubmit;

  public View viewEtPossibleDate;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source. The radio lookups
   * additionally throw ClassCastException if the found view is not a CompoundButton.
   */
  public AddMosquitioComplaintActivity_ViewBinding(final AddMosquitioComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radioMe, "method 'onChanged'");
    viewRadioMe = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // A checked-change listener fires on every state change, both to true and to false,
      // including changes made from code. It is not debounced, and isChecked tells the handler
      // which way the button moved.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // radioMe and radioMyRelative share onChanged. The CompoundButton argument is what tells
        // the handler which of the two changed.
        target.onChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioMyRelative, "method 'onChanged'");
    viewRadioMyRelative = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onChanged(button, isChecked);
      }
    });
    // The four location radios go to a separate handler from the two above, so location choices
    // and the other choice are handled apart.
    view = Utils.findRequiredView(source, R.id.radioHome, "method 'onPossibleLocationChanged'");
    viewRadioHome = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPossibleLocationChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioOffice, "method 'onPossibleLocationChanged'");
    viewRadioOffice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPossibleLocationChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioEducationalInstitute, "method 'onPossibleLocationChanged'");
    viewRadioEducationalInstitute = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPossibleLocationChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioOtherLocation, "method 'onPossibleLocationChanged'");
    viewRadioOtherLocation = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPossibleLocationChanged(button, isChecked);
      }
    });
    // Buttons, unlike the radios, use the debouncing click listener, so rapid repeat taps across
    // all debounced views collapse into one.
    view = Utils.findRequiredView(source, R.id.btnAddComplaintForMosquito, "method 'onBtnClicked'");
    viewBtnAddComplaintForMosquito = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        // Both add-complaint buttons call onBtnClicked with the clicked view, which is the only
        // way that handler can tell them apart.
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddComplaintForPatient, "method 'onBtnClicked'");
    viewBtnAddComplaintForPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    // imgComplaint and btnSubmit share onViewClicked, as in the other complaint screen, and are
    // told apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.imgComplaint, "method 'onViewClicked'");
    viewImgComplaint = view;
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
    // The date field is bound for clicks rather than text changes. onDateClicked() receives no
    // view, since this is the only view routed to it.
    view = Utils.findRequiredView(source, R.id.etPossibleDate, "method 'onDateClicked'");
    viewEtPossibleDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first means any second call throws here. Listeners already attached still
    // hold the activity through the captured parameter until they are removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    ((CompoundButton) viewRadioMe).setOnCheckedChangeListener(null);
    viewRadioMe = null;
    ((CompoundButton) viewRadioMyRelative).setOnCheckedChangeListener(null);
    // Radios need the cast back to CompoundButton, because setOnCheckedChangeListener is not
    // defined on View; clearing a click listener here would leave the checked-change listener in
    // place.
    viewRadioMyRelative = null;
    ((CompoundButton) viewRadioHome).setOnCheckedChangeListener(null);
    viewRadioHome = null;
    ((CompoundButton) viewRadioOffice).setOnCheckedChangeListener(null);
    viewRadioOffice = null;
    ((CompoundButton) viewRadioEducationalInstitute).setOnCheckedChangeListener(null);
    viewRadioEducationalInstitute = null;
    ((CompoundButton) viewRadioOtherLocation).setOnCheckedChangeListener(null);
    viewRadioOtherLocation = null;
    // The remaining five views had click listeners, so clearing those is enough to release the
    // activity from each.
    viewBtnAddComplaintForMosquito.setOnClickListener(null);
    viewBtnAddComplaintForMosquito = null;
    viewBtnAddComplaintForPatient.setOnClickListener(null);
    viewBtnAddComplaintForPatient = null;
    viewImgComplaint.setOnClickListener(null);
    viewImgComplaint = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewEtPossibleDate.setOnClickListener(null);
    viewEtPossibleDate = null;
  }
}
