/*
 * Binds a LanguagePickerActivity's Bangla, English and Next buttons. The two language buttons
 * share onBtnClicked, which receives the clicked view, while Next calls nextBtnDidClicked with no
 * argument. unbind detaches all three listeners, clears the references and can run only once.
 */
package com.minotix.citizen.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class LanguagePickerActivity_ViewBinding implements Unbinder {
    public LanguagePickerActivity target;

    public View banglaButton;

    public View englishButton;

    public View nextButton;

    public LanguagePickerActivity_ViewBinding(final LanguagePickerActivity activity, View view) {
        this.target = activity;

        // findRequiredView throws if btnBangla is not in the layout.
        View bangla = Utils.findRequiredView(view, R.id.btnBangla, "method 'onBtnClicked'");
        this.banglaButton = bangla;
        bangla.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view tells onBtnClicked which language button was pressed.
                activity.onBtnClicked(clicked);
            }
        });
        View english = Utils.findRequiredView(view, R.id.btnEnglish, "method 'onBtnClicked'");
        this.englishButton = english;
        english.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onBtnClicked(clicked);
            }
        });
        View next = Utils.findRequiredView(view, R.id.btnNext, "method 'nextBtnDidClicked'");
        this.nextButton = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed on, since nextBtnDidClicked takes no argument.
                activity.nextBtnDidClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.banglaButton.setOnClickListener(null);
        this.banglaButton = null;
        this.englishButton.setOnClickListener(null);
        this.englishButton = null;
        // Last of the three listeners; a button added to the constructor needs the same two lines
        // here.
        this.nextButton.setOnClickListener(null);
        this.nextButton = null;
    }
}
