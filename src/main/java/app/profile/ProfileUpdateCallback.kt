/*
 * Passes RetrofitHelperService's success signal on to the presenter's view as a saved profile.
 */
package app.profile

import network.RetrofitHelperService

class ProfileUpdateCallback(private val presenter: ProfilePresenter) : RetrofitHelperService.ResponseCallback {
    override fun onSuccess() {
        presenter.view?.onProfileSaved()
    }
}
