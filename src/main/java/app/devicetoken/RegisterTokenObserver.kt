/*
 * Observes the token-store response, and handleResult ignores it, so success leaves the view
 * unchanged.
 */
package app.devicetoken

import com.minotix.citizen.data.network.SSDisposableSingleObserver
import com.minotix.citizen.data.network.api_response.PostDataResponse

class RegisterTokenObserver(view: DeviceTokenView?) :
    SSDisposableSingleObserver<PostDataResponse, DeviceTokenView>(view) {

    override fun handleResult(response: PostDataResponse) {}
}
