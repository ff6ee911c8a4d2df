/*
 * Wires five views of the profile screen to three handlers and releases them on unbind. The
 * date-of-birth layout and its text field both call onDateOfBirthClicked, and the gender layout
 * and its field both call onGenderClicked, so a tap on either the container or the field inside it
 * has the same effect. Only the image button passes its view, to onClicked. Views are looked up in
 * field order, and any missing id aborts binding with an exception.
 */
package com.minotix.citizen.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  public View updateProfileImgBtnView;

  public View layoutDateOfBirthView;

  public View etDateOfBirthView;

  public View layoutGenderView;

  public View etGenderView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.updateProfileImgBtn, "method 'onClicked'");
    updateProfileImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDateOfBirth, "method 'onDateOfBirthClicked'");
    layoutDateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClicked();
      }
    });
    // The field gets its own listener in addition to its container's, so a tap that the field
    // itself handles still reaches onDateOfBirthClicked.
    view = Utils.findRequiredView(source, R.id.etDateOfBirth, "method 'onDateOfBirthClicked'");
    etDateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateOfBirthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGender, "method 'onGenderClicked'");
    layoutGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.etGender, "method 'onGenderClicked'");
    etGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind fails the check above instead of
    // dereferencing the view fields, which are already null.
    this.target = null;

    updateProfileImgBtnView.setOnClickListener(null);
    updateProfileImgBtnView = null;
    layoutDateOfBirthView.setOnClickListener(null);
    layoutDateOfBirthView = null;
    etDateOfBirthView.setOnClickListener(null);
    etDateOfBirthView = null;
    layoutGenderView.setOnClickListener(null);
    layoutGenderView = null;
    etGenderView.setOnClickListener(null);
    etGenderView = null;
  }
}
