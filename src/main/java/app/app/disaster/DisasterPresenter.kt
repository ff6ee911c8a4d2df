package app.disaster

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetDisasterResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class DisasterPresenter(view: DisasterView) : BasePresenter<DisasterView>(view) {

    lateinit var userApiService: UserApiService

    /**
     * Loading is shown before the request starts. Nothing in this method hides it again.
     */
    fun loadDisasters() {
        getView()?.showLoading(context.getString(R.string.please_wait))
        // With ?. a null composite disposable skips the whole call, so the request is never built
        // or sent.
        getCompositeDisposable()?.c(userApiService.getDisasters()
            .g(schedulerProvider.b())
            .j(schedulerProvider.a())
            .e(schedulerProvider.c())
            .h(object : SSDisposableSingleObserver<GetDisasterResponse, DisasterView>(getView()) {

                // Passes the list straight through. Empty lists are handled by the view.
                override fun handleResult(response: GetDisasterResponse) {
                    getView()?.showDisasters(response.disaster)
                }
            }))

    }

    /**
     * Fire-and-forget: no loading is shown and the returned item is ignored. The caller builds the
     * full url.
     */
    fun markDisasterSeen(url: String) {
        getCompositeDisposable()?.c(
            userApiService.setDisasterAsSeen(url)
                .g(schedulerProvider.b())
                .j(schedulerProvider.a())
                .e(schedulerProvider.c())
                .h(object :
                    SSDisposableSingleObserver<GetDisasterResponse.SingleDisaster, DisasterView>(
                        getView()
                    ) {
                    override fun handleResult(response: GetDisasterResponse.SingleDisaster) {
                        // the response carries nothing that needs handling
                    }
                })
        )
    }
}
