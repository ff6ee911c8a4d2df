/*
 * Connects the participate and interested buttons of the event details screen to one handler,
 * onBtnClicked, which receives the tapped view and can tell the two apart by it. Each view is
 * found, stored in a field and given a debouncing listener. unbind, which is allowed once,
 * reverses this for both buttons.
 */
package com.minotix.citizen.ui.event_detials;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Event Details activity view binder class.
 */
public final class EventDetailsActivity_ViewBinding implements Unbinder {
    public EventDetailsActivity target;

    public View viewBtnParticipate;

    public View viewBtnInterested;

    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, final View source) {
        this.target = target;

        View btnParticipate;

        btnParticipate = Utils.findRequiredView(source, R.id.btnParticipate, "method 'onBtnClicked'");
        viewBtnParticipate = btnParticipate;

        btnParticipate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClicked(clickedView);
            }
        });

        // The local is reused for the second button, so after this only the field keeps a handle
        // on the participate button.
        btnParticipate = Utils.findRequiredView(source, R.id.btnInterested, "method 'onBtnClicked'");
        viewBtnInterested = btnParticipate;

        btnParticipate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first so that a repeated unbind hits the check above and throws.
            this.target = null;

            viewBtnParticipate.setOnClickListener(null);

            this.viewBtnParticipate = null;

            viewBtnInterested.setOnClickListener(null);

            this.viewBtnInterested = null;
        }
    }
}
