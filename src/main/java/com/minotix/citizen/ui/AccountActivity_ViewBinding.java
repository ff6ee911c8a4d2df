/*
 * Wires the four account menu views in an AccountActivity's layout to its onClicked handler, and
 * can detach them later. The constructor finds each view by id, keeps it in a field and gives it a
 * DebouncingOnClickListener that passes the clicked view to onClicked. unbind removes the
 * listeners and clears the references, so the binding no longer holds the activity or its views.
 */
package com.minotix.citizen.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind relies on null to detect a second call.
     */
    public AccountActivity target;

    /**
     * The view fields are kept so unbind can remove their listeners.
     */
    public View profileView;

    public View settingsView;

    public View ratingsView;

    public View logoutView;

    public AccountActivity_ViewBinding(final AccountActivity activity, View view) {
        this.target = activity;

        // If the id is missing from the layout, findRequiredView throws, using the description
        // string in its message.
        View profile = Utils.findRequiredView(view, R.id.tvProfile, "method 'onClicked'");
        this.profileView = profile;
        // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
        // double tap reaches onClicked once.
        profile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so the single shared handler can branch on
                // it.
                activity.onClicked(clicked);
            }
        });
        View settings = Utils.findRequiredView(view, R.id.tvSettings, "method 'onClicked'");
        this.settingsView = settings;
        settings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
        View ratings = Utils.findRequiredView(view, R.id.tvRatings, "method 'onClicked'");
        this.ratingsView = ratings;
        ratings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
        View logout = Utils.findRequiredView(view, R.id.tvLogout, "method 'onClicked'");
        this.logoutView = logout;
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of doing nothing.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the views are released.
        this.target = null;
        this.profileView.setOnClickListener(null);
        this.profileView = null;
        this.settingsView.setOnClickListener(null);
        this.settingsView = null;
        this.ratingsView.setOnClickListener(null);
        this.ratingsView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
