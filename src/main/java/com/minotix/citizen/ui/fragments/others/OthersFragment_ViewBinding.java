/*
 * Connects four views found under source to the fragment's single click handler, and removes that
 * link on unbind. The constructor looks up each view by id, stores it in a field and gives it a
 * debouncing click listener that passes the clicked view to target.onClicked, so the handler must
 * tell the views apart by the view it receives. unbind can succeed only once: it clears target
 * first, then detaches each listener and drops each view reference.
 */
package com.minotix.citizen.ui.fragments.others;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class OthersFragment_ViewBinding implements Unbinder {
  public OthersFragment target;

  public View tvProfileView;

  public View tvSettingsView;

  public View tvRatingsView;

  public View tvLogoutView;

  public OthersFragment_ViewBinding(final OthersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and names the bound method in the
    // message, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvProfile, "method 'onClicked'");
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSettings, "method 'onClicked'");
    tvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRatings, "method 'onClicked'");
    tvRatingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OthersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    tvSettingsView.setOnClickListener(null);
    tvSettingsView = null;
    tvRatingsView.setOnClickListener(null);
    tvRatingsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
