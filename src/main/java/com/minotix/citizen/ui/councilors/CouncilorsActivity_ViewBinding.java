/*
 * Binds the search button of the councilors screen to searchBtnDidTapped through a debouncing
 * click listener, and undoes that binding in unbind. The handler takes no argument.
 */
package com.minotix.citizen.ui.councilors;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Councilors activity view binder class.
 */
public final class CouncilorsActivity_ViewBinding implements Unbinder {
    public CouncilorsActivity target;

    public View viewBtnSearch;

    public CouncilorsActivity_ViewBinding(final CouncilorsActivity target, final View source) {
        this.target = target;

        View btnSearch;

        // findRequiredView throws if the layout has no btnSearch, with a message that includes the
        // description given here, so binding against the wrong layout fails at once.
        btnSearch = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchBtnDidTapped'");
        viewBtnSearch = btnSearch;

        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchBtnDidTapped();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target on the first call turns any later call into this exception.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            viewBtnSearch.setOnClickListener(null);

            this.viewBtnSearch = null;
        }
    }
}
