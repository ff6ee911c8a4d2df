package notifications

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.minotix.citizen.data.prefs.PreferenceManager

class PermissionChecker(private val preferenceManager: PreferenceManager) {

    fun isRuntimePermissionSupported(): Boolean {
        // Runtime permissions start at API 23. Below that, permissions are granted at install, so
        // no request is needed.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    // Despite its name, true when the permission is still missing, as shouldRequestPermission:
    // every caller asks for it, or withholds the feature, when this is true.
    fun hasPermission(context: Context, permission: String) = shouldRequestPermission(context, permission)

    // True when runtime permissions apply and the permission has not been granted yet
    fun shouldRequestPermission(context: Context, permission: String): Boolean {
        return isRuntimePermissionSupported() && ContextCompat.checkSelfPermission(
            context,
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }
}
