/*
 * Makes the banner image on the event list screen clickable, forwarding debounced taps to the
 * activity's no-argument onClicked until unbind is called.
 */
package com.minotix.citizen.ui.events;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Event List activity view binder class.
 */
public final class EventListActivity_ViewBinding implements Unbinder {
    public EventListActivity target;

    public View viewImgBanner;

    public EventListActivity_ViewBinding(final EventListActivity target, final View source) {
        this.target = target;

        View imgBanner;

        imgBanner = Utils.findRequiredView(source, R.id.imgBanner, "method 'onClicked'");
        viewImgBanner = imgBanner;

        // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before its posted
        // re-enable has run on the main thread, so a fast double tap calls onClicked once.
        imgBanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            viewImgBanner.setOnClickListener(null);

            this.viewImgBanner = null;
        }
    }
}
