/*
 * Attaches handlers to the profile-info screen: three gender radio buttons report check changes,
 * and the profile image and the agree-and-continue button report clicks. The radio views are cast
 * to CompoundButton so they can take an OnCheckedChangeListener, which passes the button and its
 * new state to onGenderChanged. The two clickable views share onClicked and pass the view they
 * were tapped on. unbind reverses this with the same casts, detaching each listener and dropping
 * each reference.
 */
package com.minotix.citizen.ui.profile_info;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class ProfileInfoActivity_ViewBinding implements Unbinder {
  public ProfileInfoActivity target;

  public View radioMaleView;

  public View radioFemaleView;

  public View radioOtherView;

  public View imgProfileView;

  public View btnAgreeAndContinueView;

  public ProfileInfoActivity_ViewBinding(final ProfileInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.radioMale, "method 'onGenderChanged'");
    // The cast below throws ClassCastException if the layout puts a view that is not a
    // CompoundButton under this id, because findRequiredView only checks that the view is present.
    radioMaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This runs when a button is unchecked as well as when it is checked, so the handler
        // receives isChecked false as well as true and has to filter on it.
        target.onGenderChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioFemale, "method 'onGenderChanged'");
    radioFemaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGenderChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioOther, "method 'onGenderChanged'");
    radioOtherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGenderChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgProfile, "method 'onClicked'");
    imgProfileView = view;
    // Unlike the check listeners above, which get every state change, the click listeners here are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgreeAndContinue, "method 'onClicked'");
    btnAgreeAndContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) radioMaleView).setOnCheckedChangeListener(null);
    radioMaleView = null;
    ((CompoundButton) radioFemaleView).setOnCheckedChangeListener(null);
    radioFemaleView = null;
    ((CompoundButton) radioOtherView).setOnCheckedChangeListener(null);
    radioOtherView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    btnAgreeAndContinueView.setOnClickListener(null);
    btnAgreeAndContinueView = null;
  }
}
