/*
 * Receives the loaded notification list from NotificationPresenter on the main thread.
 */
package app.citizen.notification

import base.BaseView
import com.minotix.citizen.data.network.api_response.NotificationResponse

interface NotificationView:BaseView {
    fun showNotifications(notifications:ArrayList<NotificationResponse.SingleNotification>)
}
