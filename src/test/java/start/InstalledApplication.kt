package start

import android.content.pm.Signature
import com.minotix.citizen.base.BaseApplication
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device installs it: its package carries a signing certificate, which Robolectric's
 * package manager leaves out (BaseApplication and the OTP request hash it).
 */
class InstalledApplication : BaseApplication() {
    override fun onCreate() {
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("3082016a30820113a003020102".repeat(4)))
        // A new process holds no Picasso yet; the app sets its own.
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
