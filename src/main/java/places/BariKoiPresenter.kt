/*
 * Presenter for a BariKoiView that only holds an injected BariKoiApiService and makes no calls.
 */
package places

import base.BasePresenter
import com.minotix.citizen.data.network.api_service.BariKoiApiService
import javax.inject.Inject

class BariKoiPresenter(view: BariKoiView) : BasePresenter<BariKoiView>(view) {
    @Inject
    lateinit var bariKoiApiService: BariKoiApiService
}
