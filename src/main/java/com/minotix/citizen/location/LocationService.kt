/*
 * Runs a LocationTracker for as long as this started service lives: it is built on creation, asked
 * for updates on every start command, and stopped and cleared on destruction.
 */
package com.minotix.citizen.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import location.LocationTracker

class LocationService : Service() {
    private var locationTracker: LocationTracker? = null
    override fun onCreate() {
        super.onCreate()
        locationTracker = LocationTracker(this)
    }

    override fun onDestroy() {
        if (locationTracker != null) {
            locationTracker!!.removeUpdates()
        }
        if (locationTracker != null) {
            locationTracker!!.clear()
        }
        locationTracker = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (locationTracker != null) {
            locationTracker!!.requestUpdates()
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // updates stop until it is started again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
