/*
 * Builds one Retrofit from the Context, LoadingIndicator and PreferenceManager bound in AppModule,
 * wraps it in an ApiServiceBuilder, and derives each API service interface from that builder.
 * Every provider is singleton-scoped, so all services share the same Retrofit instance and its
 * configuration, and each service object is created once per component. Dependencies resolve in
 * the order Retrofit, then ApiServiceBuilder, then service, the first time any service is
 * requested.
 */
package app.di.module

import android.content.Context
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import com.minotix.citizen.data.network.api_service.ComplainApiService
import com.minotix.citizen.data.network.api_service.EmergencyApiService
import com.minotix.citizen.data.network.api_service.OpenWeatherMapApiService
import com.minotix.citizen.data.network.api_service.UserApiService
import com.minotix.citizen.data.network.api_service.UserAuthApiService
import com.minotix.citizen.data.prefs.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import network.ApiServiceBuilder
import network.RetrofitFactory
import notifications.LoadingIndicator
import retrofit2.Retrofit

/**
 * Network Module for Dependency Injection
 */
@Module
class NetworkModule {
    /**
     * Provide Retrofit
     */
    @Provides
    @Singleton
    fun provideRetrofit(context: Context, networkUtils: LoadingIndicator, preferenceManager: PreferenceManager): Retrofit =
        RetrofitFactory.create(context, networkUtils, preferenceManager)

    /**
     * Builds the [ApiServiceBuilder]
     */
    @Singleton
    @Provides
    fun createApiServiceBuilder(retrofit: Retrofit): ApiServiceBuilder = ApiServiceBuilder(retrofit)

    /**
     * Provides [UserAuthApiService] using [ApiServiceBuilder]
     *
     * @param apiServiceBuilder use dagger to provide [ApiServiceBuilder]
     */
    @Provides
    @Singleton
    fun provideUserAuthApiService(apiServiceBuilder: ApiServiceBuilder): UserAuthApiService = apiServiceBuilder.create(UserAuthApiService::class.java)

    /**
     * Provides [BariKoiApiService] using [ApiServiceBuilder]
     *
     * @param apiServiceBuilder use dagger to provide [ApiServiceBuilder]
     */
    @Provides
    @Singleton
    fun provideBariKoiApiService(apiServiceBuilder: ApiServiceBuilder): BariKoiApiService =
        apiServiceBuilder.create(BariKoiApiService::class.java)

    /**
     * DeviceTokenPresenter uses this service to store device tokens; it shares the Retrofit
     * configuration of the other services because it comes from the same builder.
     */
    @Provides
    @Singleton
    fun provideUserApiService(apiServiceBuilder: ApiServiceBuilder): UserApiService =
        apiServiceBuilder.create(UserApiService::class.java)

    /**
     * Created once and reused by every class that injects ComplainApiService.
     */
    @Provides
    @Singleton
    fun provideComplainApiService(apiServiceBuilder: ApiServiceBuilder): ComplainApiService =
        apiServiceBuilder.create(ComplainApiService::class.java)

    /**
     * Built from the same Retrofit as the app's own services, so it uses whatever base URL and
     * client that Retrofit was created with.
     */
    @Provides
    @Singleton
    fun provideOpenWeatherMapApiService(apiServiceBuilder: ApiServiceBuilder): OpenWeatherMapApiService =
        apiServiceBuilder.create(OpenWeatherMapApiService::class.java)

    /**
     * Like the others, obtained once per component and handed to every injection point.
     */
    @Provides
    @Singleton
    fun provideEmergencyApiService(apiServiceBuilder: ApiServiceBuilder): EmergencyApiService =
        apiServiceBuilder.create(EmergencyApiService::class.java)
}
