package com.minotix.citizen.ui;

import android.view.View;

import butterknife.Unbinder;

import binding.OnClickHandler;
import binding.ViewLookup;

import com.minotix.citizen.R;

public final class LanguagePickerActivity_ViewBinding implements Unbinder {
    public LanguagePickerActivity target;

    public View banglaButton;

    public View englishButton;

    public View nextButton;

    /**
     * The two language buttons share onBtnClicked and are told apart by the clicked view. The next
     * button calls nextBtnDidClicked with no argument.
     */
    public LanguagePickerActivity_ViewBinding(final LanguagePickerActivity activity, View view) {
        this.target = activity;

        View bangla = ViewLookup.findView(view, R.id.btnBangla, "method 'onBtnClicked'");
        this.banglaButton = bangla;
        bangla.setOnClickListener(new OnClickHandler() {
            @Override
            public void onViewClick(View clicked) {
                activity.onBtnClicked(clicked);
            }
        });
        View english = ViewLookup.findView(view, R.id.btnEnglish, "method 'onBtnClicked'");
        this.englishButton = english;
        english.setOnClickListener(new OnClickHandler() {
            @Override
            public void onViewClick(View clicked) {
                activity.onBtnClicked(clicked);
            }
        });
        View next = ViewLookup.findView(view, R.id.btnNext, "method 'nextBtnDidClicked'");
        this.nextButton = next;
        next.setOnClickListener(new OnClickHandler() {
            @Override
            public void onViewClick(View clicked) {
                activity.nextBtnDidClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed; a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The listeners hold the activity parameter, so clearing them, not target, is what
        // releases it.
        this.target = null;
        this.banglaButton.setOnClickListener(null);
        this.banglaButton = null;
        this.englishButton.setOnClickListener(null);
        this.englishButton = null;
        this.nextButton.setOnClickListener(null);
        this.nextButton = null;
    }
}
