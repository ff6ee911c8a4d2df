// The subcomponents that DaggerAppComponent builds, one per injected screen.
package app.di

import dagger.android.AndroidInjector
import app.citizen.notification.NotificationFragment
import app.complaints.ComplaintsFragment
import app.disaster.DisasterListFragment
import app.events.EventsFragment
import com.minotix.citizen.ui.auth.get_otp.GetOtpActivity
import com.minotix.citizen.ui.auth.login.LoginActivity
import com.minotix.citizen.ui.auth.verify_otp.VerifyOtpActivity
import com.minotix.citizen.ui.complaints.add_complaint.AddComplaintsActivity
import com.minotix.citizen.ui.complaints.add_mosquitio_complaint.AddMosquitioComplaintActivity
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import com.minotix.citizen.ui.councilors.CouncilorsActivity
import com.minotix.citizen.ui.department_heads.DepartmentHeadsActivity
import com.minotix.citizen.ui.dncc_office.NearbyDnccOfficeActivity
import com.minotix.citizen.ui.emergency.EmergencyServiceActivity
import com.minotix.citizen.ui.event_detials.EventDetailsActivity
import com.minotix.citizen.ui.events.EventListActivity
import com.minotix.citizen.ui.fragments.home.HomeFragment
import com.minotix.citizen.ui.heat_advice.HeatAdviceActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.language.LanguagePickerActivity
import com.minotix.citizen.ui.maps.MapsActivity
import com.minotix.citizen.ui.mayor_ceo.ProfileDetailsActivity
import com.minotix.citizen.ui.nearby.nearby_place.NearbyPlaceActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import com.minotix.citizen.ui.profile.ProfileActivity
import com.minotix.citizen.ui.profile_info.ProfileInfoActivity
import com.minotix.citizen.ui.settings.SettingsActivity
import com.minotix.citizen.ui.settings.SettingsActivityBK
import com.minotix.citizen.ui.splash.SplashScreenActivity
import com.minotix.citizen.ui.user.SelectGenderActivity
import weather.WeatherFragment

/**
 * Each interface in this file has one shape: an AndroidInjector for one screen class, whose
 * inject(instance) fills that instance's injected fields, and a nested Builder that inherits
 * create(instance), which seeds the instance and then calls build(). The interface and its Builder
 * must take the same type argument, because Builder<T>.build() returns an AndroidInjector<T>, so a
 * mismatch yields an injector for some other class. Here that class is AddComplaintsActivity.
 */
interface AddComplaintsSubcomponent : AndroidInjector<AddComplaintsActivity> { abstract class Builder : AndroidInjector.Builder<AddComplaintsActivity>() }
/**
 * AddMosquitioComplaintActivity is a class of its own, not a kind of AddComplaintsActivity here,
 * so it needs its own entry.
 */
interface AddMosquitioComplaintSubcomponent : AndroidInjector<AddMosquitioComplaintActivity> { abstract class Builder : AndroidInjector.Builder<AddMosquitioComplaintActivity>() }
/**
 * The interface name says ComplainFragment while the type argument is ComplaintsFragment from
 * app.complaints; when searching for a screen's injector, go by the type argument, not the name.
 */
interface ComplainFragmentSubcomponent : AndroidInjector<ComplaintsFragment> { abstract class Builder : AndroidInjector.Builder<ComplaintsFragment>() }
interface ComplaintDetailsSubcomponent : AndroidInjector<ComplaintDetailsActivity> { abstract class Builder : AndroidInjector.Builder<ComplaintDetailsActivity>() }
interface CouncilorsSubcomponent : AndroidInjector<CouncilorsActivity> { abstract class Builder : AndroidInjector.Builder<CouncilorsActivity>() }
interface DepartmentHeadsSubcomponent : AndroidInjector<DepartmentHeadsActivity> { abstract class Builder : AndroidInjector.Builder<DepartmentHeadsActivity>() }
/**
 * DisasterListFragment comes from app.disaster, outside com.minotix.citizen.ui, as do the other
 * app.* and weather targets imported above.
 */
interface DisasterListFragmentSubcomponent : AndroidInjector<DisasterListFragment> { abstract class Builder : AndroidInjector.Builder<DisasterListFragment>() }
interface EmergencyServiceSubcomponent : AndroidInjector<EmergencyServiceActivity> { abstract class Builder : AndroidInjector.Builder<EmergencyServiceActivity>() }
interface EventDetailsSubcomponent : AndroidInjector<EventDetailsActivity> { abstract class Builder : AndroidInjector.Builder<EventDetailsActivity>() }
interface EventListSubcomponent : AndroidInjector<EventListActivity> { abstract class Builder : AndroidInjector.Builder<EventListActivity>() }
/**
 * EventsFragment from app.events and EventListActivity on the line above are different targets,
 * each injected only through its own subcomponent.
 */
interface EventsFragmentSubcomponent : AndroidInjector<EventsFragment> { abstract class Builder : AndroidInjector.Builder<EventsFragment>() }
interface GetOtpSubcomponent : AndroidInjector<GetOtpActivity> { abstract class Builder : AndroidInjector.Builder<GetOtpActivity>() }
interface HeatAdviceSubcomponent : AndroidInjector<HeatAdviceActivity> { abstract class Builder : AndroidInjector.Builder<HeatAdviceActivity>() }
/**
 * HomeFragment and HomeActivity on the next line each get their own injector; inject on the
 * fragment's injector sets only that fragment's fields, not those of the activity hosting it.
 */
interface HomeFragmentSubcomponent : AndroidInjector<HomeFragment> { abstract class Builder : AndroidInjector.Builder<HomeFragment>() }
interface HomeSubcomponent : AndroidInjector<HomeActivity> { abstract class Builder : AndroidInjector.Builder<HomeActivity>() }
interface LanguagePickerSubcomponent : AndroidInjector<LanguagePickerActivity> { abstract class Builder : AndroidInjector.Builder<LanguagePickerActivity>() }
/**
 * Login, GetOtp and VerifyOtp screens all come from ui.auth, yet each is bound separately, one
 * type argument per injector.
 */
interface LoginSubcomponent : AndroidInjector<LoginActivity> { abstract class Builder : AndroidInjector.Builder<LoginActivity>() }
interface MapsSubcomponent : AndroidInjector<MapsActivity> { abstract class Builder : AndroidInjector.Builder<MapsActivity>() }
interface NearbyDnccOfficeSubcomponent : AndroidInjector<NearbyDnccOfficeActivity> { abstract class Builder : AndroidInjector.Builder<NearbyDnccOfficeActivity>() }
interface NearbyPlaceSubcomponent : AndroidInjector<NearbyPlaceActivity> { abstract class Builder : AndroidInjector.Builder<NearbyPlaceActivity>() }
/**
 * NotificationFragment here comes from app.citizen.notification and NotificationActivity on the
 * next line from ui.notification; the shared word does not make them related types.
 */
interface NotificationFragmentSubcomponent : AndroidInjector<NotificationFragment> { abstract class Builder : AndroidInjector.Builder<NotificationFragment>() }
interface NotificationSubcomponent : AndroidInjector<NotificationActivity> { abstract class Builder : AndroidInjector.Builder<NotificationActivity>() }
/**
 * ProfileDetailsActivity is imported from the mayor_ceo package; the subcomponent is named after
 * the class, not the package.
 */
interface ProfileDetailsSubcomponent : AndroidInjector<ProfileDetailsActivity> { abstract class Builder : AndroidInjector.Builder<ProfileDetailsActivity>() }
interface ProfileInfoSubcomponent : AndroidInjector<ProfileInfoActivity> { abstract class Builder : AndroidInjector.Builder<ProfileInfoActivity>() }
interface ProfileSubcomponent : AndroidInjector<ProfileActivity> { abstract class Builder : AndroidInjector.Builder<ProfileActivity>() }
interface SelectGenderSubcomponent : AndroidInjector<SelectGenderActivity> { abstract class Builder : AndroidInjector.Builder<SelectGenderActivity>() }
interface SettingsSubcomponent : AndroidInjector<SettingsActivity> { abstract class Builder : AndroidInjector.Builder<SettingsActivity>() }
/**
 * SettingsActivityBK is bound separately from SettingsActivity, because an AndroidInjector serves
 * exactly one type argument.
 */
interface SettingsBKSubcomponent : AndroidInjector<SettingsActivityBK> { abstract class Builder : AndroidInjector.Builder<SettingsActivityBK>() }
interface SplashScreenSubcomponent : AndroidInjector<SplashScreenActivity> { abstract class Builder : AndroidInjector.Builder<SplashScreenActivity>() }
interface VerifyOtpSubcomponent : AndroidInjector<VerifyOtpActivity> { abstract class Builder : AndroidInjector.Builder<VerifyOtpActivity>() }
/**
 * WeatherFragment comes from the weather package, the only target imported from outside both app
 * and com.minotix.citizen.
 */
interface WeatherFragmentSubcomponent : AndroidInjector<WeatherFragment> { abstract class Builder : AndroidInjector.Builder<WeatherFragment>() }
