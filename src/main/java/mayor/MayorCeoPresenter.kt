/*
 * Loads mayor and CEO info for a MayorCeoView. It shows a loading message, fetches the data on the
 * io scheduler and hands the result to the view on the main thread. The subscription is added to
 * the inherited composite disposable, and if that disposable is null no request is made.
 */
package mayor

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.MayorCeoResponse
import com.minotix.citizen.data.network.api_service.UserApiService
import javax.inject.Inject

class MayorCeoPresenter(view: MayorCeoView) : BasePresenter<MayorCeoView>(view) {

    @Inject
    lateinit var userApiService: UserApiService

    fun loadMayorCeo() {
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.let {
            it.add(
                userApiService.getMayorCeoInfo()
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribeWith(object : SSDisposableSingleObserver<MayorCeoResponse, MayorCeoView?>(view) {
                        public override fun handleResult(response: MayorCeoResponse) {
                            // The view is read when the result arrives, so a view that is null by
                            // then receives nothing.
                            this@MayorCeoPresenter.view?.showMayorCeo(response)
                        }
                    })
            )
        }
    }
}
