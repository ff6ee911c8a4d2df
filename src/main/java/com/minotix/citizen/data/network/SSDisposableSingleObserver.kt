/*
 * Base RxJava single observer that ends a request on an optional view: both outcomes hide loading,
 * success passes the value to the subclass's handleResult, and failure is dispatched by exception
 * type and HTTP status to view callbacks or to the overridable onValidationErrors and
 * onExpectationFailed hooks, which do nothing by default. Every view call is skipped when the view
 * is null.
 */
package com.minotix.citizen.data.network

import base.BaseView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.observers.DisposableSingleObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONObject
import retrofit2.HttpException

abstract class SSDisposableSingleObserver<R : Any, V : BaseView?>(
    val view: V?
) : DisposableSingleObserver<R>() {

    open fun onValidationErrors(errorMap: LinkedHashMap<String, String>) {
    }

    open fun onExpectationFailed() {}

    abstract fun handleResult(result: R)

    override fun onSuccess(result: R) {
        // Loading is hidden before handleResult runs, so it clears even if the handler throws.
        view?.hideLoading()
        handleResult(result)
    }

    // Maps network and HTTP failures to the matching view callbacks
    override fun onError(throwable: Throwable) {
        view?.hideLoading()
        // Only the first matching branch fires; other exception types and unlisted HTTP codes get
        // no callback beyond hiding loading.
        if (throwable is NoConnectivityException) {
            view?.showNoInternet()
        } else if (throwable is HttpException) {
            when (throwable.code()) {
                // Expects a body like {"errors": {"field": "message"}}; any parse failure is only
                // printed, and onValidationErrors is then not called.
                422 -> {
                    val message: String?
                    try {
                        message = throwable.response()!!
                            .errorBody()?.string()
                        val jsonObject = JSONObject(
                            message
                        ).getJSONObject("errors")
                        val errorMap: LinkedHashMap<String, String> = Gson().fromJson(
                            jsonObject.toString(),
                            object : TypeToken<LinkedHashMap<String?, String?>?>() {}.type
                        )
                        onValidationErrors(errorMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                401 -> {
                    // Uses the body's "error" string; if the body cannot be read or parsed, or
                    // lacks that key, a fixed message is used instead.
                    try {
                        val errorMessage = JSONObject(
                            throwable.response()!!
                                .errorBody()?.string()
                        ).getString("error")
                        view?.onSessionExpired(errorMessage)
                    } catch (ex: Exception) {
                        view?.onSessionExpired("User is Unauthorized.")
                    }
                }
                403 -> {
                    try {
                        // Same parsing and fallback as the 401 case, but shown as an error dialog.
                        val errorMessage = JSONObject(
                            throwable.response()!!
                                .errorBody()?.string()
                        ).getString("error")
                        view?.showErrorDialog(errorMessage)
                    } catch (ex: Exception) {
                        view?.showErrorDialog("Your are banned.")
                    }
                }
                404 -> {
                    view?.onSessionExpired("Not Found")
                }
                429 -> {
                    view?.showErrorMessage("Too many Requests")
                }
                500 -> {
                    view?.showUnknownError()
                }
                417 -> {
                    onExpectationFailed()
                }
                503 -> {
                    view?.showMaintenance()
                }
            }
        } else if (throwable is SocketTimeoutException ||
            throwable is UnknownHostException
        ) {
            // Timeouts and unresolved hosts reuse the unknown-error screen shown for HTTP 500.
            view?.showUnknownError()
        } else if (throwable is SSLHandshakeException ||
            throwable is ConnectException
        ) {
            // TLS handshake and connection failures show the something-wrong message.
            view?.showSomethingWrong()
        }
    }

}
