/*
 * Connects the clickable views of the home screen layout to five handler methods on HomeFragment,
 * and later disconnects them. The constructor finds each of 46 views by resource id inside the
 * given root view and keeps it in a field. It then attaches a debouncing click listener that
 * passes the clicked view to notificationBtnClicked, onHeatAdviceClicked, onNearbyLocationClicked,
 * onAddComplainBtnClicked or onCardClicked. Many views share one handler, so each handler has to
 * tell them apart by the view it receives. The view fields exist so unbind can remove every
 * listener and drop every reference, and unbind may run only once.
 */
package com.minotix.citizen.ui.fragments.home;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minotix.citizen.R;

/**
 * Holds the binding state for one fragment and one root view; create a new instance for each
 * inflated layout, because unbind leaves every field null and the instance cannot be reused.
 */
public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose handlers receive the clicks; it is non-null from construction until unbind,
   * and unbind uses a null value here to detect a second call.
   */
  public HomeFragment fragment;

  /**
   * The fields below are kept only so unbind can clear each view's listener; nothing in this class
   * reads them between construction and unbind.
   */
  public View imgNotification;

  public View toolbarProfileImg;

  /**
   * Eleven views from llGeneral to llMedicine all route to onHeatAdviceClicked, so adding a field
   * here also means adding its lookup in the constructor and its clearing in unbind.
   */
  public View llGeneral;

  public View llPregnant;

  public View llAdolescence;

  public View llElderly;

  public View llChronicIllness;

  public View llDisableCaregiver;

  public View llOutdoorWorker;

  public View llPedestrian;

  public View llObeseMuscular;

  public View llBooklet;

  public View llMedicine;

  /**
   * Fourteen views from cardNearbyBusStand to cardGraveyard all route to onNearbyLocationClicked.
   */
  public View cardNearbyBusStand;

  public View cardNearbyHospital;

  public View cardNearbyMaternityClinic;

  public View cardNearbyPoliceStation;

  public View cardNearbyFireService;

  public View cardNearbyPublicToilet;

  public View cardNearbyAtms;

  public View cardNearbyParking;

  public View cardNearbyFuelStation;

  public View cardNearbyFarmacy;

  public View cardNearbyPark;

  public View cardNearbyCommunityCenter;

  public View cardNearbySts;

  public View cardGraveyard;

  /**
   * Eight views from cardRoad to cardPani all route to onAddComplainBtnClicked.
   */
  public View cardRoad;

  public View cardMosha;

  public View cardAborjona;

  public View cardBati;

  public View cardPublicToilet;

  public View cardNordoma;

  public View cardOboidhoSthapona;

  public View cardPani;

  /**
   * Eleven views from cardTotalComplain to cardAppSurokkha all route to onCardClicked.
   */
  public View cardTotalComplain;

  public View cardSolvedComplain;

  public View cardUnSolvedComplain;

  public View cardEmergencyService;

  public View cardEmergencyAlert;

  public View cardEmergencyCall;

  public View cardDhakaToday;

  public View cardAppMujib100;

  public View cardBdTourist;

  public View cardAppMuktoPath;

  public View cardAppSurokkha;

  /**
   * The final fragment parameter, not the field, is what each anonymous listener captures, so a
   * listener still reaches the fragment after the field is nulled; only removing the listener in
   * unbind stops that.
   */
  public HomeFragment_ViewBinding(final HomeFragment fragment, View source) {
    this.fragment = fragment;

    // One local variable is reused for every lookup, and each result is copied into its own field
    // before the listener is set.
    View view;
    // findRequiredView throws IllegalStateException when the id is not in source, and the text
    // argument goes into that error message. Views looked up earlier keep the listeners already
    // attached, and no Unbinder is returned to undo them.
    view = Utils.findRequiredView(source, R.id.imgNotification, "method 'notificationBtnClicked'");
    imgNotification = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        // The handler receives the tapped view itself, so the fragment can branch on its id.
        fragment.notificationBtnClicked(clickedView);
      }
    });
    // The profile image goes to the same handler as the notification icon, so any difference in
    // what these two taps do depends on how notificationBtnClicked treats the view it is given.
    view = Utils.findRequiredView(source, R.id.toolbar_profileImg, "method 'notificationBtnClicked'");
    toolbarProfileImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.notificationBtnClicked(clickedView);
      }
    });
    // Resource ids must match the layout exactly and their spelling varies (ll_general here,
    // cardNearByBusStand and cardNearbyFireService further down), so copy an id from the layout
    // rather than from the field name.
    view = Utils.findRequiredView(source, R.id.ll_general, "method 'onHeatAdviceClicked'");
    llGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pregnant, "method 'onHeatAdviceClicked'");
    llPregnant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adolescence, "method 'onHeatAdviceClicked'");
    llAdolescence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elderly, "method 'onHeatAdviceClicked'");
    llElderly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    // Each block repeats the same three steps: find the view, store it, attach a listener that
    // calls the shared handler.
    view = Utils.findRequiredView(source, R.id.ll_chronic_illness, "method 'onHeatAdviceClicked'");
    llChronicIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_disable_caregiver, "method 'onHeatAdviceClicked'");
    llDisableCaregiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outdoor_worker, "method 'onHeatAdviceClicked'");
    llOutdoorWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pedestrian, "method 'onHeatAdviceClicked'");
    llPedestrian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_obese_muscular, "method 'onHeatAdviceClicked'");
    llObeseMuscular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_booklet, "method 'onHeatAdviceClicked'");
    llBooklet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medicine, "method 'onHeatAdviceClicked'");
    llMedicine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onHeatAdviceClicked(clickedView);
      }
    });
    // From here to cardGraveyard every lookup routes to onNearbyLocationClicked; fourteen views
    // share it, so the handler must map each view's id to its own place category.
    view = Utils.findRequiredView(source, R.id.cardNearByBusStand, "method 'onNearbyLocationClicked'");
    cardNearbyBusStand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByHospital, "method 'onNearbyLocationClicked'");
    cardNearbyHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByMaternityClinic, "method 'onNearbyLocationClicked'");
    cardNearbyMaternityClinic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByPoliceStation, "method 'onNearbyLocationClicked'");
    cardNearbyPoliceStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    // This id spells Nearby with a lowercase b while the neighbouring hospital and police ids use
    // NearBy; both spellings are case-sensitive and must match the layout.
    view = Utils.findRequiredView(source, R.id.cardNearbyFireService, "method 'onNearbyLocationClicked'");
    cardNearbyFireService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByPublicToilet, "method 'onNearbyLocationClicked'");
    cardNearbyPublicToilet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByAtms, "method 'onNearbyLocationClicked'");
    cardNearbyAtms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByParking, "method 'onNearbyLocationClicked'");
    cardNearbyParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearbyFuelStation, "method 'onNearbyLocationClicked'");
    cardNearbyFuelStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearByFarmacy, "method 'onNearbyLocationClicked'");
    cardNearbyFarmacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearbyPark, "method 'onNearbyLocationClicked'");
    cardNearbyPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearbyCommunityCenter, "method 'onNearbyLocationClicked'");
    cardNearbyCommunityCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNearbySts, "method 'onNearbyLocationClicked'");
    cardNearbySts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    // The id is all lowercase, cardgraveyard, while the field is cardGraveyard; the field name
    // does not have to match the id.
    view = Utils.findRequiredView(source, R.id.cardgraveyard, "method 'onNearbyLocationClicked'");
    cardGraveyard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onNearbyLocationClicked(clickedView);
      }
    });
    // From here to cardPani every lookup routes to onAddComplainBtnClicked, so eight views reach
    // one handler that must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.cardRoad, "method 'onAddComplainBtnClicked'");
    cardRoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardMosha, "method 'onAddComplainBtnClicked'");
    cardMosha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAborjona, "method 'onAddComplainBtnClicked'");
    cardAborjona = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBati, "method 'onAddComplainBtnClicked'");
    cardBati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardPublicToilet, "method 'onAddComplainBtnClicked'");
    cardPublicToilet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardNordoma, "method 'onAddComplainBtnClicked'");
    cardNordoma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardOboidhoSthapona, "method 'onAddComplainBtnClicked'");
    cardOboidhoSthapona = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardPani, "method 'onAddComplainBtnClicked'");
    cardPani = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onAddComplainBtnClicked(clickedView);
      }
    });
    // From here to the end of the constructor every lookup routes to onCardClicked; these eleven
    // views include counts, emergency items and other app cards, all handled in one method.
    view = Utils.findRequiredView(source, R.id.cardTotalComplain, "method 'onCardClicked'");
    cardTotalComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSolvedComplain, "method 'onCardClicked'");
    cardSolvedComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardUnSolvedComplain, "method 'onCardClicked'");
    cardUnSolvedComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardEmergencyService, "method 'onCardClicked'");
    cardEmergencyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardEmergencyAlert, "method 'onCardClicked'");
    cardEmergencyAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardEmergencyCall, "method 'onCardClicked'");
    cardEmergencyCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardDhakaToday, "method 'onCardClicked'");
    cardDhakaToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAppMujib100, "method 'onCardClicked'");
    cardAppMujib100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    // The id is cardbdtourist in lowercase while the field is cardBdTourist.
    view = Utils.findRequiredView(source, R.id.cardbdtourist, "method 'onCardClicked'");
    cardBdTourist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    // This id uses underscores, card_app_mukto_path, unlike the camel-case ids around it.
    view = Utils.findRequiredView(source, R.id.card_app_mukto_path, "method 'onCardClicked'");
    cardAppMuktoPath = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
    // This is the last lookup; the constructor returns only if all 46 views were found.
    view = Utils.findRequiredView(source, R.id.cardAppSurokkha, "method 'onCardClicked'");
    cardAppSurokkha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        fragment.onCardClicked(clickedView);
      }
    });
  }

  /**
   * Undoes every binding made by the constructor, and must be called once after the fragment's
   * views are no longer in use.
   */
  @Override
  public void unbind() {
    // A second call finds fragment already null and throws, so whoever owns this Unbinder must not
    // call it twice.
    if (this.fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared first so that the check above fails on any later call, even though the
    // listeners still hold the fragment until they are removed below.
    this.fragment = null;

    // Setting the listener to null lets go of the anonymous listener and the fragment it captured;
    // nulling the field then drops this object's hold on the view.
    imgNotification.setOnClickListener(null);
    imgNotification = null;

    toolbarProfileImg.setOnClickListener(null);
    toolbarProfileImg = null;

    llGeneral.setOnClickListener(null);
    llGeneral = null;

    llPregnant.setOnClickListener(null);
    llPregnant = null;

    llAdolescence.setOnClickListener(null);
    llAdolescence = null;

    llElderly.setOnClickListener(null);
    llElderly = null;

    llChronicIllness.setOnClickListener(null);
    llChronicIllness = null;

    llDisableCaregiver.setOnClickListener(null);
    llDisableCaregiver = null;

    llOutdoorWorker.setOnClickListener(null);
    llOutdoorWorker = null;

    llPedestrian.setOnClickListener(null);
    llPedestrian = null;

    llObeseMuscular.setOnClickListener(null);
    llObeseMuscular = null;

    llBooklet.setOnClickListener(null);
    llBooklet = null;

    llMedicine.setOnClickListener(null);
    llMedicine = null;

    // Every field cleared here was assigned in the constructor, so none of these calls can hit a
    // null view after a successful construction.
    cardNearbyBusStand.setOnClickListener(null);
    cardNearbyBusStand = null;

    cardNearbyHospital.setOnClickListener(null);
    cardNearbyHospital = null;

    cardNearbyMaternityClinic.setOnClickListener(null);
    cardNearbyMaternityClinic = null;

    cardNearbyPoliceStation.setOnClickListener(null);
    cardNearbyPoliceStation = null;

    cardNearbyFireService.setOnClickListener(null);
    cardNearbyFireService = null;

    cardNearbyPublicToilet.setOnClickListener(null);
    cardNearbyPublicToilet = null;

    cardNearbyAtms.setOnClickListener(null);
    cardNearbyAtms = null;

    cardNearbyParking.setOnClickListener(null);
    cardNearbyParking = null;

    cardNearbyFuelStation.setOnClickListener(null);
    cardNearbyFuelStation = null;

    cardNearbyFarmacy.setOnClickListener(null);
    cardNearbyFarmacy = null;

    cardNearbyPark.setOnClickListener(null);
    cardNearbyPark = null;

    cardNearbyCommunityCenter.setOnClickListener(null);
    cardNearbyCommunityCenter = null;

    cardNearbySts.setOnClickListener(null);
    cardNearbySts = null;

    cardGraveyard.setOnClickListener(null);
    cardGraveyard = null;

    // These are the complaint views bound to onAddComplainBtnClicked, cleared in the same order in
    // which the constructor bound them.
    cardRoad.setOnClickListener(null);
    cardRoad = null;

    cardMosha.setOnClickListener(null);
    cardMosha = null;

    cardAborjona.setOnClickListener(null);
    cardAborjona = null;

    cardBati.setOnClickListener(null);
    cardBati = null;

    cardPublicToilet.setOnClickListener(null);
    cardPublicToilet = null;

    cardNordoma.setOnClickListener(null);
    cardNordoma = null;

    cardOboidhoSthapona.setOnClickListener(null);
    cardOboidhoSthapona = null;

    cardPani.setOnClickListener(null);
    cardPani = null;

    // These are the onCardClicked views; a new binding added to the constructor needs its own pair
    // of lines in this list.
    cardTotalComplain.setOnClickListener(null);
    cardTotalComplain = null;

    cardSolvedComplain.setOnClickListener(null);
    cardSolvedComplain = null;

    cardUnSolvedComplain.setOnClickListener(null);
    cardUnSolvedComplain = null;

    cardEmergencyService.setOnClickListener(null);
    cardEmergencyService = null;

    cardEmergencyAlert.setOnClickListener(null);
    cardEmergencyAlert = null;

    cardEmergencyCall.setOnClickListener(null);
    cardEmergencyCall = null;

    cardDhakaToday.setOnClickListener(null);
    cardDhakaToday = null;

    cardAppMujib100.setOnClickListener(null);
    cardAppMujib100 = null;

    cardBdTourist.setOnClickListener(null);
    cardBdTourist = null;

    cardAppMuktoPath.setOnClickListener(null);
    cardAppMuktoPath = null;

    // After this last pair the instance holds no references to views or to the fragment.
    cardAppSurokkha.setOnClickListener(null);
    cardAppSurokkha = null;
  }
}
