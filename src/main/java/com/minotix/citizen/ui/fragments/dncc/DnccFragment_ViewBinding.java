/*
 * Binds eight views of the DNCC fragment to one handler, onClicked, which receives the tapped
 * view. The views are dncc_meyor, CEO, departmental heads, councilors, forms, offices, website and
 * Facebook. The constructor repeats the same three steps for each view: look it up as required,
 * store it in its own field and attach a debouncing listener. unbind, which may run only once,
 * clears target and then removes each listener and reference in the same order. Adding a view
 * means adding a field, a block in the constructor and a matching pair in unbind.
 */
package com.minotix.citizen.ui.fragments.dncc;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * DNCC fragment view binder class.
 */
public final class DnccFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, this field also serves as the flag that detects
     * a second unbind.
     */
    public DnccFragment target;

    public View viewDnccMeyor;

    public View viewDnccCeo;

    public View viewDnccDepartmentalHeads;

    public View viewDnccCouncilors;

    public View viewDnccForms;

    public View viewDnccOffices;

    public View viewDnccWebsite;

    public View viewDnccFacebook;

    public DnccFragment_ViewBinding(final DnccFragment target, final View source) {
        this.target = target;

        View dnccMeyor;

        // Throws if the layout has no dncc_meyor view; a missing id at any later step stops
        // binding partway, leaving listeners already attached on the earlier views.
        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_meyor, "method 'onClicked'");
        viewDnccMeyor = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All eight listeners call this same method, so onClicked must branch on the
                // passed view to know which entry was tapped.
                target.onClicked(clickedView);
            }
        });

        // The local named dnccMeyor is reused for every later view; unbind relies on the fields,
        // not on the local.
        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_ceo, "method 'onClicked'");
        viewDnccCeo = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_departmental_heads, "method 'onClicked'");
        viewDnccDepartmentalHeads = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_councilors, "method 'onClicked'");
        viewDnccCouncilors = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_forms, "method 'onClicked'");
        viewDnccForms = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_offices, "method 'onClicked'");
        viewDnccOffices = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_website, "method 'onClicked'");
        viewDnccWebsite = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });

        dnccMeyor = Utils.findRequiredView(source, R.id.dncc_facebook, "method 'onClicked'");
        viewDnccFacebook = dnccMeyor;

        dnccMeyor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target does not stop clicks by itself, because each listener captured the
            // constructor parameter; the setOnClickListener(null) calls below are what stop them.
            this.target = null;

            viewDnccMeyor.setOnClickListener(null);

            this.viewDnccMeyor = null;

            viewDnccCeo.setOnClickListener(null);

            this.viewDnccCeo = null;

            viewDnccDepartmentalHeads.setOnClickListener(null);

            this.viewDnccDepartmentalHeads = null;

            viewDnccCouncilors.setOnClickListener(null);

            this.viewDnccCouncilors = null;

            viewDnccForms.setOnClickListener(null);

            this.viewDnccForms = null;

            viewDnccOffices.setOnClickListener(null);

            this.viewDnccOffices = null;

            viewDnccWebsite.setOnClickListener(null);

            this.viewDnccWebsite = null;

            viewDnccFacebook.setOnClickListener(null);

            this.viewDnccFacebook = null;
        }
    }
}
