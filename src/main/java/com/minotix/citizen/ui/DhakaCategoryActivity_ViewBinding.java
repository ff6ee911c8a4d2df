/*
 * Connects six category cards in a DhakaCategoryActivity's layout to the activity's single
 * onEventCardClicked handler. The cards are cardTraining, cardBusiness, cardExibition, cardHealth,
 * cardCulture and cardEntertainment. Each card is found by id, kept in a field and given a
 * debouncing click listener. unbind removes every listener, drops the activity and view
 * references, and may be called only once.
 */
package com.minotix.citizen.ui;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

public final class DhakaCategoryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public DhakaCategoryActivity target;

    /**
     * The card views are held because unbind must reach each one to clear its listener.
     */
    public View cardTrainingView;

    public View cardBusinessView;

    public View cardExibitionView;

    public View cardHealthView;

    public View cardCultureView;

    public View cardEntertainmentView;

    public DhakaCategoryActivity_ViewBinding(final DhakaCategoryActivity activity, View view) {
        this.target = activity;

        // A card id absent from the layout makes findRequiredView throw here, and the binding is
        // never returned.
        View cardTraining = Utils.findRequiredView(view, R.id.cardTraining, "method 'onEventCardClicked'");
        this.cardTrainingView = cardTraining;
        cardTraining.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every card calls onEventCardClicked with the tapped card, so the handler tells
                // the categories apart by that view.
                activity.onEventCardClicked(clicked);
            }
        });
        View cardBusiness = Utils.findRequiredView(view, R.id.cardBusiness, "method 'onEventCardClicked'");
        this.cardBusinessView = cardBusiness;
        cardBusiness.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onEventCardClicked(clicked);
            }
        });
        View cardExibition = Utils.findRequiredView(view, R.id.cardExibition, "method 'onEventCardClicked'");
        this.cardExibitionView = cardExibition;
        cardExibition.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onEventCardClicked(clicked);
            }
        });
        // Same lookup-store-listen pattern as the cards above. Adding a card takes a new field,
        // lookup and listener here, plus matching lines in unbind.
        View cardHealth = Utils.findRequiredView(view, R.id.cardHealth, "method 'onEventCardClicked'");
        this.cardHealthView = cardHealth;
        cardHealth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onEventCardClicked(clicked);
            }
        });
        View cardCulture = Utils.findRequiredView(view, R.id.cardCulture, "method 'onEventCardClicked'");
        this.cardCultureView = cardCulture;
        cardCulture.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onEventCardClicked(clicked);
            }
        });
        View cardEntertainment = Utils.findRequiredView(view, R.id.cardEntertainment, "method 'onEventCardClicked'");
        this.cardEntertainmentView = cardEntertainment;
        // The anonymous listeners capture the activity, so each one keeps it reachable until
        // unbind removes the listener.
        cardEntertainment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onEventCardClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws IllegalStateException.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing the listeners stops the cards from keeping the activity reachable through them.
        this.cardTrainingView.setOnClickListener(null);
        this.cardTrainingView = null;
        this.cardBusinessView.setOnClickListener(null);
        this.cardBusinessView = null;
        this.cardExibitionView.setOnClickListener(null);
        this.cardExibitionView = null;
        this.cardHealthView.setOnClickListener(null);
        this.cardHealthView = null;
        this.cardCultureView.setOnClickListener(null);
        this.cardCultureView = null;
        // Last card; any card added to the constructor needs the same two lines here.
        this.cardEntertainmentView.setOnClickListener(null);
        this.cardEntertainmentView = null;
    }
}
