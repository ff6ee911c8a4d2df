package network

import android.content.Context
import app.prefs.PrefKey
import com.minotix.citizen.data.network.NoConnectivityException
import com.minotix.citizen.data.prefs.PreferenceManager
import notifications.LoadingIndicator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.ConnectException
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one Retrofit of the app. The backend's base URL is the system property "backend.url";
 * every request, the absolute URLs that the code names included, goes to that host.
 */
object RetrofitFactory {
    val baseUrl: String
        get() = System.getProperty("backend.url", "http://127.0.0.1:8089/")!!

    fun create(context: Context, networkUtils: LoadingIndicator, preferenceManager: PreferenceManager): Retrofit {
        val backend = baseUrl.toHttpUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                if (!networkUtils.isConnected(context)) throw NoConnectivityException()
                val request = chain.request()
                val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
                try {
                    chain.proceed(
                        request.newBuilder().url(url)
                            .header("Accept", "application/json")
                            .header("Authorization", "Bearer " + preferenceManager.getString(PrefKey.ACCESS_TOKEN.name))
                            .build()
                    )
                } catch (e: ConnectException) {
                    // A backend that can't be reached is no connection for the user
                    throw NoConnectivityException()
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(backend)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
