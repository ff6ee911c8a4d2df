/*
 * Supplies application-wide singletons to Dagger. The BaseApplication binding serves as the
 * Context, PreferenceManager is built from that Context, and PermissionChecker takes that
 * PreferenceManager, so the three form one shared chain per component. The other providers
 * construct their objects with no arguments and depend on nothing else in the graph.
 */
package app.di.module

import android.content.Context
import com.minotix.citizen.base.BaseApplication
import com.minotix.citizen.data.prefs.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import notifications.AppConfig
import notifications.LoadingIndicator
import notifications.MessageHelper
import notifications.PermissionChecker
import rx.schedulers.SchedulerProvider

/**
 * Generic Module for Dependency Injection
 */
@Module
class AppModule {

    /**
     * Provide Application [Context] to Dagger
     */
    @Provides
    @Singleton
    fun provideContext(baseApp: BaseApplication): Context {
        // The BaseApplication instance itself is the Context, so every Context consumer in this
        // graph gets that same object.
        return baseApp
    }

    /**
     * Single PreferenceManager shared by PermissionChecker here and by the Retrofit provider in
     * NetworkModule.
     */
    @Provides
    @Singleton
    fun providePreferenceManager(context: Context): PreferenceManager {
        return PreferenceManager(context)
    }

    @Provides
    @Singleton
    fun providePermissionChecker(preferenceManager: PreferenceManager): PermissionChecker {
        return PermissionChecker(preferenceManager);
    }

    /**
     * Provide [SchedulerProvider] to Dagger
     */
    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider {
        return SchedulerProvider()
    }

    /**
     * Provide Network Utils to Dagger
     */
    @Provides
    @Singleton
    fun provideNetworkUtils(): LoadingIndicator {
        // The method is named provideNetworkUtils, but the bound type is LoadingIndicator, which
        // NetworkModule passes as networkUtils into RetrofitFactory.
        return LoadingIndicator()
    }

    /**
     * Provide [AppConfig]
     */
    @Provides
    @Singleton
    fun provideAppConfig(): AppConfig {
        return AppConfig()
    }

    /**
     * Provide [MessageHelper]
     */
    @Provides
    @Singleton
    fun provideMessageHelper(): MessageHelper {
        return MessageHelper()
    }
}
