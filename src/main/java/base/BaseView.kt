/*
 * Lists the callbacks a screen offers for errors, loading state, session expiry, maintenance and
 * lost connectivity.
 */
package base

interface BaseView {
    fun showErrorMessage(errorMsg: String)
    fun showErrorDialog(errorMsg: String)
    fun onSessionExpired(errorMessage: String)
    fun showSomethingWrong()
    fun showMaintenance()
    fun hideLoading()
    fun showUnknownError()
    fun showLoading(loadingMessage: String)
    fun showNoInternet()
}
