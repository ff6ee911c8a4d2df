/*
 * Callbacks for the version check result and a resolved address string.
 */
package app.version

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetAppVersionResponse

interface AppVersionView: BaseView {
    fun showAppVersion(response: GetAppVersionResponse)

    fun showAddress(address: String)
}
