/*
 * Attaches a debouncing click listener to the head-office map button that calls the activity's
 * onBtnMapClicked. The button is kept so that unbind can later remove the listener.
 */
package com.minotix.citizen.ui.dncc_office;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Nearby DNCC office activity view binder class.
 */
public final class NearbyDnccOfficeActivity_ViewBinding implements Unbinder {
    public NearbyDnccOfficeActivity target;

    public View viewBtnMapHeadOffice;

    public NearbyDnccOfficeActivity_ViewBinding(final NearbyDnccOfficeActivity target, final View source) {
        this.target = target;

        View btnMapHeadOffice;

        btnMapHeadOffice = Utils.findRequiredView(source, R.id.btnMapHeadOffice, "method 'onBtnMapClicked'");
        viewBtnMapHeadOffice = btnMapHeadOffice;

        btnMapHeadOffice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnMapClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target alone would not stop clicks, because the listener calls the
            // constructor's final parameter rather than this field; the listener must also be
            // removed below.
            this.target = null;

            viewBtnMapHeadOffice.setOnClickListener(null);

            this.viewBtnMapHeadOffice = null;
        }
    }
}
