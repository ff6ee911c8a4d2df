/*
 * Builds and shares the app's objects. A root component holds one lazily built, cached instance of
 * each shared helper and API service. Each activity or fragment type has a small subcomponent that
 * makes a fresh presenter and fills the screen's members. AppComponentBuilder passes the
 * application in, and the constructor runs initialize to create every provider.
 * inject(BaseApplication) then hands the application a dispatching injector backed by a map from
 * screen class to subcomponent builder. When a screen is injected, its class picks a builder,
 * seedInstance stores the screen, build makes the subcomponent and inject fills the screen,
 * reading the same cached objects every time.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.minotix.citizen.base.BaseApplication;
import com.minotix.citizen.data.network.api_service.BariKoiApiService;
import com.minotix.citizen.data.network.api_service.ComplainApiService;
import com.minotix.citizen.data.network.api_service.EmergencyApiService;
import com.minotix.citizen.data.network.api_service.OpenWeatherMapApiService;
import com.minotix.citizen.data.network.api_service.UserApiService;
import com.minotix.citizen.data.network.api_service.UserAuthApiService;
import com.minotix.citizen.data.prefs.PreferenceManager;
import com.minotix.citizen.ui.auth.get_otp.GetOtpActivity;
import com.minotix.citizen.ui.auth.login.LoginActivity;
import com.minotix.citizen.ui.auth.verify_otp.VerifyOtpActivity;
import com.minotix.citizen.ui.complaints.add_complaint.AddComplaintsActivity;
import com.minotix.citizen.ui.complaints.add_mosquitio_complaint.AddMosquitioComplaintActivity;
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity;
import com.minotix.citizen.ui.councilors.CouncilorsActivity;
import com.minotix.citizen.ui.department_heads.DepartmentHeadsActivity;
import com.minotix.citizen.ui.dncc_office.NearbyDnccOfficeActivity;
import com.minotix.citizen.ui.emergency.EmergencyServiceActivity;
import com.minotix.citizen.ui.event_detials.EventDetailsActivity;
import com.minotix.citizen.ui.events.EventListActivity;
import com.minotix.citizen.ui.fragments.home.HomeFragment;
import com.minotix.citizen.ui.heat_advice.HeatAdviceActivity;
import com.minotix.citizen.ui.home.HomeActivity;
import com.minotix.citizen.ui.language.LanguagePickerActivity;
import com.minotix.citizen.ui.maps.MapsActivity;
import com.minotix.citizen.ui.mayor_ceo.ProfileDetailsActivity;
import com.minotix.citizen.ui.nearby.nearby_place.NearbyPlaceActivity;
import com.minotix.citizen.ui.notification.NotificationActivity;
import com.minotix.citizen.ui.profile.ProfileActivity;
import com.minotix.citizen.ui.profile_info.ProfileInfoActivity;
import com.minotix.citizen.ui.settings.SettingsActivity;
import com.minotix.citizen.ui.settings.SettingsActivityBK;
import com.minotix.citizen.ui.splash.SplashScreenActivity;
import com.minotix.citizen.ui.user.SelectGenderActivity;

import app.di.module.*;
import base.BaseActivity_MembersInjector;
import base.BaseApplication_MembersInjector;
import base.BaseFragment_MembersInjector;
import base.BasePresenter_MembersInjector;
import app.complaints.ComplaintsFragment;
import app.complaints.ComplaintsPresenter;
import app.disaster.DisasterListFragment;
import app.disaster.DisasterPresenter;
import app.events.EventsFragment;
import app.events.EventsPresenter;
import app.citizen.home.HomePresenter;
import network.ApiServiceBuilder;
import network.RetrofitHelperService;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.citizen.notification.NotificationFragment;
import app.citizen.notification.NotificationPresenter;
import notifications.AppConfig;
import notifications.MessageHelper;
import notifications.LoadingIndicator;
import notifications.PermissionChecker;
import rx.schedulers.SchedulerProvider;
import weather.WeatherFragment;
import weather.WeatherPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component. The provider fields wrapped in DoubleCheck each return one cached object for the
 * life of this component, so every screen injected through it shares those objects. The
 * builder-provider fields instead make a new builder on every get(). All of these fields stay null
 * until initialize runs inside the constructor, so nothing may call get() on them before the
 * constructor returns.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Made with InstanceFactory, so get() returns the very application object that was passed to
     * the builder, on every call.
     */
    public Provider<BaseApplication> applicationProvider;
    /**
     * Cached helper from AppModule.provideMessageHelper. Every activity and fragment injected by
     * this component receives this same object.
     */
    public Provider<MessageHelper> messageHelperProvider;
    /**
     * Cached and handed to every presenter through BasePresenter_MembersInjector. It is also the
     * first argument of the shared RetrofitHelperService.
     */
    public Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Filled from AppModule.provideNetworkUtils, not from a method named after the type. The one
     * cached instance goes into Retrofit and into every activity and fragment.
     */
    public Provider<LoadingIndicator> loadingIndicatorProvider;
    /**
     * Cached, so the application, every screen, Retrofit, the permission checker and
     * RetrofitHelperService all read the same PreferenceManager object.
     */
    public Provider<PreferenceManager> preferenceManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() calls AppModule.provideContext again with the
     * application. Whatever caching that method does is up to the module.
     */
    public Provider<Context> contextProvider;
    /**
     * Cached Retrofit built from the context, loading indicator and preference manager. It is
     * reached only through apiServiceBuilderProvider.
     */
    public Provider<Retrofit> retrofitProvider;
    /**
     * Cached single ApiServiceBuilder made from the one Retrofit. Every API service provider below
     * is created through it.
     */
    public Provider<ApiServiceBuilder> apiServiceBuilderProvider;
    /**
     * Read by a single caller, the home fragment's presenter.
     */
    public Provider<EmergencyApiService> emergencyApiServiceProvider;
    /**
     * The most widely read service. Many presenters get it, and the shared RetrofitHelperService
     * is built with it, so both hold the same object.
     */
    public Provider<UserApiService> userApiServiceProvider;
    /**
     * Read by the presenters for home fragment, splash, add complaint, mosquito complaint, nearby
     * office, nearby place and maps.
     */
    public Provider<BariKoiApiService> bariKoiApiServiceProvider;
    /**
     * Cached configuration object from AppModule.provideAppConfig, given to every activity and
     * fragment.
     */
    public Provider<AppConfig> appConfigProvider;
    /**
     * Cached checker built from the shared PreferenceManager. It is pushed only into the
     * activities and the home fragment that have a setter or field for it.
     */
    public Provider<PermissionChecker> permissionCheckerProvider;
    /**
     * Cached complaint service, read by four presenters: add complaint, mosquito complaint,
     * complaint details and the complaints fragment.
     */
    public Provider<ComplainApiService> complainApiServiceProvider;
    /**
     * Read only by the two OTP presenters, the get-OTP one and the verify-OTP one.
     */
    public Provider<UserAuthApiService> userAuthApiServiceProvider;
    /**
     * Read only by the event list presenter, which receives it through setWeatherApiService.
     */
    public Provider<OpenWeatherMapApiService> openWeatherMapApiServiceProvider;
    /**
     * The application given to the builder. getApplicationContext reads this field directly
     * instead of going through applicationProvider.
     */
    public final BaseApplication application;
    /**
     * Stored so getApplicationContext can call provideContext after construction. NetworkModule
     * has no field because the provider lambdas in initialize capture it instead.
     */
    public final AppModule appModule;
    /**
     * One builder provider per fragment type. Each get() returns a brand-new builder, so no seeded
     * fragment is ever shared between two injections. These providers are the values of the
     * class-keyed map.
     */
    public Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
    public Provider<NotificationFragmentSubcomponent.Builder> notificationFragmentSubcomponentBuilderProvider;
    public Provider<DisasterListFragmentSubcomponent.Builder> disasterListFragmentSubcomponentBuilderProvider;
    public Provider<EventsFragmentSubcomponent.Builder> eventsFragmentSubcomponentBuilderProvider;
    public Provider<WeatherFragmentSubcomponent.Builder> weatherFragmentSubcomponentBuilderProvider;
    public Provider<ComplainFragmentSubcomponent.Builder> complainFragmentSubcomponentBuilderProvider;
    /**
     * From here on, one builder provider per activity type. They follow the same
     * new-builder-per-call rule as the fragment providers above.
     */
    public Provider<LoginSubcomponent.Builder> loginSubcomponentBuilderProvider;
    public Provider<HomeSubcomponent.Builder> homeSubcomponentBuilderProvider;
    public Provider<AddComplaintsSubcomponent.Builder> addComplaintsSubcomponentBuilderProvider;
    public Provider<ComplaintDetailsSubcomponent.Builder> complaintDetailsSubcomponentBuilderProvider;
    public Provider<EmergencyServiceSubcomponent.Builder> emergencyServiceSubcomponentBuilderProvider;
    public Provider<ProfileSubcomponent.Builder> profileSubcomponentBuilderProvider;
    public Provider<MapsSubcomponent.Builder> mapsSubcomponentBuilderProvider;
    public Provider<NearbyPlaceSubcomponent.Builder> nearbyPlaceSubcomponentBuilderProvider;
    public Provider<ProfileInfoSubcomponent.Builder> profileInfoSubcomponentBuilderProvider;
    public Provider<NotificationSubcomponent.Builder> notificationSubcomponentBuilderProvider;
    public Provider<CouncilorsSubcomponent.Builder> councilorsSubcomponentBuilderProvider;
    public Provider<DepartmentHeadsSubcomponent.Builder> departmentHeadsSubcomponentBuilderProvider;
    public Provider<EventListSubcomponent.Builder> eventListSubcomponentBuilderProvider;
    public Provider<NearbyDnccOfficeSubcomponent.Builder> nearbyDnccOfficeSubcomponentBuilderProvider;
    public Provider<EventDetailsSubcomponent.Builder> eventDetailsSubcomponentBuilderProvider;
    public Provider<SplashScreenSubcomponent.Builder> splashScreenSubcomponentBuilderProvider;
    public Provider<GetOtpSubcomponent.Builder> getOtpSubcomponentBuilderProvider;
    public Provider<VerifyOtpSubcomponent.Builder> verifyOtpSubcomponentBuilderProvider;
    /**
     * Same kind of provider as those above despite the shorter field name. The map keys it by
     * AddMosquitioComplaintActivity.class.
     */
    public Provider<AddMosquitioComplaintSubcomponent.Builder> addMosquitioComplaintProvider;
    public Provider<ProfileDetailsSubcomponent.Builder> profileDetailsProvider;
    /**
     * Keyed by SettingsActivity.class. The next field serves the separate SettingsActivityBK key.
     */
    public Provider<SettingsSubcomponent.Builder> settingsProvider;
    /**
     * Keyed by SettingsActivityBK.class. Its subcomponent builds its presenter by borrowing the
     * settings subcomponent's injection method.
     */
    public Provider<SettingsBKSubcomponent.Builder> settingsBKProvider;
    public Provider<SelectGenderSubcomponent.Builder> selectGenderProvider;
    public Provider<HeatAdviceSubcomponent.Builder> heatAdviceProvider;
    public Provider<LanguagePickerSubcomponent.Builder> languagePickerProvider;
    /**
     * Holds the scoped RetrofitHelperService. The home fragment and the
     * presenters for gender, OTP verification, splash, profile info and profile receive it.
     */
    public Provider<RetrofitHelperService> retrofitHelperServiceProvider;

    /**
     * Collects the inputs for the root component. Only the application is required. Both modules
     * fall back to their no-argument constructors when nothing set them, and their fields are
     * public, so they can be replaced before build.
     */
    public static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Left null unless set directly. build substitutes new AppModule() when it is still null.
         */
        public AppModule appModule;
        /**
         * Left null unless set directly. build substitutes new NetworkModule() when it is still
         * null.
         */
        public NetworkModule networkModule;
        /**
         * Required input. It is set only through setApplication, which rejects null.
         */
        public BaseApplication application;

        public AppComponentBuilder() {
        }

        /**
         * Calling build twice makes two independent components, each with its own cached objects.
         * Nothing is shared between them.
         */
        @Override
        public AppComponent build() {
            // A null module is replaced by a fresh default, so setting only the application is
            // enough to build.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // Same defaulting as the AppModule step above. The NetworkModule ends up captured by
            // the provider lambdas made in initialize.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Throws IllegalStateException naming BaseApplication if setApplication was never
            // called. The modules were defaulted first, so they cannot cause this failure.
            Preconditions.checkBuilderRequirement(this.application, BaseApplication.class);
            // The constructor runs initialize before returning. The component handed back
            // therefore has every provider field assigned, though no module method has run yet.
            return new DaggerAppComponent(appModule, networkModule, application);
        }

        /**
         * Stores the application that becomes the root of the graph, the object behind both
         * applicationProvider and getApplicationContext.
         */
        @Override
        public AppComponentBuilder setApplication(BaseApplication application) {
            // checkNotNull throws NullPointerException at once on null. A missing application
            // fails here rather than deep inside a later provider call.
            this.application = Preconditions.checkNotNull(application);
            // Returns this builder so the call can be chained straight into build.
            return this;
        }
    }

    /**
     * The two fields are set before initialize. initialize itself uses only its parameters, and
     * getApplicationContext reads these fields later.
     */
    public DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam, BaseApplication applicationParam) {
        this.application = applicationParam;
        this.appModule = appModuleParam;
        // Creates providers only. InstanceFactory and DoubleCheck just wrap their inputs, and
        // every module method waits until the first get() that needs it.
        initialize(appModuleParam, networkModuleParam, applicationParam);
    }

    /**
     * Public entry point. Callers must call setApplication and then build, and build fails without
     * the application.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Calls provideContext on every use without caching. Every presenter's context is injected
     * from here. It goes through the same module method and application as contextProvider, but
     * reads the stored fields directly.
     */
    public final Context getApplicationContext() {
        return appModule.provideContext(application);
    }

    /**
     * Called with the application instance. The work is done in injectBaseApplication, and its
     * return value is dropped here.
     */
    @Override
    public void inject(BaseApplication baseApplicationParam) {
        injectBaseApplication(baseApplicationParam);
    }

    /**
     * Builds a new DispatchingAndroidInjector and a new class map on each call, with an empty
     * string-keyed map. Only exact class keys can match. A class missing from the map gets no
     * subcomponent.
     */
    public final DispatchingAndroidInjector<Activity> getActivityDispatchingAndroidInjectorOfObject() {
        // Holds a map of providers, not builders. A builder is made only when a matching screen is
        // injected, e.g. HomeActivity.class → homeSubcomponentBuilderProvider.get() → a new
        // HomeSubcomponentBuilder.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
    }

    // Subcomponent builder providers, keyed by the class each one injects.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOfAsList() {
        // The expected size of 31 matches the entries below: 6 fragment keys plus 25 activity
        // keys. Activities and fragments share this one map. The raw Provider casts are needed
        // because Java generics are invariant: a Provider of a specific Builder is not a Provider
        // of AndroidInjector.Factory<?>. The casts are unchecked, so a builder of the wrong type
        // would only fail when its entry is looked up.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
                .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
                .put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider)
                .put(DisasterListFragment.class, (Provider) disasterListFragmentSubcomponentBuilderProvider)
                .put(EventsFragment.class, (Provider) eventsFragmentSubcomponentBuilderProvider)
                .put(WeatherFragment.class, (Provider) weatherFragmentSubcomponentBuilderProvider)
                .put(ComplaintsFragment.class, (Provider) complainFragmentSubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginSubcomponentBuilderProvider)
                .put(HomeActivity.class, (Provider) homeSubcomponentBuilderProvider)
                .put(AddComplaintsActivity.class, (Provider) addComplaintsSubcomponentBuilderProvider)
                .put(ComplaintDetailsActivity.class, (Provider) complaintDetailsSubcomponentBuilderProvider)
                .put(EmergencyServiceActivity.class, (Provider) emergencyServiceSubcomponentBuilderProvider)
                .put(ProfileActivity.class, (Provider) profileSubcomponentBuilderProvider)
                .put(MapsActivity.class, (Provider) mapsSubcomponentBuilderProvider)
                .put(NearbyPlaceActivity.class, (Provider) nearbyPlaceSubcomponentBuilderProvider)
                .put(ProfileInfoActivity.class, (Provider) profileInfoSubcomponentBuilderProvider)
                .put(NotificationActivity.class, (Provider) notificationSubcomponentBuilderProvider)
                .put(CouncilorsActivity.class, (Provider) councilorsSubcomponentBuilderProvider)
                .put(DepartmentHeadsActivity.class, (Provider) departmentHeadsSubcomponentBuilderProvider)
                .put(EventListActivity.class, (Provider) eventListSubcomponentBuilderProvider)
                .put(NearbyDnccOfficeActivity.class, (Provider) nearbyDnccOfficeSubcomponentBuilderProvider)
                .put(EventDetailsActivity.class, (Provider) eventDetailsSubcomponentBuilderProvider)
                .put(SplashScreenActivity.class, (Provider) splashScreenSubcomponentBuilderProvider)
                .put(GetOtpActivity.class, (Provider) getOtpSubcomponentBuilderProvider)
                .put(VerifyOtpActivity.class, (Provider) verifyOtpSubcomponentBuilderProvider)
                .put(AddMosquitioComplaintActivity.class, (Provider) addMosquitioComplaintProvider)
                .put(ProfileDetailsActivity.class, (Provider) profileDetailsProvider)
                .put(SettingsActivity.class, (Provider) settingsProvider)
                .put(SettingsActivityBK.class, (Provider) settingsBKProvider)
                .put(SelectGenderActivity.class, (Provider) selectGenderProvider)
                .put(HeatAdviceActivity.class, (Provider) heatAdviceProvider)
                .put(LanguagePickerActivity.class, (Provider) languagePickerProvider)
                .build();
    }

    /**
     * Assigns every provider field, builder providers first and shared objects second. Each lambda
     * reads the other fields when its get() runs, not when it is created. That holds only if the
     * constructor has finished, which is the case for every caller outside this class.
     */
    public final void initialize(AppModule appModuleParam, NetworkModule networkModuleParam, BaseApplication applicationParam) {
        // This anonymous provider, like each one below it, returns a new builder per call. A
        // builder holds the single screen it was seeded with, so reusing one would tie two screens
        // to one subcomponent.
        this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };
        this.notificationFragmentSubcomponentBuilderProvider = new Provider<NotificationFragmentSubcomponent.Builder>() {
            @Override
            public NotificationFragmentSubcomponent.Builder get() {
                return new NotificationFragmentSubcomponentBuilder();
            }
        };
        this.disasterListFragmentSubcomponentBuilderProvider = new Provider<DisasterListFragmentSubcomponent.Builder>() {
            @Override
            public DisasterListFragmentSubcomponent.Builder get() {
                return new DisasterListFragmentSubcomponentBuilder();
            }
        };
        this.eventsFragmentSubcomponentBuilderProvider = new Provider<EventsFragmentSubcomponent.Builder>() {
            @Override
            public EventsFragmentSubcomponent.Builder get() {
                return new EventsFragmentSubcomponentBuilder();
            }
        };
        this.weatherFragmentSubcomponentBuilderProvider = new Provider<WeatherFragmentSubcomponent.Builder>() {
            @Override
            public WeatherFragmentSubcomponent.Builder get() {
                return new WeatherFragmentSubcomponentBuilder();
            }
        };
        this.complainFragmentSubcomponentBuilderProvider = new Provider<ComplainFragmentSubcomponent.Builder>() {
            @Override
            public ComplainFragmentSubcomponent.Builder get() {
                return new ComplainFragmentSubcomponentBuilder();
            }
        };
        // Activity builder providers start here, in the same order as their keys in the class map.
        this.loginSubcomponentBuilderProvider = new Provider<LoginSubcomponent.Builder>() {
            @Override
            public LoginSubcomponent.Builder get() {
                return new LoginSubcomponentBuilder();
            }
        };
        this.homeSubcomponentBuilderProvider = new Provider<HomeSubcomponent.Builder>() {
            @Override
            public HomeSubcomponent.Builder get() {
                return new HomeSubcomponentBuilder();
            }
        };
        this.addComplaintsSubcomponentBuilderProvider = new Provider<AddComplaintsSubcomponent.Builder>() {
            @Override
            public AddComplaintsSubcomponent.Builder get() {
                return new AddComplaintsSubcomponentBuilder();
            }
        };
        this.complaintDetailsSubcomponentBuilderProvider = new Provider<ComplaintDetailsSubcomponent.Builder>() {
            @Override
            public ComplaintDetailsSubcomponent.Builder get() {
                return new ComplaintDetailsSubcomponentBuilder();
            }
        };
        this.emergencyServiceSubcomponentBuilderProvider = new Provider<EmergencyServiceSubcomponent.Builder>() {
            @Override
            public EmergencyServiceSubcomponent.Builder get() {
                return new EmergencyServiceSubcomponentBuilder();
            }
        };
        this.profileSubcomponentBuilderProvider = new Provider<ProfileSubcomponent.Builder>() {
            @Override
            public ProfileSubcomponent.Builder get() {
                return new ProfileSubcomponentBuilder();
            }
        };
        this.mapsSubcomponentBuilderProvider = new Provider<MapsSubcomponent.Builder>() {
            @Override
            public MapsSubcomponent.Builder get() {
                return new MapsSubcomponentBuilder();
            }
        };
        this.nearbyPlaceSubcomponentBuilderProvider = new Provider<NearbyPlaceSubcomponent.Builder>() {
            @Override
            public NearbyPlaceSubcomponent.Builder get() {
                return new NearbyPlaceSubcomponentBuilder();
            }
        };
        this.profileInfoSubcomponentBuilderProvider = new Provider<ProfileInfoSubcomponent.Builder>() {
            @Override
            public ProfileInfoSubcomponent.Builder get() {
                return new ProfileInfoSubcomponentBuilder();
            }
        };
        this.notificationSubcomponentBuilderProvider = new Provider<NotificationSubcomponent.Builder>() {
            @Override
            public NotificationSubcomponent.Builder get() {
                return new NotificationSubcomponentBuilder();
            }
        };
        this.councilorsSubcomponentBuilderProvider = new Provider<CouncilorsSubcomponent.Builder>() {
            @Override
            public CouncilorsSubcomponent.Builder get() {
                return new CouncilorsSubcomponentBuilder();
            }
        };
        this.departmentHeadsSubcomponentBuilderProvider = new Provider<DepartmentHeadsSubcomponent.Builder>() {
            @Override
            public DepartmentHeadsSubcomponent.Builder get() {
                return new DepartmentHeadsSubcomponentBuilder();
            }
        };
        this.eventListSubcomponentBuilderProvider = new Provider<EventListSubcomponent.Builder>() {
            @Override
            public EventListSubcomponent.Builder get() {
                return new EventListSubcomponentBuilder();
            }
        };
        this.nearbyDnccOfficeSubcomponentBuilderProvider = new Provider<NearbyDnccOfficeSubcomponent.Builder>() {
            @Override
            public NearbyDnccOfficeSubcomponent.Builder get() {
                return new NearbyDnccOfficeSubcomponentBuilder();
            }
        };
        this.eventDetailsSubcomponentBuilderProvider = new Provider<EventDetailsSubcomponent.Builder>() {
            @Override
            public EventDetailsSubcomponent.Builder get() {
                return new EventDetailsSubcomponentBuilder();
            }
        };
        this.splashScreenSubcomponentBuilderProvider = new Provider<SplashScreenSubcomponent.Builder>() {
            @Override
            public SplashScreenSubcomponent.Builder get() {
                return new SplashScreenSubcomponentBuilder();
            }
        };
        this.getOtpSubcomponentBuilderProvider = new Provider<GetOtpSubcomponent.Builder>() {
            @Override
            public GetOtpSubcomponent.Builder get() {
                return new GetOtpSubcomponentBuilder();
            }
        };
        this.verifyOtpSubcomponentBuilderProvider = new Provider<VerifyOtpSubcomponent.Builder>() {
            @Override
            public VerifyOtpSubcomponent.Builder get() {
                return new VerifyOtpSubcomponentBuilder();
            }
        };
        // Same pattern as the providers above. The field name drops the SubcomponentBuilder
        // suffix, and the next five fields use the same short style.
        this.addMosquitioComplaintProvider = new Provider<AddMosquitioComplaintSubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public AddMosquitioComplaintSubcomponent.Builder get() {
                return new AddMosquitioComplaintSubcomponentBuilder();
            }
        };
        this.profileDetailsProvider = new Provider<ProfileDetailsSubcomponent.Builder>() {
            @Override
            public ProfileDetailsSubcomponent.Builder get() {
                return new ProfileDetailsSubcomponentBuilder();
            }
        };
        this.settingsProvider = new Provider<SettingsSubcomponent.Builder>() {
            @Override
            public SettingsSubcomponent.Builder get() {
                return new SettingsSubcomponentBuilder();
            }
        };
        this.settingsBKProvider = new Provider<SettingsBKSubcomponent.Builder>() {
            @Override
            public SettingsBKSubcomponent.Builder get() {
                return new SettingsBKSubcomponentBuilder();
            }
        };
        this.selectGenderProvider = new Provider<SelectGenderSubcomponent.Builder>() {
            @Override
            public SelectGenderSubcomponent.Builder get() {
                return new SelectGenderSubcomponentBuilder();
            }
        };
        this.heatAdviceProvider = new Provider<HeatAdviceSubcomponent.Builder>() {
            @Override
            public HeatAdviceSubcomponent.Builder get() {
                return new HeatAdviceSubcomponentBuilder();
            }
        };
        this.languagePickerProvider = new Provider<LanguagePickerSubcomponent.Builder>() {
            @Override
            public LanguagePickerSubcomponent.Builder get() {
                return new LanguagePickerSubcomponentBuilder();
            }
        };

        // InstanceFactory.create rejects null. The builder already rejected a null application, so
        // this wrap cannot fail.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Plain lambda, no cache. Each get() first asks applicationProvider for the application,
        // then calls provideContext with it.
        this.contextProvider = () -> appModuleParam.provideContext(applicationProvider.get());
        // On first get(), the context is resolved and provideContext runs, then
        // providePreferenceManager runs once. Later calls return that same object, including the
        // two times it is read in injectBaseApplication.
        this.preferenceManagerProvider = DoubleCheck.provider(() -> appModuleParam.providePreferenceManager(contextProvider.get()));
        // No inputs. The method reference runs once on the first get(), and its result is cached.
        this.schedulerProviderProvider = DoubleCheck.provider(appModuleParam::provideSchedulerProvider);
        // The provider for LoadingIndicator calls provideNetworkUtils. The name differs from the
        // type, but this is the only source of LoadingIndicator here.
        this.loadingIndicatorProvider = DoubleCheck.provider(appModuleParam::provideNetworkUtils);
        // The first get() here also creates the context, loading indicator and preference manager
        // if they do not yet exist. Each of those is built once, and any screen injected later
        // reuses them.
        this.retrofitProvider = DoubleCheck.provider(() -> networkModuleParam.provideRetrofit(contextProvider.get(), loadingIndicatorProvider.get(), preferenceManagerProvider.get()));
        // Every API service provider below reads this one, and it reads retrofitProvider, so the
        // chain context → Retrofit → ApiServiceBuilder → services must keep this order.
        this.apiServiceBuilderProvider = DoubleCheck.provider(() -> networkModuleParam.createApiServiceBuilder(retrofitProvider.get()));
        // The first service to build also creates ApiServiceBuilder and Retrofit. Any later
        // service reuses both through their caches.
        this.emergencyApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideEmergencyApiService(apiServiceBuilderProvider.get()));
        // User API service from the shared builder. The first presenter to ask for it may pay for
        // the whole network chain.
        this.userApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideUserApiService(apiServiceBuilderProvider.get()));
        // BariKoi service from the same ApiServiceBuilder, so it shares the one Retrofit with the
        // other services.
        this.bariKoiApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideBariKoiApiService(apiServiceBuilderProvider.get()));
        // Needs no inputs and is cached after its first use. Each activity and fragment below
        // reads it during injection.
        this.messageHelperProvider = DoubleCheck.provider(appModuleParam::provideMessageHelper);
        // Cached config with no inputs. It reaches screens only through
        // BaseActivity_MembersInjector and BaseFragment_MembersInjector.
        this.appConfigProvider = DoubleCheck.provider(appModuleParam::provideAppConfig);
        // All four inputs must already be assigned. userApiServiceProvider in turn needs
        // apiServiceBuilderProvider, so this line cannot move above the user API service line. The single
        // RetrofitHelperService built here is shared by every presenter and fragment that asks for
        // one.
        this.retrofitHelperServiceProvider = DoubleCheck.provider(() -> new RetrofitHelperService(schedulerProviderProvider.get(), userApiServiceProvider.get(), preferenceManagerProvider.get(), contextProvider.get()));
        // The checker is built around the same cached PreferenceManager that the application and
        // screens receive. It is made on the first screen injection that asks for it.
        this.permissionCheckerProvider = DoubleCheck.provider(() -> appModuleParam.providePermissionChecker(preferenceManagerProvider.get()));
        // This line and the next two only need apiServiceBuilderProvider, and nothing in this method reads
        // them, so they may be reordered among themselves.
        this.openWeatherMapApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideOpenWeatherMapApiService(apiServiceBuilderProvider.get()));
        // Complaint service, read by four presenters in the add-complaint, mosquito complaint,
        // complaint details and complaints fragment subcomponents.
        this.complainApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideComplainApiService(apiServiceBuilderProvider.get()));
        // User auth service, read only by the get-OTP and verify-OTP presenters.
        this.userAuthApiServiceProvider = DoubleCheck.provider(() -> networkModuleParam.provideUserAuthApiService(apiServiceBuilderProvider.get()));
    }

    /**
     * Fills the application's members. The injector it installs is what routes each later activity
     * and fragment injection to its subcomponent.
     */
    public final BaseApplication injectBaseApplication(BaseApplication baseApplicationParam) {
        // The injector is created now, but it reads builder providers only when a screen is
        // injected, after initialize has already assigned them.
        BaseApplication_MembersInjector.injectDispatchingAndroidInjector(baseApplicationParam, getActivityDispatchingAndroidInjectorOfObject());
        // The first get() creates the PreferenceManager, and with it the context.
        BaseApplication_MembersInjector.injectPreferenceManager(baseApplicationParam, preferenceManagerProvider.get());
        // Reads the same DoubleCheck again, so this member and the one set on the line above point
        // to one PreferenceManager.
        BaseApplication_MembersInjector.injectPreferences(baseApplicationParam, preferenceManagerProvider.get());
        // Returns the same object it received. inject ignores the return value.
        return baseApplicationParam;
    }

    /**
     * Injects one LanguagePickerActivity. The activity stored here is the one given to the
     * builder's seedInstance. It is this stored activity, not inject's argument, that goes to the
     * presenter's constructor. The AndroidInjector builder passes the same object to both.
     */
    public final class LanguagePickerSubcomponentImpl implements LanguagePickerSubcomponent {
        public final LanguagePickerActivity activity;

        /**
         * Only stores the activity. Nothing is injected until inject is called.
         */
        public LanguagePickerSubcomponentImpl(LanguagePickerActivity activity) {
            this.activity = activity;
        }

        /**
         * Child fragments are served from the root component's class map, so a fragment's
         * subcomponent comes from the root rather than from this one. A new injector and map are
         * made on each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Makes a new weather.WeatherPresenter around the seeded activity and fills it before
         * returning. The activity never receives a presenter with unset members.
         */
        public final weather.WeatherPresenter getLanguagePickerPresenter() {
            return injectLanguagePickerPresenter(new weather.WeatherPresenter(activity));
        }

        /**
         * Entry point used by the dispatching injector. It delegates and drops the returned
         * activity.
         */
        @Override
        public void inject(LanguagePickerActivity activity) {
            injectLanguagePickerActivity(activity);
        }

        /**
         * Order matters: the fragment injector first, then the fully built presenter, then the
         * four shared helpers. All helpers are component-wide cached objects shared with every
         * other screen.
         */
        public final LanguagePickerActivity injectLanguagePickerActivity(LanguagePickerActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            // getLanguagePickerPresenter runs here, so the presenter's scheduler, context and user
            // API service are all set before the activity holds it.
            BaseActivity_MembersInjector.injectPresenter(activity, getLanguagePickerPresenter());
            // These four values come from DoubleCheck providers. Injecting this activity twice
            // would hand it the same MessageHelper, LoadingIndicator, AppConfig and
            // PreferenceManager both times.
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Sets the two base presenter members, then the user API service. The context is whatever
         * AppModule.provideContext returns for the application, not the activity.
         */
        public final weather.WeatherPresenter injectLanguagePickerPresenter(weather.WeatherPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            // On the first call in the app's life, this get() may build ApiServiceBuilder,
            // Retrofit, the context, the loading indicator and the preference manager in one step.
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Holds the activity between seedInstance and build. A fresh one comes from
     * languagePickerProvider for each injection.
     */
    public final class LanguagePickerSubcomponentBuilder extends LanguagePickerSubcomponent.Builder {
        public LanguagePickerActivity activity;

        public LanguagePickerSubcomponentBuilder() {
        }

        @Override
        public LanguagePickerSubcomponent build() {
            // Throws IllegalStateException if seedInstance never ran, so a subcomponent cannot
            // exist without its activity.
            Preconditions.checkBuilderRequirement(this.activity, LanguagePickerActivity.class);
            // The new subcomponent holds the seeded activity for the presenter's constructor.
            return new LanguagePickerSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(LanguagePickerActivity instance) {
            // Null is rejected here with NullPointerException, before build's own check is
            // reached.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one HeatAdviceActivity. It builds an app.feature.FeaturePresenter around the seeded
     * activity plus the same shared helpers every activity gets.
     */
    public final class HeatAdviceSubcomponentImpl implements HeatAdviceSubcomponent {
        public final HeatAdviceActivity activity;

        /**
         * Stores the seeded activity for getHeatAdvicePresenter. No other member is read at
         * construction.
         */
        public HeatAdviceSubcomponentImpl(HeatAdviceActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new injector from the root's class map on each call. Fragments inside this
         * activity are matched by exact class and built by the root component.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * One new presenter per call. It is injected before being returned, so the activity never
         * sees it half set up.
         */
        public final app.feature.FeaturePresenter getHeatAdvicePresenter() {
            return injectHeatAdvicePresenter(new app.feature.FeaturePresenter(activity));
        }

        /**
         * Called by the dispatching injector with the activity being created. It delegates, and
         * the return value is dropped.
         */
        @Override
        public void inject(HeatAdviceActivity activity) {
            injectHeatAdviceActivity(activity);
        }

        /**
         * Same order as the other activities: fragment injector, presenter, then the cached
         * MessageHelper, LoadingIndicator, AppConfig and PreferenceManager.
         */
        public final HeatAdviceActivity injectHeatAdviceActivity(HeatAdviceActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getHeatAdvicePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Sets only the scheduler provider and application context. No API service or preference
         * manager reaches this presenter.
         */
        public final app.feature.FeaturePresenter injectHeatAdvicePresenter(app.feature.FeaturePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            return instance;
        }
    }

    /**
     * Fresh per injection from heatAdviceProvider. It holds one activity, passes it to build, and
     * is then discarded.
     */
    public final class HeatAdviceSubcomponentBuilder extends HeatAdviceSubcomponent.Builder {
        public HeatAdviceActivity activity;

        public HeatAdviceSubcomponentBuilder() {
        }

        @Override
        public HeatAdviceSubcomponent build() {
            // Throws IllegalStateException if the activity was not seeded first.
            Preconditions.checkBuilderRequirement(this.activity, HeatAdviceActivity.class);
            return new HeatAdviceSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(HeatAdviceActivity instance) {
            // checkNotNull makes a null activity fail immediately with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one SelectGenderActivity. Its profile.ProfilePresenter is one of the presenters that
     * receive the shared RetrofitHelperService.
     */
    public final class SelectGenderSubcomponentImpl implements SelectGenderSubcomponent {
        public final SelectGenderActivity activity;

        public SelectGenderSubcomponentImpl(SelectGenderActivity activity) {
            this.activity = activity;
        }

        /**
         * A new dispatching injector over the root's class map on each call. Fragment injections
         * under this activity go to root-level subcomponents.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Builds the presenter around the seeded activity and fills it before the activity
         * receives it.
         */
        public final profile.ProfilePresenter getSelectGenderPresenter() {
            return injectSelectGenderPresenter(new profile.ProfilePresenter(activity));
        }

        /**
         * Delegates to injectSelectGenderActivity and drops its result.
         */
        @Override
        public void inject(SelectGenderActivity activity) {
            injectSelectGenderActivity(activity);
        }

        /**
         * The presenter is set before the shared helpers, but it is already complete when
         * injected, so the order of the helper lines does not affect it.
         */
        public final SelectGenderActivity injectSelectGenderActivity(SelectGenderActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getSelectGenderPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Gives the presenter the scheduler, the application context, the user API service and the
         * shared RetrofitHelperService.
         */
        public final profile.ProfilePresenter injectSelectGenderPresenter(profile.ProfilePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            // The helper was built with userApiServiceProvider.get(). Because that provider is
            // cached, the helper's user API service is the same object set on the line above.
            instance.setRetrofitHelperService(retrofitHelperServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection, from selectGenderProvider. It only relays the seeded activity to
     * build.
     */
    public final class SelectGenderSubcomponentBuilder extends SelectGenderSubcomponent.Builder {
        public SelectGenderActivity activity;

        public SelectGenderSubcomponentBuilder() {
        }

        @Override
        public SelectGenderSubcomponent build() {
            // IllegalStateException here means seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.activity, SelectGenderActivity.class);
            return new SelectGenderSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(SelectGenderActivity instance) {
            // Stores the activity after a null check. Calling it twice keeps only the last
            // activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one SettingsActivity with an app.device.DeviceTokenPresenter. Its presenter-filling
     * method is also borrowed by the SettingsActivityBK subcomponent.
     */
    public final class SettingsSubcomponentImpl implements SettingsSubcomponent {
        public final SettingsActivity activity;

        public SettingsSubcomponentImpl(SettingsActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds an injector over the root's class map for this activity's fragments. It is made
         * again on every call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs the presenter with the seeded activity, then runs injectSettingsPresenter on
         * it.
         */
        public final app.device.DeviceTokenPresenter getSettingsPresenter() {
            return injectSettingsPresenter(new app.device.DeviceTokenPresenter(activity));
        }

        /**
         * Delegates to injectSettingsActivity. The activity itself is not returned to the caller.
         */
        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        /**
         * Injects the shared helpers after the presenter. Unlike some activities here, this one
         * gets no PermissionChecker.
         */
        public final SettingsActivity injectSettingsActivity(SettingsActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getSettingsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Reads only root-level providers and getApplicationContext, never this subcomponent's
         * activity field. It therefore works even on an instance built with a null activity.
         */
        public final app.device.DeviceTokenPresenter injectSettingsPresenter(app.device.DeviceTokenPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            // The user API service is the only service set on this presenter.
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh builder per injection. build refuses to run until an activity is seeded.
     */
    public final class SettingsSubcomponentBuilder extends SettingsSubcomponent.Builder {
        public SettingsActivity activity;

        public SettingsSubcomponentBuilder() {
        }

        @Override
        public SettingsSubcomponent build() {
            // Throws IllegalStateException when no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, SettingsActivity.class);
            return new SettingsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            // A null activity is rejected here with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Scope for one SettingsActivityBK, built as SettingsActivity's, with the PermissionChecker
     * that its start reads.
     */
    public final class SettingsBKSubcomponentImpl implements SettingsBKSubcomponent {
        /**
         * Set from the builder. It is the activity given to the presenter's constructor in
         * getSettingsPresenter.
         */
        public final SettingsActivityBK activity;

        /**
         * Only stores the activity. Injection happens in inject.
         */
        public SettingsBKSubcomponentImpl(SettingsActivityBK activity) {
            this.activity = activity;
        }

        /**
         * New injector and class map on every call, shared with the root. A fragment here is built
         * by the root's fragment subcomponents.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * The throwaway SettingsSubcomponentImpl holds a null activity, but
         * injectSettingsPresenter never reads that field. The presenter is still bound to this
         * subcomponent's activity through its constructor.
         */
        public final app.device.DeviceTokenPresenter getSettingsPresenter() {
            // Its members are injected as SettingsActivity's presenter's are
            return new SettingsSubcomponentImpl(null).injectSettingsPresenter(new app.device.DeviceTokenPresenter(activity));
        }

        /**
         * Unlike the other subcomponents, this one does the injection inline with no separate
         * injection method. The steps and order match the other activities, plus one setter at the
         * end.
         */
        @Override
        public void inject(SettingsActivityBK activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            // getSettingsPresenter builds and fills the presenter before it is handed over.
            BaseActivity_MembersInjector.injectPresenter(activity, getSettingsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            // Set last, after the base members. The checker is the same cached instance that other
            // activities with this setter receive.
            activity.setPermissionUtils(permissionCheckerProvider.get());
        }
    }

    /**
     * Has only the implicit no-argument constructor. Otherwise it behaves like the other builders:
     * seed, then build.
     */
    public final class SettingsBKSubcomponentBuilder extends SettingsBKSubcomponent.Builder {
        public SettingsActivityBK activity;

        @Override
        public SettingsBKSubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called.
            Preconditions.checkBuilderRequirement(this.activity, SettingsActivityBK.class);
            return new SettingsBKSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(SettingsActivityBK instance) {
            // Null fails here with NullPointerException. A second call replaces the stored
            // activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one ProfileDetailsActivity with a mayor.MayorCeoPresenter that reads the user API
     * service.
     */
    public final class ProfileDetailsSubcomponentImpl implements ProfileDetailsSubcomponent {
        public final ProfileDetailsActivity activity;

        public ProfileDetailsSubcomponentImpl(ProfileDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * Fragment injections under this activity use a new injector over the root's class map.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * The presenter is made around the seeded activity and filled before being returned.
         */
        public final mayor.MayorCeoPresenter getProfileDetailsPresenter() {
            return injectProfileDetailsPresenter(new mayor.MayorCeoPresenter(activity));
        }

        /**
         * Delegates to injectProfileDetailsActivity and ignores its return value.
         */
        @Override
        public void inject(ProfileDetailsActivity activity) {
            injectProfileDetailsActivity(activity);
        }

        /**
         * Standard activity order: fragment injector, complete presenter, then the four cached
         * helpers.
         */
        public final ProfileDetailsActivity injectProfileDetailsActivity(ProfileDetailsActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getProfileDetailsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Sets the base scheduler and context, then the user API service. No preference manager or
         * helper service is given.
         */
        public final mayor.MayorCeoPresenter injectProfileDetailsPresenter(mayor.MayorCeoPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Built fresh per injection. It carries the seeded activity into the subcomponent.
     */
    public final class ProfileDetailsSubcomponentBuilder extends ProfileDetailsSubcomponent.Builder {
        public ProfileDetailsActivity activity;

        public ProfileDetailsSubcomponentBuilder() {
        }

        @Override
        public ProfileDetailsSubcomponent build() {
            // IllegalStateException here signals a missing seedInstance call.
            Preconditions.checkBuilderRequirement(this.activity, ProfileDetailsActivity.class);
            return new ProfileDetailsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(ProfileDetailsActivity instance) {
            // Null-checked store of the activity for build.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one AddMosquitioComplaintActivity. It gives the presenter three API services and the
     * activity the shared PermissionChecker.
     */
    public final class AddMosquitioComplaintSubcomponentImpl implements AddMosquitioComplaintSubcomponent {
        public final AddMosquitioComplaintActivity activity;

        /**
         * Stores the seeded activity used by the presenter's constructor.
         */
        public AddMosquitioComplaintSubcomponentImpl(AddMosquitioComplaintActivity activity) {
            this.activity = activity;
        }

        /**
         * Declared before the fragment injector getter, but call order is set by the injection
         * method, not by declaration order.
         */
        public final address.AddressPresenter getAddMosquitioComplaintPresenter() {
            return injectAddMosquitioComplaintPresenter(new address.AddressPresenter(activity));
        }

        /**
         * New dispatching injector over the root's class map on each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Delegates to injectAddMosquitioComplaintActivity and discards the result.
         */
        @Override
        public void inject(AddMosquitioComplaintActivity activity) {
            injectAddMosquitioComplaintActivity(activity);
        }

        /**
         * Base members first, then setPermissionUtils. The checker shares its PreferenceManager
         * with the one injected on the line before.
         */
        public final AddMosquitioComplaintActivity injectAddMosquitioComplaintActivity(AddMosquitioComplaintActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getAddMosquitioComplaintPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            activity.setPermissionUtils(permissionCheckerProvider.get());
            return activity;
        }

        /**
         * Sets complaint, user and BariKoi services in that order. Each may trigger the network
         * chain on first use, and later ones reuse the cached Retrofit.
         */
        public final address.AddressPresenter injectAddMosquitioComplaintPresenter(address.AddressPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setComplainApiService(complainApiServiceProvider.get());
            instance.setUserApiService(userApiServiceProvider.get());
            instance.setBarikoiApiService(bariKoiApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One per injection. Its only state is the seeded activity.
     */
    public final class AddMosquitioComplaintSubcomponentBuilder extends AddMosquitioComplaintSubcomponent.Builder {
        public AddMosquitioComplaintActivity activity;

        public AddMosquitioComplaintSubcomponentBuilder() {
        }

        @Override
        public AddMosquitioComplaintSubcomponent build() {
            // Throws IllegalStateException if the activity is still null.
            Preconditions.checkBuilderRequirement(this.activity, AddMosquitioComplaintActivity.class);
            return new AddMosquitioComplaintSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(AddMosquitioComplaintActivity instance) {
            // Rejects null at once, so build only sees a real activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one VerifyOtpActivity. Its app.auth.OtpPresenter gets the user auth service, the
     * preference manager and the shared RetrofitHelperService.
     */
    public final class VerifyOtpSubcomponentImpl implements VerifyOtpSubcomponent {
        public final VerifyOtpActivity activity;

        /**
         * Keeps the seeded activity for the presenter's constructor.
         */
        public VerifyOtpSubcomponentImpl(VerifyOtpActivity activity) {
            this.activity = activity;
        }

        /**
         * A new injector over the root's class map on each call, for this activity's fragments.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * The presenter is built around the seeded activity and fully set before being returned.
         */
        public final app.auth.OtpPresenter getOtpVerifyPresenter() {
            return injectOtpVerifyPresenter(new app.auth.OtpPresenter(activity));
        }

        /**
         * Delegates and drops the returned activity.
         */
        @Override
        public void inject(VerifyOtpActivity activity) {
            injectVerifyOtpActivity(activity);
        }

        /**
         * The same cached PreferenceManager goes to the activity here and to the presenter through
         * setMPref.
         */
        public final VerifyOtpActivity injectVerifyOtpActivity(VerifyOtpActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getOtpVerifyPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Three extra members beyond the base ones. The preference manager and the helper service
         * are both component-wide, so the presenter shares them with other screens.
         */
        public final app.auth.OtpPresenter injectOtpVerifyPresenter(app.auth.OtpPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserAuthApiService(userAuthApiServiceProvider.get());
            instance.setMPref(preferenceManagerProvider.get());
            instance.setRetrofitHelperService(retrofitHelperServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh per injection. It holds the activity until build.
     */
    public final class VerifyOtpSubcomponentBuilder extends VerifyOtpSubcomponent.Builder {
        public VerifyOtpActivity activity;

        public VerifyOtpSubcomponentBuilder() {
        }

        @Override
        public VerifyOtpSubcomponent build() {
            // IllegalStateException means no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, VerifyOtpActivity.class);
            return new VerifyOtpSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(VerifyOtpActivity instance) {
            // Null-checked store. The last call wins if seeded twice.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one GetOtpActivity. Its app.otp.OtpPresenter gets the user auth service and no other
     * service.
     */
    public final class GetOtpSubcomponentImpl implements GetOtpSubcomponent {
        public final GetOtpActivity activity;

        /**
         * Stores the seeded activity.
         */
        public GetOtpSubcomponentImpl(GetOtpActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new injector from the root's class map whenever called.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Presenter built around the seeded activity and filled before it is returned.
         */
        public final app.otp.OtpPresenter getGetOtpPresenter() {
            return injectGetOtpPresenter(new app.otp.OtpPresenter(activity));
        }

        /**
         * Delegates to injectGetOtpActivity.
         */
        @Override
        public void inject(GetOtpActivity activity) {
            injectGetOtpActivity(activity);
        }

        /**
         * Standard activity steps. No permission checker is given.
         */
        public final GetOtpActivity injectGetOtpActivity(GetOtpActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getGetOtpPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Only the user auth service is set beyond the base scheduler and context. It is the same
         * cached service the verify-OTP presenter receives.
         */
        public final app.otp.OtpPresenter injectGetOtpPresenter(app.otp.OtpPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserAuthApiService(userAuthApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection, holding the seeded activity.
     */
    public final class GetOtpSubcomponentBuilder extends GetOtpSubcomponent.Builder {
        public GetOtpActivity activity;

        public GetOtpSubcomponentBuilder() {
        }

        @Override
        public GetOtpSubcomponent build() {
            // Throws IllegalStateException if seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.activity, GetOtpActivity.class);
            return new GetOtpSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(GetOtpActivity instance) {
            // A null activity fails here with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one SplashScreenActivity. Its app.version.AppVersionPresenter receives the most
     * members of any presenter here: two API services, the preference manager and the shared
     * helper.
     */
    public final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
        public final SplashScreenActivity activity;

        /**
         * Stores the seeded activity for the presenter.
         */
        public SplashScreenSubcomponentImpl(SplashScreenActivity activity) {
            this.activity = activity;
        }

        /**
         * A new injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs and fills the presenter before the activity gets it.
         */
        public final app.version.AppVersionPresenter getSplashScreenPresenter() {
            return injectSplashScreenPresenter(new app.version.AppVersionPresenter(activity));
        }

        /**
         * Delegates and discards the returned activity.
         */
        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        /**
         * The user API service is set before the helper. The helper holds that same cached
         * service, so both references agree.
         */
        public final app.version.AppVersionPresenter injectSplashScreenPresenter(app.version.AppVersionPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            instance.setBarikoiApiService(bariKoiApiServiceProvider.get());
            // Same cached PreferenceManager the activity receives a few lines later.
            instance.setMPrefManager(preferenceManagerProvider.get());
            instance.setRetrofitHelperService(retrofitHelperServiceProvider.get());
            return instance;
        }

        /**
         * Presenter injection runs inside this method before the four shared helpers are set on
         * the activity.
         */
        public final SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getSplashScreenPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }
    }

    /**
     * Fresh per injection. It passes the seeded activity into the subcomponent.
     */
    public final class SplashScreenSubcomponentBuilder extends SplashScreenSubcomponent.Builder {
        public SplashScreenActivity activity;

        public SplashScreenSubcomponentBuilder() {
        }

        @Override
        public SplashScreenSubcomponent build() {
            // IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, SplashScreenActivity.class);
            return new SplashScreenSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(SplashScreenActivity instance) {
            // Rejects null immediately.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one EventDetailsActivity with an event.JoinEventPresenter that reads the user API
     * service.
     */
    public final class EventDetailsSubcomponentImpl implements EventDetailsSubcomponent {
        public final EventDetailsActivity activity;

        /**
         * Only stores the seeded activity.
         */
        public EventDetailsSubcomponentImpl(EventDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Presenter made around the seeded activity and completed before return.
         */
        public final event.JoinEventPresenter getEventDetailsPresenter() {
            return injectEventDetailsPresenter(new event.JoinEventPresenter(activity));
        }

        /**
         * Delegates to injectEventDetailsActivity.
         */
        @Override
        public void inject(EventDetailsActivity activity) {
            injectEventDetailsActivity(activity);
        }

        /**
         * Standard order. No permission checker for this activity.
         */
        public final EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getEventDetailsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Base members plus the user API service, and nothing else.
         */
        public final event.JoinEventPresenter injectEventDetailsPresenter(event.JoinEventPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class EventDetailsSubcomponentBuilder extends EventDetailsSubcomponent.Builder {
        public EventDetailsActivity activity;

        public EventDetailsSubcomponentBuilder() {
        }

        @Override
        public EventDetailsSubcomponent build() {
            // Throws IllegalStateException when the activity is missing.
            Preconditions.checkBuilderRequirement(this.activity, EventDetailsActivity.class);
            return new EventDetailsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(EventDetailsActivity instance) {
            // NullPointerException on a null activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one NearbyDnccOfficeActivity. Its presenter reads only the BariKoi service, not the
     * user API service.
     */
    public final class NearbyDnccOfficeSubcomponentImpl implements NearbyDnccOfficeSubcomponent {
        public final NearbyDnccOfficeActivity activity;

        /**
         * Stores the seeded activity.
         */
        public NearbyDnccOfficeSubcomponentImpl(NearbyDnccOfficeActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new injector from the root's class map every call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs and fills the presenter before returning it.
         */
        public final nearbyoffice.NearbyDnccOfficePresenter getNearbyDnccOfficePresenter() {
            return injectNearbyDnccOfficePresenter(new nearbyoffice.NearbyDnccOfficePresenter(activity));
        }

        /**
         * Delegates and ignores the result.
         */
        @Override
        public void inject(NearbyDnccOfficeActivity activity) {
            injectNearbyDnccOfficeActivity(activity);
        }

        /**
         * Standard activity steps. The presenter is already complete when injected.
         */
        public final NearbyDnccOfficeActivity injectNearbyDnccOfficeActivity(NearbyDnccOfficeActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getNearbyDnccOfficePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * The BariKoi service is the only service set. Its first use still builds the shared
         * ApiServiceBuilder and Retrofit.
         */
        public final nearbyoffice.NearbyDnccOfficePresenter injectNearbyDnccOfficePresenter(nearbyoffice.NearbyDnccOfficePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setBariKoiApiService(bariKoiApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh builder per injection.
     */
    public final class NearbyDnccOfficeSubcomponentBuilder extends NearbyDnccOfficeSubcomponent.Builder {
        public NearbyDnccOfficeActivity activity;

        public NearbyDnccOfficeSubcomponentBuilder() {
        }

        @Override
        public NearbyDnccOfficeSubcomponent build() {
            // IllegalStateException if seedInstance was not called.
            Preconditions.checkBuilderRequirement(this.activity, NearbyDnccOfficeActivity.class);
            return new NearbyDnccOfficeSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(NearbyDnccOfficeActivity instance) {
            // Null-checked store of the activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one EventListActivity. Its banner.BannerPresenter is the only reader of the
     * OpenWeatherMap service.
     */
    public final class EventListSubcomponentImpl implements EventListSubcomponent {
        public final EventListActivity activity;

        /**
         * Stores the seeded activity.
         */
        public EventListSubcomponentImpl(EventListActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Builds the presenter around the seeded activity and fills it first.
         */
        public final banner.BannerPresenter getEventListPresenter() {
            return injectEventListPresenter(new banner.BannerPresenter(activity));
        }

        /**
         * Delegates to injectEventListActivity.
         */
        @Override
        public void inject(EventListActivity activity) {
            injectEventListActivity(activity);
        }

        /**
         * Standard order: fragment injector, presenter, cached helpers.
         */
        public final EventListActivity injectEventListActivity(EventListActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getEventListPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Sets the user API service, then the weather service through setWeatherApiService. The
         * latter is the openWeatherMapApiServiceProvider value.
         */
        public final banner.BannerPresenter injectEventListPresenter(banner.BannerPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            // The first get() on this provider creates the OpenWeatherMap service from the shared
            // ApiServiceBuilder.
            instance.setWeatherApiService(openWeatherMapApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class EventListSubcomponentBuilder extends EventListSubcomponent.Builder {
        public EventListActivity activity;

        public EventListSubcomponentBuilder() {
        }

        @Override
        public EventListSubcomponent build() {
            // IllegalStateException when no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, EventListActivity.class);
            return new EventListSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(EventListActivity instance) {
            // Rejects null with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one DepartmentHeadsActivity with a departmentheads.DepartmentHeadsPresenter that
     * reads the user API service.
     */
    public final class DepartmentHeadsSubcomponentImpl implements DepartmentHeadsSubcomponent {
        public final DepartmentHeadsActivity activity;

        /**
         * Stores the seeded activity.
         */
        public DepartmentHeadsSubcomponentImpl(DepartmentHeadsActivity activity) {
            this.activity = activity;
        }

        /**
         * Presenter built around the seeded activity and filled before return. Declaration order
         * here does not change call order.
         */
        public final departmentheads.DepartmentHeadsPresenter getDepartmentHeadsPresenter() {
            return injectDepartmentHeadsPresenter(new departmentheads.DepartmentHeadsPresenter(activity));
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Delegates. The stored activity, not this argument, is the one the presenter is built
         * with.
         */
        @Override
        public void inject(DepartmentHeadsActivity departmentHeadsActivity) {
            injectDepartmentHeadsActivity(departmentHeadsActivity);
        }

        /**
         * Standard activity steps with no extra setter.
         */
        public final DepartmentHeadsActivity injectDepartmentHeadsActivity(DepartmentHeadsActivity departmentHeadsActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(departmentHeadsActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(departmentHeadsActivity, getDepartmentHeadsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(departmentHeadsActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(departmentHeadsActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(departmentHeadsActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(departmentHeadsActivity, preferenceManagerProvider.get());
            return departmentHeadsActivity;
        }

        /**
         * Base scheduler and context, then the user API service.
         */
        public final departmentheads.DepartmentHeadsPresenter injectDepartmentHeadsPresenter(departmentheads.DepartmentHeadsPresenter departmentHeadsPresenter) {
            BasePresenter_MembersInjector.injectSchedulerProvider(departmentHeadsPresenter, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(departmentHeadsPresenter, getApplicationContext());
            departmentHeadsPresenter.setUserApiService(userApiServiceProvider.get());
            return departmentHeadsPresenter;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class DepartmentHeadsSubcomponentBuilder extends DepartmentHeadsSubcomponent.Builder {
        public DepartmentHeadsActivity activity;

        public DepartmentHeadsSubcomponentBuilder() {
        }

        @Override
        public DepartmentHeadsSubcomponent build() {
            // Throws IllegalStateException when seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.activity, DepartmentHeadsActivity.class);
            return new DepartmentHeadsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(DepartmentHeadsActivity instance) {
            // Null fails immediately.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one CouncilorsActivity with a councilors.CouncilorsPresenter reading the user API
     * service.
     */
    public final class CouncilorsSubcomponentImpl implements CouncilorsSubcomponent {
        public final CouncilorsActivity activity;

        /**
         * Stores the seeded activity.
         */
        public CouncilorsSubcomponentImpl(CouncilorsActivity councilorsActivity) {
            this.activity = councilorsActivity;
        }

        /**
         * Creates and fills the presenter before the activity receives it.
         */
        public final councilors.CouncilorsPresenter getCouncilorsPresenter() {
            return injectCouncilorsPresenter(new councilors.CouncilorsPresenter(activity));
        }

        /**
         * New injector from the root's class map each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Delegates to injectCouncilorsActivity.
         */
        @Override
        public void inject(CouncilorsActivity councilorsActivity) {
            injectCouncilorsActivity(councilorsActivity);
        }

        /**
         * Sets base members and the user API service. It is declared before the activity method
         * but is called from within it.
         */
        public final councilors.CouncilorsPresenter injectCouncilorsPresenter(councilors.CouncilorsPresenter councilorsPresenterParam) {
            BasePresenter_MembersInjector.injectSchedulerProvider(councilorsPresenterParam, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(councilorsPresenterParam, getApplicationContext());
            councilorsPresenterParam.setUserApiService(userApiServiceProvider.get());
            return councilorsPresenterParam;
        }

        /**
         * Standard order. The presenter comes from getCouncilorsPresenter, so it is complete when
         * set.
         */
        public final CouncilorsActivity injectCouncilorsActivity(CouncilorsActivity councilorsActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(councilorsActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(councilorsActivity, getCouncilorsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(councilorsActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(councilorsActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(councilorsActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(councilorsActivity, preferenceManagerProvider.get());
            return councilorsActivity;
        }
    }

    /**
     * One builder per injection.
     */
    public final class CouncilorsSubcomponentBuilder extends CouncilorsSubcomponent.Builder {
        public CouncilorsActivity activity;

        public CouncilorsSubcomponentBuilder() {
        }

        @Override
        public CouncilorsSubcomponent build() {
            // IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, CouncilorsActivity.class);
            return new CouncilorsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(CouncilorsActivity instance) {
            // Null-checked store.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one NotificationActivity. Its NotificationPresenter gets only the base members,
     * unlike the fragment version, which also receives the user API service.
     */
    public final class NotificationSubcomponentImpl implements NotificationSubcomponent {
        public final NotificationActivity activity;

        /**
         * Stores the seeded activity.
         */
        public NotificationSubcomponentImpl(NotificationActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Presenter built around the seeded activity and filled first.
         */
        public final app.citizen.notification.NotificationPresenter getNotificationPresenter() {
            return injectNotificationPresenter(new app.citizen.notification.NotificationPresenter(activity));
        }

        /**
         * Delegates and drops the returned activity.
         */
        @Override
        public void inject(NotificationActivity notificationActivity) {
            injectNotificationActivity(notificationActivity);
        }

        /**
         * Standard activity steps with no permission checker.
         */
        public final NotificationActivity injectNotificationActivity(NotificationActivity notificationActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(notificationActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(notificationActivity, getNotificationPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(notificationActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(notificationActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(notificationActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(notificationActivity, preferenceManagerProvider.get());
            return notificationActivity;
        }

        /**
         * Only the scheduler and application context are set. No API service is given to this
         * presenter.
         */
        public final app.citizen.notification.NotificationPresenter injectNotificationPresenter(app.citizen.notification.NotificationPresenter notificationPresenterParam) {
            BasePresenter_MembersInjector.injectSchedulerProvider(notificationPresenterParam, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(notificationPresenterParam, getApplicationContext());
            return notificationPresenterParam;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class NotificationSubcomponentBuilder extends NotificationSubcomponent.Builder {
        public NotificationActivity activity;

        public NotificationSubcomponentBuilder() {
        }

        @Override
        public NotificationSubcomponent build() {
            // Throws IllegalStateException when the activity is missing.
            Preconditions.checkBuilderRequirement(this.activity, NotificationActivity.class);
            return new NotificationSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(NotificationActivity instance) {
            // NullPointerException on a null activity.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one ProfileInfoActivity. Its app.profile2.ProfilePresenter gets the user API
     * service, the shared helper and the preference manager, and the activity also gets the
     * permission checker.
     */
    public final class ProfileInfoSubcomponentImpl implements ProfileInfoSubcomponent {
        public final ProfileInfoActivity activity;

        /**
         * Stores the seeded activity.
         */
        public ProfileInfoSubcomponentImpl(ProfileInfoActivity instance) {
            this.activity = instance;
        }

        /**
         * New injector from the root's class map on each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs the presenter with the seeded activity and fills it before returning.
         */
        public final app.profile2.ProfilePresenter getProfileInfoPresenter() {
            return injectProfileInfoPresenter(new app.profile2.ProfilePresenter(activity));
        }

        /**
         * Delegates to injectProfileInfoActivity.
         */
        @Override
        public void inject(ProfileInfoActivity activity) {
            injectProfileInfoActivity(activity);
        }

        /**
         * Base members first, then setPermissionUtils with the shared checker.
         */
        public final ProfileInfoActivity injectProfileInfoActivity(ProfileInfoActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getProfileInfoPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            activity.setPermissionUtils(permissionCheckerProvider.get());
            return activity;
        }

        /**
         * The preference manager set through setPref is the same cached object the activity
         * received.
         */
        public final app.profile2.ProfilePresenter injectProfileInfoPresenter(app.profile2.ProfilePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            instance.setRetrofitHelperService(retrofitHelperServiceProvider.get());
            instance.setPref(preferenceManagerProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class ProfileInfoSubcomponentBuilder extends ProfileInfoSubcomponent.Builder {
        public ProfileInfoActivity activity;

        public ProfileInfoSubcomponentBuilder() {
        }

        @Override
        public ProfileInfoSubcomponent build() {
            // IllegalStateException if seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.activity, ProfileInfoActivity.class);
            return new ProfileInfoSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(ProfileInfoActivity instance) {
            // Rejects null immediately.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one NearbyPlaceActivity with an app.places.BariKoiPresenter that reads the BariKoi
     * service.
     */
    public final class NearbyPlaceSubcomponentImpl implements NearbyPlaceSubcomponent {
        public final NearbyPlaceActivity activity;

        /**
         * Stores the seeded activity.
         */
        public NearbyPlaceSubcomponentImpl(NearbyPlaceActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Builds the presenter around the seeded activity and fills it.
         */
        public final app.places.BariKoiPresenter getNearbyPlacePresenter() {
            return injectNearbyPlacePresenter(new app.places.BariKoiPresenter(activity));
        }

        /**
         * Delegates to injectNearbyPlaceActivity.
         */
        @Override
        public void inject(NearbyPlaceActivity activity) {
            injectNearbyPlaceActivity(activity);
        }

        /**
         * Standard order, no extra setter.
         */
        public final NearbyPlaceActivity injectNearbyPlaceActivity(NearbyPlaceActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getNearbyPlacePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Only the BariKoi service beyond the base members.
         */
        public final app.places.BariKoiPresenter injectNearbyPlacePresenter(app.places.BariKoiPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setBariKoiApiService(bariKoiApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh builder per injection.
     */
    public final class NearbyPlaceSubcomponentBuilder extends NearbyPlaceSubcomponent.Builder {
        public NearbyPlaceActivity activity;

        public NearbyPlaceSubcomponentBuilder() {
        }

        @Override
        public NearbyPlaceSubcomponent build() {
            // Throws IllegalStateException when no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, NearbyPlaceActivity.class);
            return new NearbyPlaceSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(NearbyPlaceActivity instance) {
            // Null-checked store.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one MapsActivity with a places.BariKoiPresenter. That is a different class from the
     * app.places.BariKoiPresenter used for nearby places, though both get the BariKoi service.
     */
    public final class MapsSubcomponentImpl implements MapsSubcomponent {
        public final MapsActivity activity;

        /**
         * Stores the seeded activity.
         */
        public MapsSubcomponentImpl(MapsActivity activityParam) {
            this.activity = activityParam;
        }

        /**
         * New injector from the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs and fills the presenter before the activity holds it.
         */
        public final places.BariKoiPresenter getMapsPresenter() {
            return injectMapsPresenter(new places.BariKoiPresenter(activity));
        }

        /**
         * Delegates to injectMapsActivity.
         */
        @Override
        public void inject(MapsActivity activity) {
            injectMapsActivity(activity);
        }

        /**
         * Standard activity steps.
         */
        public final MapsActivity injectMapsActivity(MapsActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getMapsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Sets the base members and the BariKoi service.
         */
        public final places.BariKoiPresenter injectMapsPresenter(places.BariKoiPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setBariKoiApiService(bariKoiApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class MapsSubcomponentBuilder extends MapsSubcomponent.Builder {
        public MapsActivity activity;

        public MapsSubcomponentBuilder() {
        }

        @Override
        public MapsSubcomponent build() {
            // IllegalStateException if the activity was not seeded.
            Preconditions.checkBuilderRequirement(this.activity, MapsActivity.class);
            return new MapsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(MapsActivity instance) {
            // Rejects null with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one ProfileActivity. Its app.profile.ProfilePresenter gets the user API service and
     * the shared helper, and the activity gets the permission checker.
     */
    public final class ProfileSubcomponentImpl implements ProfileSubcomponent {
        public final ProfileActivity activity;

        /**
         * Stores the seeded activity.
         */
        public ProfileSubcomponentImpl(ProfileActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Presenter built around the seeded activity and completed first.
         */
        public final app.profile.ProfilePresenter getProfilePresenter() {
            return injectProfilePresenter(new app.profile.ProfilePresenter(activity));
        }

        /**
         * Delegates to injectProfileActivity.
         */
        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        /**
         * Base members, then setPermissionUtils, which is called last.
         */
        public final ProfileActivity injectProfileActivity(ProfileActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getProfilePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            activity.setPermissionUtils(permissionCheckerProvider.get());
            return activity;
        }

        /**
         * The helper holds the same cached user API service that is set on the line before it.
         */
        public final app.profile.ProfilePresenter injectProfilePresenter(app.profile.ProfilePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            instance.setRetrofitHelperService(retrofitHelperServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class ProfileSubcomponentBuilder extends ProfileSubcomponent.Builder {
        public ProfileActivity activity;

        public ProfileSubcomponentBuilder() {
        }

        @Override
        public ProfileSubcomponent build() {
            // Throws IllegalStateException without a seeded activity.
            Preconditions.checkBuilderRequirement(this.activity, ProfileActivity.class);
            return new ProfileSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(ProfileActivity instance) {
            // Null-checked store.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one EmergencyServiceActivity. Its presenter reads the user API service, while the
     * emergency API service goes only to the home fragment's presenter.
     */
    public final class EmergencyServiceSubcomponentImpl implements EmergencyServiceSubcomponent {
        public final EmergencyServiceActivity activity;

        /**
         * Stores the seeded activity.
         */
        public EmergencyServiceSubcomponentImpl(EmergencyServiceActivity activity) {
            this.activity = activity;
        }

        /**
         * New injector from the root's class map on each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Builds and fills the presenter before returning it.
         */
        public final emergencyservice.EmergencyServicePresenter getEmergencyServicePresenter() {
            return injectEmergencyServicePresenter(new emergencyservice.EmergencyServicePresenter(activity));
        }

        /**
         * Delegates to injectEmergencyServiceActivity.
         */
        @Override
        public void inject(EmergencyServiceActivity activity) {
            injectEmergencyServiceActivity(activity);
        }

        /**
         * Base members first, then the checker through setPermissionChecker, a different setter
         * name from the other activities that take one.
         */
        public final EmergencyServiceActivity injectEmergencyServiceActivity(EmergencyServiceActivity activity) {
            BaseActivity_MembersInjector.injectFragmentInjector(activity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(activity, getEmergencyServicePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(activity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(activity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(activity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, preferenceManagerProvider.get());
            activity.setPermissionChecker(permissionCheckerProvider.get());
            return activity;
        }

        /**
         * Base scheduler and context plus the user API service.
         */
        public final emergencyservice.EmergencyServicePresenter injectEmergencyServicePresenter(emergencyservice.EmergencyServicePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class EmergencyServiceSubcomponentBuilder extends EmergencyServiceSubcomponent.Builder {
        public EmergencyServiceActivity activity;

        public EmergencyServiceSubcomponentBuilder() {
        }

        @Override
        public EmergencyServiceSubcomponent build() {
            // IllegalStateException if seedInstance never ran.
            Preconditions.checkBuilderRequirement(this.activity, EmergencyServiceActivity.class);
            return new EmergencyServiceSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(EmergencyServiceActivity instance) {
            // Rejects null immediately.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one ComplaintDetailsActivity with a complaint.ComplainPresenter that reads only the
     * complaint service.
     */
    public final class ComplaintDetailsSubcomponentImpl implements ComplaintDetailsSubcomponent {
        public final ComplaintDetailsActivity activity;

        /**
         * Stores the seeded activity.
         */
        public ComplaintDetailsSubcomponentImpl(ComplaintDetailsActivity instance) {
            this.activity = instance;
        }

        /**
         * Presenter built around the seeded activity and filled before return.
         */
        public final complaint.ComplainPresenter getComplaintDetailsPresenter() {
            return injectComplaintDetailsPresenter(new complaint.ComplainPresenter(activity));
        }

        /**
         * New injector over the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Delegates to injectComplaintDetailsActivity.
         */
        @Override
        public void inject(ComplaintDetailsActivity complaintDetailsActivity) {
            injectComplaintDetailsActivity(complaintDetailsActivity);
        }

        /**
         * Standard order, no permission checker.
         */
        public final ComplaintDetailsActivity injectComplaintDetailsActivity(ComplaintDetailsActivity complaintDetailsActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(complaintDetailsActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(complaintDetailsActivity, getComplaintDetailsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(complaintDetailsActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(complaintDetailsActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(complaintDetailsActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(complaintDetailsActivity, preferenceManagerProvider.get());
            return complaintDetailsActivity;
        }

        /**
         * The complaint service is the only one set. It is the same cached service the
         * add-complaint screens use.
         */
        public final complaint.ComplainPresenter injectComplaintDetailsPresenter(complaint.ComplainPresenter complaintDetailsPresenterParam) {
            BasePresenter_MembersInjector.injectSchedulerProvider(complaintDetailsPresenterParam, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(complaintDetailsPresenterParam, getApplicationContext());
            complaintDetailsPresenterParam.setComplainApiService(complainApiServiceProvider.get());
            return complaintDetailsPresenterParam;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class ComplaintDetailsSubcomponentBuilder extends ComplaintDetailsSubcomponent.Builder {
        public ComplaintDetailsActivity activity;

        public ComplaintDetailsSubcomponentBuilder() {
        }

        @Override
        public ComplaintDetailsSubcomponent build() {
            // Throws IllegalStateException when the activity is missing.
            Preconditions.checkBuilderRequirement(this.activity, ComplaintDetailsActivity.class);
            return new ComplaintDetailsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(ComplaintDetailsActivity instance) {
            // Null-checked store.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one AddComplaintsActivity. Its app.complain.ComplainPresenter gets three services,
     * and the activity gets the permission checker.
     */
    public final class AddComplaintsSubcomponentImpl implements AddComplaintsSubcomponent {
        public final AddComplaintsActivity activity;

        /**
         * Stores the seeded activity.
         */
        public AddComplaintsSubcomponentImpl(AddComplaintsActivity activity) {
            this.activity = activity;
        }

        /**
         * Constructs and fills the presenter before the activity receives it.
         */
        public final app.complain.ComplainPresenter getAddComplaintsPresenter() {
            return injectAddComplaintsPresenter(new app.complain.ComplainPresenter(activity));
        }

        /**
         * New injector from the root's class map on each call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Delegates to injectAddComplaintsActivity.
         */
        @Override
        public void inject(AddComplaintsActivity addComplaintsActivity) {
            injectAddComplaintsActivity(addComplaintsActivity);
        }

        /**
         * Complaint, user and BariKoi services, all made by the one cached ApiServiceBuilder.
         */
        public final app.complain.ComplainPresenter injectAddComplaintsPresenter(app.complain.ComplainPresenter addComplaintsPresenterParam) {
            BasePresenter_MembersInjector.injectSchedulerProvider(addComplaintsPresenterParam, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(addComplaintsPresenterParam, getApplicationContext());
            addComplaintsPresenterParam.setComplainApiService(complainApiServiceProvider.get());
            addComplaintsPresenterParam.setUserApiService(userApiServiceProvider.get());
            addComplaintsPresenterParam.setBarikoiApiService(bariKoiApiServiceProvider.get());
            return addComplaintsPresenterParam;
        }

        /**
         * Standard steps, then the checker assigned straight to a field rather than through a
         * setter.
         */
        public final AddComplaintsActivity injectAddComplaintsActivity(AddComplaintsActivity addComplaintsActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(addComplaintsActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(addComplaintsActivity, getAddComplaintsPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(addComplaintsActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(addComplaintsActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(addComplaintsActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(addComplaintsActivity, preferenceManagerProvider.get());
            // Direct field write. The field must stay reachable from this package for this line to
            // compile.
            addComplaintsActivity.permissionUtils = permissionCheckerProvider.get();
            return addComplaintsActivity;
        }
    }

    /**
     * One builder per injection.
     */
    public final class AddComplaintsSubcomponentBuilder extends AddComplaintsSubcomponent.Builder {
        public AddComplaintsActivity activity;

        public AddComplaintsSubcomponentBuilder() {
        }

        @Override
        public AddComplaintsSubcomponent build() {
            // IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.activity, AddComplaintsActivity.class);
            return new AddComplaintsSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(AddComplaintsActivity instance) {
            // Rejects null with NullPointerException.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one HomeActivity with an app.devicetoken.DeviceTokenPresenter. That is a different
     * class from the app.device one used for settings.
     */
    public final class HomeSubcomponentImpl implements HomeSubcomponent {
        public final HomeActivity activity;

        /**
         * Stores the seeded activity.
         */
        public HomeSubcomponentImpl(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        /**
         * New injector over the root's class map per call. The home screen's fragments are
         * injected through it.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Builds the presenter around the seeded activity and fills it first.
         */
        public final app.devicetoken.DeviceTokenPresenter getHomePresenter() {
            return injectHomePresenter(new app.devicetoken.DeviceTokenPresenter(activity));
        }

        /**
         * Delegates to injectHomeActivity.
         */
        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        /**
         * Base members, then setPermissionChecker with the shared checker.
         */
        public final HomeActivity injectHomeActivity(HomeActivity homeActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(homeActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(homeActivity, getHomePresenter());
            BaseActivity_MembersInjector.injectMessageHelper(homeActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(homeActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(homeActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(homeActivity, preferenceManagerProvider.get());
            homeActivity.setPermissionChecker(permissionCheckerProvider.get());
            return homeActivity;
        }

        /**
         * The user API service is written straight into a field rather than through a setter.
         */
        public final app.devicetoken.DeviceTokenPresenter injectHomePresenter(app.devicetoken.DeviceTokenPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.userApiService = userApiServiceProvider.get();
            return instance;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class HomeSubcomponentBuilder extends HomeSubcomponent.Builder {
        public HomeActivity activity;

        public HomeSubcomponentBuilder() {
        }

        @Override
        public HomeSubcomponent build() {
            // Throws IllegalStateException if the activity was not seeded.
            Preconditions.checkBuilderRequirement(this.activity, HomeActivity.class);
            return new HomeSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(HomeActivity instance) {
            // Null-checked store.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one LoginActivity with an app.base.ScreenPresenter that receives only the base
     * members.
     */
    public final class LoginSubcomponentImpl implements LoginSubcomponent {
        public final LoginActivity activity;

        /**
         * Stores the seeded activity.
         */
        public LoginSubcomponentImpl(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        /**
         * New injector from the root's class map per call.
         */
        public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.getMapOfClassOfAndProviderOfFactoryOfAsList(), Collections.emptyMap());
        }

        /**
         * Constructs and fills the presenter before returning it.
         */
        public final app.base.ScreenPresenter getLoginPresenter() {
            return injectLoginPresenter(new app.base.ScreenPresenter(activity));
        }

        /**
         * Delegates to injectLoginActivity.
         */
        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Standard order with no extra setter.
         */
        public final LoginActivity injectLoginActivity(LoginActivity loginActivity) {
            BaseActivity_MembersInjector.injectFragmentInjector(loginActivity, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectPresenter(loginActivity, getLoginPresenter());
            BaseActivity_MembersInjector.injectMessageHelper(loginActivity, messageHelperProvider.get());
            BaseActivity_MembersInjector.injectLoadingIndicator(loginActivity, loadingIndicatorProvider.get());
            BaseActivity_MembersInjector.injectAppConfig(loginActivity, appConfigProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(loginActivity, preferenceManagerProvider.get());
            return loginActivity;
        }

        /**
         * No API service is given, only the scheduler provider and the application context.
         */
        public final app.base.ScreenPresenter injectLoginPresenter(app.base.ScreenPresenter loginPresenterParam) {
            BasePresenter_MembersInjector.injectSchedulerProvider(loginPresenterParam, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(loginPresenterParam, getApplicationContext());
            return loginPresenterParam;
        }
    }

    /**
     * One builder per injection.
     */
    public final class LoginSubcomponentBuilder extends LoginSubcomponent.Builder {
        public LoginActivity activity;

        public LoginSubcomponentBuilder() {
        }

        @Override
        public LoginSubcomponent build() {
            // IllegalStateException when seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.activity, LoginActivity.class);
            return new LoginSubcomponentImpl(activity);
        }

        @Override
        public void seedInstance(LoginActivity instance) {
            // Rejects null immediately.
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one ComplaintsFragment. Fragments get a presenter and four shared helpers through
     * BaseFragment_MembersInjector, but no child fragment injector.
     */
    public final class ComplainFragmentSubcomponentImpl implements ComplainFragmentSubcomponent {
        public final ComplaintsFragment fragment;

        /**
         * Stores the seeded fragment for the presenter's constructor.
         */
        public ComplainFragmentSubcomponentImpl(ComplaintsFragment complaintsFragment) {
            this.fragment = complaintsFragment;
        }

        /**
         * Builds the presenter around the seeded fragment and fills it before return.
         */
        public final app.complaints.ComplaintsPresenter getComplainFragmentPresenter() {
            return injectComplainFragmentPresenter(new app.complaints.ComplaintsPresenter(fragment));
        }

        /**
         * Reached from the dispatching injector through the class map key
         * ComplaintsFragment.class.
         */
        @Override
        public void inject(ComplaintsFragment complaintsFragment) {
            injectComplainFragment(complaintsFragment);
        }

        /**
         * Base members plus the complaint service.
         */
        public final app.complaints.ComplaintsPresenter injectComplainFragmentPresenter(app.complaints.ComplaintsPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setComplainApiService(complainApiServiceProvider.get());
            return instance;
        }

        /**
         * Presenter first, then the cached MessageHelper, LoadingIndicator, AppConfig and
         * PreferenceManager, the same objects the host activity holds.
         */
        public final ComplaintsFragment injectComplainFragment(ComplaintsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getComplainFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            return instance;
        }
    }

    /**
     * Fresh per injection, from complainFragmentSubcomponentBuilderProvider.
     */
    public final class ComplainFragmentSubcomponentBuilder extends ComplainFragmentSubcomponent.Builder {
        public ComplaintsFragment fragment;

        public ComplainFragmentSubcomponentBuilder() {
        }

        @Override
        public ComplainFragmentSubcomponent build() {
            // Throws IllegalStateException when no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, ComplaintsFragment.class);
            return new ComplainFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(ComplaintsFragment instance) {
            // Null-checked store of the fragment.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one WeatherFragment with a weather.WeatherPresenter, the same presenter class the
     * language picker uses, here bound to the fragment.
     */
    public final class WeatherFragmentSubcomponentImpl implements WeatherFragmentSubcomponent {
        public final WeatherFragment fragment;

        /**
         * Stores the seeded fragment.
         */
        public WeatherFragmentSubcomponentImpl(WeatherFragment weatherFragment) {
            this.fragment = weatherFragment;
        }

        /**
         * Presenter constructed with the seeded fragment and filled before return.
         */
        public final weather.WeatherPresenter getWeatherFragmentPresenter() {
            return injectWeatherFragmentPresenter(new weather.WeatherPresenter(fragment));
        }

        /**
         * Delegates to injectWeatherFragment.
         */
        @Override
        public void inject(WeatherFragment weatherFragment) {
            injectWeatherFragment(weatherFragment);
        }

        /**
         * Standard fragment order: presenter, then the four cached helpers.
         */
        public final WeatherFragment injectWeatherFragment(WeatherFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getWeatherFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            return instance;
        }

        /**
         * Base members plus the user API service.
         */
        public final weather.WeatherPresenter injectWeatherFragmentPresenter(weather.WeatherPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class WeatherFragmentSubcomponentBuilder extends WeatherFragmentSubcomponent.Builder {
        public WeatherFragment fragment;

        public WeatherFragmentSubcomponentBuilder() {
        }

        @Override
        public WeatherFragmentSubcomponent build() {
            // IllegalStateException if the fragment is missing.
            Preconditions.checkBuilderRequirement(this.fragment, WeatherFragment.class);
            return new WeatherFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(WeatherFragment instance) {
            // Rejects null immediately.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one EventsFragment with an app.events.EventsPresenter that reads the user API
     * service.
     */
    public final class EventsFragmentSubcomponentImpl implements EventsFragmentSubcomponent {
        public final EventsFragment fragment;

        /**
         * Stores the seeded fragment.
         */
        public EventsFragmentSubcomponentImpl(EventsFragment eventsFragment) {
            this.fragment = eventsFragment;
        }

        /**
         * Builds and fills the presenter around the seeded fragment.
         */
        public final app.events.EventsPresenter getEventsFragmentPresenter() {
            return injectEventsFragmentPresenter(new app.events.EventsPresenter(fragment));
        }

        /**
         * Delegates to injectEventsFragment.
         */
        @Override
        public void inject(EventsFragment eventsFragment) {
            injectEventsFragment(eventsFragment);
        }

        /**
         * Standard fragment steps.
         */
        public final EventsFragment injectEventsFragment(EventsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getEventsFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            return instance;
        }

        /**
         * Base scheduler and context, then the user API service.
         */
        public final app.events.EventsPresenter injectEventsFragmentPresenter(app.events.EventsPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class EventsFragmentSubcomponentBuilder extends EventsFragmentSubcomponent.Builder {
        public EventsFragment fragment;

        public EventsFragmentSubcomponentBuilder() {
        }

        @Override
        public EventsFragmentSubcomponent build() {
            // Throws IllegalStateException when the fragment was not seeded.
            Preconditions.checkBuilderRequirement(this.fragment, EventsFragment.class);
            return new EventsFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(EventsFragment instance) {
            // Null-checked store.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one DisasterListFragment with an app.disaster.DisasterPresenter that reads the user
     * API service.
     */
    public final class DisasterListFragmentSubcomponentImpl implements DisasterListFragmentSubcomponent {
        public final DisasterListFragment fragment;

        /**
         * Stores the seeded fragment.
         */
        public DisasterListFragmentSubcomponentImpl(DisasterListFragment disasterListFragment) {
            this.fragment = disasterListFragment;
        }

        /**
         * Presenter built around the seeded fragment and completed first.
         */
        public final app.disaster.DisasterPresenter getDisasterListFragmentPresenter() {
            return injectDisasterListFragmentPresenter(new app.disaster.DisasterPresenter(fragment));
        }

        /**
         * Delegates to injectDisasterListFragment.
         */
        @Override
        public void inject(DisasterListFragment disasterListFragment) {
            injectDisasterListFragment(disasterListFragment);
        }

        /**
         * Standard fragment order.
         */
        public final DisasterListFragment injectDisasterListFragment(DisasterListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getDisasterListFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            return instance;
        }

        /**
         * Base members plus the user API service.
         */
        public final app.disaster.DisasterPresenter injectDisasterListFragmentPresenter(app.disaster.DisasterPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class DisasterListFragmentSubcomponentBuilder extends DisasterListFragmentSubcomponent.Builder {
        public DisasterListFragment fragment;

        public DisasterListFragmentSubcomponentBuilder() {
        }

        @Override
        public DisasterListFragmentSubcomponent build() {
            // IllegalStateException if seedInstance was skipped.
            Preconditions.checkBuilderRequirement(this.fragment, DisasterListFragment.class);
            return new DisasterListFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(DisasterListFragment instance) {
            // Rejects null with NullPointerException.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one NotificationFragment. Its NotificationPresenter is the same class as the
     * notification activity's, but here it also receives the user API service.
     */
    public final class NotificationFragmentSubcomponentImpl implements NotificationFragmentSubcomponent {
        public final NotificationFragment fragment;

        /**
         * Stores the seeded fragment.
         */
        public NotificationFragmentSubcomponentImpl(NotificationFragment notificationFragment) {
            this.fragment = notificationFragment;
        }

        /**
         * Constructs the presenter with the seeded fragment and fills it before return.
         */
        public final app.citizen.notification.NotificationPresenter getNotificationFragmentPresenter() {
            return injectNotificationFragmentPresenter(new app.citizen.notification.NotificationPresenter(fragment));
        }

        /**
         * Delegates to injectNotificationFragment.
         */
        @Override
        public void inject(NotificationFragment notificationFragment) {
            injectNotificationFragment(notificationFragment);
        }

        /**
         * Standard fragment steps.
         */
        public final NotificationFragment injectNotificationFragment(NotificationFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getNotificationFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            return instance;
        }

        /**
         * Unlike injectNotificationPresenter for the activity, this adds the user API service
         * after the base members.
         */
        public final app.citizen.notification.NotificationPresenter injectNotificationFragmentPresenter(app.citizen.notification.NotificationPresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setUserApiService(userApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * Fresh per injection.
     */
    public final class NotificationFragmentSubcomponentBuilder extends NotificationFragmentSubcomponent.Builder {
        public NotificationFragment fragment;

        public NotificationFragmentSubcomponentBuilder() {
        }

        @Override
        public NotificationFragmentSubcomponent build() {
            // Throws IllegalStateException when the fragment is missing.
            Preconditions.checkBuilderRequirement(this.fragment, NotificationFragment.class);
            return new NotificationFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(NotificationFragment instance) {
            // Null-checked store.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects one HomeFragment, the fragment with the most injected members. Its presenter gets
     * three services, and the fragment gets the shared helper and the permission checker.
     */
    public final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
        public final HomeFragment fragment;

        /**
         * Stores the seeded fragment.
         */
        public HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
            this.fragment = homeFragment;
        }

        /**
         * Builds the presenter around the seeded fragment and fills it before the fragment
         * receives it.
         */
        public final app.citizen.home.HomePresenter getHomeFragmentPresenter() {
            return injectHomeFragmentPresenter(new app.citizen.home.HomePresenter(fragment));
        }

        /**
         * Reached via the key HomeFragment.class: the provider makes a
         * HomeFragmentSubcomponentBuilder, seedInstance stores the fragment, build makes this
         * object, then this method runs.
         */
        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        /**
         * Base fragment members first, then two extras that only this fragment receives among the
         * fragments.
         */
        public final HomeFragment injectHomeFragment(HomeFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, getHomeFragmentPresenter());
            BaseFragment_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
            BaseFragment_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
            BaseFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
            BaseFragment_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
            // The home helper is the cached RetrofitHelperService, the same instance several
            // presenters hold.
            instance.setHomeHelper(retrofitHelperServiceProvider.get());
            instance.setPermissionUtils(permissionCheckerProvider.get());
            return instance;
        }

        /**
         * Emergency, user and BariKoi services. This presenter is the only reader of the emergency
         * API service.
         */
        public final app.citizen.home.HomePresenter injectHomeFragmentPresenter(app.citizen.home.HomePresenter instance) {
            BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
            BasePresenter_MembersInjector.injectContext(instance, getApplicationContext());
            instance.setEmergencyApiService(emergencyApiServiceProvider.get());
            instance.setUserApiService(userApiServiceProvider.get());
            instance.setBariKoiApiService(bariKoiApiServiceProvider.get());
            return instance;
        }
    }

    /**
     * One builder per injection.
     */
    public final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
        public HomeFragment fragment;

        public HomeFragmentSubcomponentBuilder() {
        }

        @Override
        public HomeFragmentSubcomponent build() {
            // IllegalStateException if no fragment was seeded.
            Preconditions.checkBuilderRequirement(this.fragment, HomeFragment.class);
            return new HomeFragmentSubcomponentImpl(fragment);
        }

        @Override
        public void seedInstance(HomeFragment instance) {
            // Rejects null immediately. Seeding twice keeps the last fragment.
            this.fragment = Preconditions.checkNotNull(instance);
        }
    }

}
