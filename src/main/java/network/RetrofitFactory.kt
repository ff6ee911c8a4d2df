package network

import android.content.Context
import app.prefs.PrefKey
import com.minotix.citizen.data.network.NoConnectivityException
import com.minotix.citizen.data.prefs.PreferenceManager
import notifications.LoadingIndicator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import retrofit2.Retrofit
import java.net.ConnectException
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one Retrofit of the app. The backend's base URL is the system property "backend.url";
 * every request, the absolute URLs that the code names included, goes to that host. So does every
 * image that Picasso loads.
 */
object RetrofitFactory {
    val baseUrl: String
        get() = System.getProperty("backend.url", "http://127.0.0.1:8089/")!!

    fun create(context: Context, networkUtils: LoadingIndicator, preferenceManager: PreferenceManager): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                if (!networkUtils.isConnected(context)) throw NoConnectivityException()
                try {
                    chain.proceed(
                        toBackend(chain.request()).newBuilder()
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
            .baseUrl(baseUrl.toHttpUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /** The request sent to the backend's host, whatever host its URL names. */
    fun toBackend(request: Request): Request {
        val backend = baseUrl.toHttpUrl()
        return request.newBuilder().url(request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()).build()
    }

    /** The app's Picasso: each image comes from the backend's host, as the API calls do. */
    fun picasso(context: Context): Picasso = Picasso.Builder(context)
        .downloader(OkHttp3Downloader(OkHttpClient.Builder().addInterceptor { it.proceed(toBackend(it.request())) }.build()))
        .build()
}
