/*
 * Callbacks through which ProfilePresenter reports an error message or a finished update.
 */
package app.profile2

import base.BaseView

interface ProfileView : BaseView {
    fun showError(error: String)
    fun onProfileUpdated()
}
