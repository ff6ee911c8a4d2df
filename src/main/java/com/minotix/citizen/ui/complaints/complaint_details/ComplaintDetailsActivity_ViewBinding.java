/*
 * Wires two buttons on the complaint details screen, the floating action button and the rating
 * submit button, to the activity's onSubmit. The tapped view is passed along, so one handler
 * serves both buttons. The constructor looks up each view, keeps it in a field and attaches a
 * debouncing listener. unbind must then be called exactly once to detach both listeners and drop
 * every reference.
 */
package com.minotix.citizen.ui.complaints.complaint_details;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Complaint Details activity view binder class.
 */
public final class ComplaintDetailsActivity_ViewBinding implements Unbinder {
    public ComplaintDetailsActivity target;

    public View viewFloatingActionBtn;

    public View viewBtnSubmitRating;

    public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, final View source) {
        this.target = target;

        View floatingActionBtn;

        floatingActionBtn = Utils.findRequiredView(source, R.id.floatingActionBtn, "method 'onSubmit'");
        viewFloatingActionBtn = floatingActionBtn;

        floatingActionBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit(clickedView);
            }
        });

        // The same local now holds the rating button, so only the field below keeps a handle that
        // unbind can reach after the local is overwritten.
        floatingActionBtn = Utils.findRequiredView(source, R.id.btnSubmitRating, "method 'onSubmit'");
        viewBtnSubmitRating = floatingActionBtn;

        floatingActionBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmit(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws rather than passing silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            viewFloatingActionBtn.setOnClickListener(null);

            this.viewFloatingActionBtn = null;

            viewBtnSubmitRating.setOnClickListener(null);

            this.viewBtnSubmitRating = null;
        }
    }
}
