/*
 * Decides whether a runtime permission prompt is needed: only on Android M and later, and only
 * while the permission is still not granted.
 */
package notifications

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.minotix.citizen.data.prefs.PreferenceManager

class PermissionChecker(private val preferenceManager: PreferenceManager) {

    /**
     * Android M (API 23) is the first release where permissions are granted at run time rather
     * than at install.
     */
    fun isRuntimePermissionSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    // True when runtime permissions apply and the permission has not been granted yet
    fun shouldRequestPermission(context: Context, permission: String): Boolean {
        return isRuntimePermissionSupported() && ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }
}
