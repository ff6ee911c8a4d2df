/*
 * Binds four form entries in a DnccFormsActivity's layout to its onClicked handler: tvBirthForm,
 * tvDeathForm, tvHoldingForm and tvTradeLicenseForm. Each view is looked up by id, kept in a field
 * and given a debouncing listener that forwards the clicked view. unbind clears the listeners and
 * references, and fails if it has already run.
 */
package com.minotix.citizen.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class DnccFormsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which guards against unbinding twice.
     */
    public DnccFormsActivity target;

    /**
     * Kept only so unbind can detach the listener from each form view.
     */
    public View birthFormView;

    public View deathFormView;

    public View holdingFormView;

    public View tradeLicenseFormView;

    public DnccFormsActivity_ViewBinding(final DnccFormsActivity activity, View view) {
        this.target = activity;

        // Construction throws if any of the four ids is missing from the layout.
        View birthForm = Utils.findRequiredView(view, R.id.tvBirthForm, "method 'onClicked'");
        this.birthFormView = birthForm;
        birthForm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four forms share onClicked, which receives the clicked view to decide which
                // form was chosen.
                activity.onClicked(clicked);
            }
        });
        View deathForm = Utils.findRequiredView(view, R.id.tvDeathForm, "method 'onClicked'");
        this.deathFormView = deathForm;
        deathForm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
        View holdingForm = Utils.findRequiredView(view, R.id.tvHoldingForm, "method 'onClicked'");
        this.holdingFormView = holdingForm;
        holdingForm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
        View tradeLicenseForm = Utils.findRequiredView(view, R.id.tvTradeLicenseForm, "method 'onClicked'");
        this.tradeLicenseFormView = tradeLicenseForm;
        // Repeated taps in quick succession are dropped by the debouncing listener.
        tradeLicenseForm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws rather than clearing already-null fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each listener is removed before its field is cleared, because only the field still
        // points at the view.
        this.birthFormView.setOnClickListener(null);
        this.birthFormView = null;
        this.deathFormView.setOnClickListener(null);
        this.deathFormView = null;
        this.holdingFormView.setOnClickListener(null);
        this.holdingFormView = null;
        this.tradeLicenseFormView.setOnClickListener(null);
        this.tradeLicenseFormView = null;
    }
}
