/*
 * Binds the notification and language rows of the settings screen to onSettingsClicked, which gets
 * the clicked view to tell the two apart, and detaches both listeners on unbind. Each lookup
 * throws if its id is missing from the layout, and each listener is debounced. Unbinding twice
 * throws IllegalStateException because the first call nulls target.
 */
package com.minotix.citizen.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class SettingsActivityBK_ViewBinding implements Unbinder {
  public SettingsActivityBK target;

  public View settingsNotificationView;

  public View settingsLanguageView;

  public SettingsActivityBK_ViewBinding(final SettingsActivityBK target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settings_notification, "method 'onSettingsClicked'");
    settingsNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_language, "method 'onSettingsClicked'");
    settingsLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivityBK target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, so the views stop calling into the
    // released target.
    settingsNotificationView.setOnClickListener(null);
    settingsNotificationView = null;
    settingsLanguageView.setOnClickListener(null);
    settingsLanguageView = null;
  }
}
