/*
 * Binds three buttons of the language picker screen to their handlers and releases them on unbind.
 * Both language buttons share onBtnClicked, which gets the pressed view to choose between them.
 * The next button calls nextBtnDidClicked with no argument. Each listener is a debouncing click
 * listener, so rapid repeat taps are dropped.
 */
package com.minotix.citizen.ui.language;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class LanguagePickerActivity_ViewBinding implements Unbinder {
  public LanguagePickerActivity target;

  public View btnBanglaView;

  public View btnEnglishView;

  public View btnNextView;

  public LanguagePickerActivity_ViewBinding(final LanguagePickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBangla, "method 'onBtnClicked'");
    btnBanglaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnglish, "method 'onBtnClicked'");
    btnEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextBtnDidClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextBtnDidClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguagePickerActivity target = this.target;
    // A null target marks an earlier unbind, and the view fields are null by then, so this check
    // throws a clear error before any of them is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBanglaView.setOnClickListener(null);
    btnBanglaView = null;
    btnEnglishView.setOnClickListener(null);
    btnEnglishView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
