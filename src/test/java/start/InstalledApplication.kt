package start

import android.content.pm.Signature
import com.minotix.citizen.base.BaseApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a device installs it: its package carries a signing certificate, which Robolectric's
 * package manager leaves out (BaseApplication and the OTP request hash it), and its manifest's
 * content providers run.
 */
class InstalledApplication : BaseApplication() {
    override fun onCreate() {
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).signatures =
            arrayOf(Signature("3082016a30820113a003020102".repeat(4)))
        super.onCreate()
        // Robolectric leaves the manifest's providers uncreated; Picasso finds its context through its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "$packageName.com.squareup.picasso")
    }
}
