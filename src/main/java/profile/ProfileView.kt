/*
 * This is the single callback ProfilePresenter invokes after the gender update and the user-info
 * refresh both finish.
 */
package profile

import base.BaseView

interface ProfileView: BaseView {
    fun onGenderUpdated()
}
