/*
 * Contract for a screen that shows the banner returned by the banner request, taking a nullable
 * banner.
 */
package banner

import base.BaseView
import com.minotix.citizen.data.network.api_response.GetBannerResponse

interface BannerView : BaseView
{


    fun showBanner(banner: GetBannerResponse.Banner?)

}
