/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications through
 * NotificationHelper, also saving each refreshed device token. Both helpers are built in onCreate
 * and used through safe calls, so nothing is stored or shown if they are missing. A message's
 * notification block goes to the two-argument showNotification, which displays it only when
 * isAppInBackground reports false; its data map is parsed by handleNotificationData, which picks
 * title and text by the saved language. Either path shows nothing when the user has turned
 * notifications off, and both treat that setting as on when it was never saved.
 */
package com.minotix.citizen.push

import app.prefs.PrefKey
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager
import db.Language
import notifications.NotificationHelper
import org.json.JSONObject

class FcmMessagingService : FirebaseMessagingService() {
    private var notificationHelper: NotificationHelper? = null
    private var preferenceManager: PreferenceManager? = null

    override fun onCreate() {
        super.onCreate()
        notificationHelper = NotificationHelper(this)
        preferenceManager = PreferenceManager(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            showNotification(
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.body
            )
        }
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // The data map becomes a JSONObject; any exception while parsing or showing is
                // caught here, so that message is simply dropped.
                handleNotificationData(JSONObject(remoteMessage.data))
            } catch (e : Exception) {
            }
        }
    }


    override fun onNewToken(newToken: String) {
        preferenceManager?.putString(PrefKey.DEVICE_TOKEN.name, newToken)
    }

    fun handleNotificationData(notificationJson: JSONObject) {
        // If no language was saved, Bengali is assumed, so the _bn fields are used.
        val lang: String? = preferenceManager?.getStringWithDefault(
            PrefKey.APP_LANGUAGE.name,
            Language.BENGALI.name
        )
        val imageUrl: String = notificationJson.optString("image")
        val notificationId: String =
            if (notificationJson.optString("id") == null) ""
            else notificationJson.optString("id")
        // The "complain_id" field is passed on as the id that a complaint notification opens.
        val complainId: String = notificationJson.optString("complain_id")
        val type: String = notificationJson.optString("type")

        var title: String = ""
        var message: String = ""

        // optString yields an empty string for an absent key, so for example a saved ENGLISH
        // language with no title_en field gives an empty title.
        if (lang == Language.BENGALI.name) {
            title = notificationJson.optString("title_bn")
            message = notificationJson.optString("message_bn")
        } else {
            title = notificationJson.optString("title_en")
            message = notificationJson.optString("message_en")
        }

        notificationHelper?.run {
            preferenceManager?.run {
                getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true).let {
                    // Nothing is shown while the user has turned notifications off.
                    if (it) {
                        // Inside these run blocks this seven-argument call resolves to
                        // notificationHelper's showNotification, not the service's own
                        // two-argument one.
                        showNotification(type, R.mipmap.ic_not_blue,
                            title, message, notificationId, imageUrl, complainId)
                    }
                }
            }
        }
    }


    fun showNotification(title: String?, body: String?) {
        notificationHelper?.run {
            if (!isAppInBackground(applicationContext)) {
                preferenceManager?.run {
                    getBoolean(PrefKey.IS_NOTIFICATION_ENABLED.name, true).let {
                        if (it) {
                            showNotification("", R.drawable.notificaiton_blue, title, body,
                                "", null, "")
                        }
                    }
                }
            }
        }
    }



}
