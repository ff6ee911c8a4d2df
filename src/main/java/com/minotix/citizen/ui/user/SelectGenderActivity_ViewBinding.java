/*
 * Binds the gender-selection screen: the male and female containers both call onGenderSelected
 * with the tapped view, and the next button calls nextBtnDidTapped. Views are found in that order,
 * a missing id aborts the constructor, and every listener is debounced.
 */
package com.minotix.citizen.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class SelectGenderActivity_ViewBinding implements Unbinder {
  public SelectGenderActivity target;

  public View relMaleView;

  public View relFemaleView;

  public View btnNextView;

  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relMale, "method 'onGenderSelected'");
    relMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relFemale, "method 'onGenderSelected'");
    relFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderSelected(v);
      }
    });
    // The same id is also bound on the language picker screen, but the lookup is limited to
    // source, so each screen finds its own button.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextBtnDidTapped'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextBtnDidTapped();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are detached in the constructor's order and each field is nulled, so the binding
    // keeps no view references once target is released.
    relMaleView.setOnClickListener(null);
    relMaleView = null;
    relFemaleView.setOnClickListener(null);
    relFemaleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
