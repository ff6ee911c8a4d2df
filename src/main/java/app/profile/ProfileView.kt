/*
 * Outcomes of ProfilePresenter.updateProfile: either a saved signal or one error message.
 */
package app.profile

import base.BaseView

interface ProfileView : BaseView {
    fun onProfileSaved()
    fun showProfileError(errorMessage: String)
}
