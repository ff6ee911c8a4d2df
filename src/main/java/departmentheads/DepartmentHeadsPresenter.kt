/*
 * Fetches the departmental heads in one request on the io scheduler and hands the list to the view
 * on the main thread.
 */
package departmentheads

import base.BasePresenter
import com.minotix.citizen.R
import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.GetDepartmentalHeadsResponse
import com.minotix.citizen.data.network.api_service.UserApiService

class DepartmentHeadsPresenter(view: DepartmentHeadsView) : BasePresenter<DepartmentHeadsView>(view) {
    /**
     * Must be assigned before loadDepartmentHeads, or the lateinit read throws.
     */
    lateinit var userApiService: UserApiService

    fun loadDepartmentHeads() {
        // Shown before the request starts, on the caller's thread.
        view?.showLoading(context.getString(R.string.please_wait))
        compositeDisposable?.add(userApiService.getDepartmentHeads()
            .subscribeOn(schedulerProvider.ioScheduler())
            .unsubscribeOn(schedulerProvider.computationScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribeWith(object : SSDisposableSingleObserver<GetDepartmentalHeadsResponse, DepartmentHeadsView>(view) {
                override fun handleResult(result: GetDepartmentalHeadsResponse) {
                    // Passes just the heads list, empty rather than null when the reply has none.
                    view?.showDepartmentHeads(result.heads)
                }
            }))
    }
}
