// Stand-in for Google Play services' fused location client, which needs Google Play services on the
// device. It hands on to android.location.LocationManager, so a device, an emulator or Robolectric's
// shadow sets the fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            // Takes the newer of the GPS and network last fixes and completes at once, where Play
            // services supplies its own fused fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return Tasks.forResult(best);
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
            }
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
    }
}
