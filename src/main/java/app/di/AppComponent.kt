/*
 * Declares injection into BaseApplication, plus a Builder whose setApplication returns the Builder
 * for chaining before build.
 */
package app.di

import com.minotix.citizen.base.BaseApplication

/**
 * Component that injects [BaseApplication].
 */
interface AppComponent {

    fun inject(app: BaseApplication)

    interface Builder {

        fun build(): AppComponent

        fun setApplication(application: BaseApplication): Builder
    }
}
