package gb

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector

/** Has the injector for its fragments (dagger-android-support 2.22.1 is built on the old support Fragment). */
interface b_2 {
    fun J(): AndroidInjector<Fragment>
}
