/*
 * Builds and posts app notifications on one high-importance channel, and picks the screen a tap
 * opens from a type string and the stored logged-in preference. showNotification is the entry
 * point: it takes an id from the clock and sets up a fresh builder with icon, color and tap
 * intent. It then posts the notification at once as big text, or after a background image download
 * as a big picture. postNotification and the two show methods all read the shared builder field,
 * so a builder must be set before they run. getNotificationManager creates the channel lazily,
 * before the first notify call.
 */
package notifications

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Build
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager
import com.minotix.citizen.ui.LanguagePickerActivity
import com.minotix.citizen.ui.complaints.complaint_details.ComplaintDetailsActivity
import com.minotix.citizen.ui.events.EventListActivity
import com.minotix.citizen.ui.home.HomeActivity
import com.minotix.citizen.ui.notification.NotificationActivity
import db.NotificationType
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Date

class NotificationHelper(private val context: Context) {

    /**
     * Created on first use by getNotificationManager, which also registers the channel at that
     * point.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Holds the builder of the most recently started notification; the show methods do nothing
     * while it is null.
     */
    private var builder: NotificationCompat.Builder? = null
    /**
     * The package name serves as both the channel id and its visible name, and every builder is
     * created with this id.
     */
    private val channelId: String = context.applicationContext.packageName
    private val channelName: String = context.applicationContext.packageName

    /**
     * showNotification sets this before createPendingIntent reads it, so the complaint intent or
     * saved map carries the id from the current call.
     */
    private var complainId: String = ""

    /**
     * Overwrites the title and style on the shared builder and posts it; posting an id that is
     * already showing updates that notification in place.
     */
    fun showPictureNotification(
        id: Int, title: String?, bitmap: Bitmap?
    ) {
        if (builder != null) {
            builder!!.setContentTitle(title)
            builder!!.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            postNotification(id)
        }
    }

    /**
     * Works like the picture variant but uses expandable text, which is also the fallback when no
     * image is available.
     */
    fun showTextNotification(id: Int, title: String?, message: String?) {
        if (builder != null) {
            builder!!.setContentTitle(title)
            builder!!.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            postNotification(id)
        }
    }

    /**
     * Builds from whatever builder is current at call time; the builder!! throws if it is null, so
     * callers check it first.
     */
    fun postNotification(id: Int) {
        if (getNotificationManager() != null) {
            getNotificationManager()!!.notify(id, builder!!.build())
        }
    }

    /**
     * Returns the tap action. With keep-me-logged-in true, the tap opens the target screen
     * directly. Otherwise the data is saved as a string map and the language picker opens. For
     * example, type "event" with eventId "7" gives EventListActivity with flag "1" and event-id
     * "7" when logged in. When logged out, it saves notification-type "event", flag "1", event-id
     * "7", status "1".
     */
    fun createPendingIntent(
        id: Int, notificationType: String, eventId: String
    ): PendingIntent {
        val preferenceManager = PreferenceManager(context)
        var intent: Intent?
        if (preferenceManager.getBoolean(PrefKey.KEEP_ME_LOGGED_IN.name, false)) {
            // Types are matched as exact strings; any other value, including different letter
            // case, opens HomeActivity.
            intent = if (notificationType == "complain") {
                Intent(context, ComplaintDetailsActivity::class.java).apply {
                    putExtra(PrefKey.COMPLAINT_ID.name, complainId)
                }
            } else if (notificationType == "event") {
                Intent(context, EventListActivity::class.java).apply {
                    putExtra("flag", "1")
                    putExtra("event-id", eventId)
                }
            } else if (notificationType == "disaster") {
                Intent(context, NotificationActivity::class.java).apply {
                    putExtra(
                        PrefKey.NOTIFCIATION_TYPE.name, NotificationType.disaster.name
                    )
                    putExtra("flag", "2")
                }
            } else if (notificationType == "notification") {
                Intent(context, NotificationActivity::class.java).apply {
                    putExtra(
                        PrefKey.NOTIFCIATION_TYPE.name, NotificationType.notification.name
                    )
                    putExtra("flag", "1")
                }
            } else {
                Intent(context, HomeActivity::class.java)
            }
            // New task together with clear task makes the chosen screen the only activity in a
            // fresh task.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // Only this branch adds the id as an int extra; the saved map stores it as text
            // instead.
            intent.putExtra("notificationId", id)
        } else {
            // Not logged in: keep the notification data so it can be handled after language selection
            var oldNotiModel: HashMap<String, String> = HashMap<String, String>()
            // Every saved map gets status "1" and the id as text; the complaint case stores the
            // literal string "null" as its flag.
            if (notificationType == "complain") {
                oldNotiModel[PrefKey.COMPLAINT_ID.name] = complainId
                oldNotiModel["notification-type"] = notificationType
                oldNotiModel["flag"] = "null"
                oldNotiModel["status"] = "1"
                oldNotiModel["notification-id"] = id.toString()
            } else if (notificationType == "event") {
                oldNotiModel["notification-type"] = notificationType
                oldNotiModel["flag"] = "1"
                oldNotiModel["event-id"] = eventId
                oldNotiModel["status"] = "1"
                oldNotiModel["notification-id"] = id.toString()
            } else if (notificationType == "disaster") {
                oldNotiModel[PrefKey.NOTIFCIATION_TYPE.name] = NotificationType.disaster.name
                oldNotiModel["notification-type"] = notificationType
                oldNotiModel["flag"] = "2"
                oldNotiModel["status"] = "1"
                oldNotiModel["notification-id"] = id.toString()
            } else if (notificationType == "notification") {
                oldNotiModel[PrefKey.NOTIFCIATION_TYPE.name] =
                    NotificationType.notification.name
                oldNotiModel["notification-type"] = notificationType
                oldNotiModel["flag"] = "1"
                oldNotiModel["status"] = "1"
                oldNotiModel["notification-id"] = id.toString()
            } else {
                // Unknown types are saved as "none" and get no flag entry.
                oldNotiModel["notification-type"] = "none"
                oldNotiModel["status"] = "1"
                oldNotiModel["notification-id"] = id.toString()
            }
            intent = Intent(context, LanguagePickerActivity::class.java)
            // Stores the map under the NOTIFICATION key and sets is-notification to true, so the
            // data stays in preferences after this call returns.
            preferenceManager.putStringHashMap(PrefKey.NOTIFICATION.name, oldNotiModel)
            preferenceManager.putBoolean(
                "is-notification", true
            )
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        val pIntent: PendingIntent
        // From Android S, a PendingIntent must declare whether it is mutable or immutable, so both
        // branches set one of the two flags. The notification's id is the request code, so a later
        // notification cancels only an earlier one that it replaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(
                context, id, intent!!, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            pIntent = PendingIntent.getActivity(
                context, id, intent!!, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        return pIntent
    }


    /**
     * Seconds since the epoch, reduced modulo Int.MAX_VALUE so the value fits in an Int; for
     * example 1,700,000,000 stays unchanged because it is below 2,147,483,647.
     */
    fun nextNotificationId(): Int {
        return ((Date().time / 1000L) % Int.MAX_VALUE).toInt()
    }

    /**
     * From Android O, the first call also creates the channel with high importance, lights and
     * vibration on and badges off; later calls return the cached manager.
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.setShowBadge(false)
                notificationChannel.enableVibration(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
        }
        return notificationManager
    }

    /**
     * Returns true unless a foreground-importance process lists this package. Above KitKat watch
     * it scans runningAppProcesses. On older releases it compares the top activity's package in
     * the single most recent task.
     */
    fun isAppInBackground(context: Context): Boolean {
        var isAppInBackground = true
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val androidVersion = Build.VERSION.SDK_INT
        if (androidVersion > Build.VERSION_CODES.KITKAT_WATCH) {
            val task = activityManager.runningAppProcesses
            // loop through all running processes
            for (processInfo in task) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isAppInBackground = false
                        }
                    }
                }
            }
        } else {
            val taskInfo = activityManager.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo?.packageName == context.packageName) {
                isAppInBackground = false
            }
        }
        return isAppInBackground
    }


    /**
     * Posts nothing when message is null or empty, although complainId has already been updated by
     * then. eventId must be non-null, because it is passed on with eventId!!.
     */
    fun showNotification(
        notificationType: String, smallIcon: Int, title: String?, message: String?, eventId: String?, thumb: String?, compId: String
    ) {
        complainId = compId
        if (message != null) {
            if (message.isNotEmpty()) {
                val id: Int = nextNotificationId()
                // A new builder on each call keeps the title, style and intent of an earlier
                // notification from carrying over.
                builder = NotificationCompat.Builder(context.applicationContext, channelId)
                builder!!.setSmallIcon(smallIcon)
                builder!!.setAutoCancel(true)
                builder!!.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                // The pending intent is created here, before anything is posted, so its preference
                // writes happen even if the image download later fails.
                builder!!.setContentIntent(createPendingIntent(id, notificationType, eventId!!))

                // The large icon is decoded from a bundled drawable on every call.
                val icon: Bitmap = BitmapFactory.decodeResource(
                    context.resources, R.drawable.notificaiton_blue
                )
                builder!!.setLargeIcon(icon)


                // The thumb is downloaded only if it is longer than four characters and matches
                // the web URL pattern; any other value posts the text form at once.
                if ((thumb != null) && (thumb.length > 4) && (Patterns.WEB_URL.matcher(
                        thumb
                    ).matches())
                ) {
                    // The download finishes later, and the listener posts under the same id with
                    // this notification's own builder. A failed or undecodable image still shows
                    // as text.
                    val ownBuilder = builder
                    BitmapDownloadTask(thumb, object :
                        BitmapListener {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            // Without this reset, the listener would restyle whichever builder a
                            // later showNotification call had left in the field.
                            builder = ownBuilder
                            if (bitmap != null) {
                                showPictureNotification(id, title, bitmap)
                            } else {
                                showTextNotification(id, title, message)
                            }
                        }
                    }).execute()
                } else {
                    showTextNotification(id, title, message)
                }
            }
        }
    }

    /**
     * Downloads one image on a background thread and passes the decoded bitmap, or null, to the
     * listener. The URL comes from the constructor; the arguments given to execute are ignored.
     */
    class BitmapDownloadTask(
        private val imageUrl: String,
        private val downloadListener: BitmapListener
    ) : AsyncTask<String?, Void?, Bitmap?>() {
        /**
         * A malformed URL or an I/O failure is logged and returns null, and a stream that
         * BitmapFactory cannot decode also gives null.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val url: URL = URL(imageUrl)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                try {
                    bitmap = BitmapFactory.decodeStream(input)
                } finally {
                    input.close()
                    connection.disconnect()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }


            return bitmap
        }

        /**
         * AsyncTask calls this on the main thread, so the listener can post notifications
         * directly.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            downloadListener.onBitmapLoaded(bitmap)
        }

    }

    /**
     * Receives the downloaded bitmap, or null when the download or decoding did not produce one.
     */
    interface BitmapListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

}
