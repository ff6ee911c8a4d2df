/*
 * Application entry point. It checks Play services, builds the Dagger component and injects
 * itself, installs a Picasso singleton from RetrofitFactory, applies the saved language and stores
 * the first app signature hash. It is also the activity injector source and returns the injected
 * DispatchingAndroidInjector. The order in onCreate matters because the later steps read fields
 * that only injection fills.
 */
package com.minotix.citizen.base

import android.app.Activity
import android.app.Application
import android.util.Log
import app.di.DaggerAppComponent
import app.prefs.PrefKey
import app.signature.AppSignatureHelper
import com.minotix.citizen.data.prefs.PreferenceManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import db.Language
import dagger.android.HasActivityInjector
import javax.inject.Inject
import notifications.AppUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.squareup.picasso.Picasso
import network.RetrofitFactory

open class BaseApplication : Application(), HasActivityInjector {
    @Inject
    lateinit var preferenceManager: PreferenceManager
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    private var language: String? = null
    @Inject
    lateinit var preferences: PreferenceManager
    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    public override fun onCreate() {
        super.onCreate()
        this.checkPlayServices()
        // Fills the lateinit preference fields; applyLanguage and saveSigningKey would throw
        // UninitializedPropertyAccessException if they ran before this.
        injectComponent()
        // Picasso accepts one singleton instance per process and throws if a second is set.
        Picasso.setSingletonInstance(RetrofitFactory.picasso(this))
        applyLanguage()
        saveSigningKey()
    }

    private val appId = "YOUR_APP_ID"
    private val TAG = BaseApplication::class.java.simpleName;

    /**
     * Only logs whether Google Play services reports SUCCESS; the check never stops startup.
     */
    private fun checkPlayServices(): Int {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        return if (status != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Error")
        } else {
            Log.e(TAG, "Google play services updated")
        }
    }

    private fun injectComponent() {
        DaggerAppComponent.builder()
            .setApplication(this)
            .build()
            .inject(this)
    }

    private fun applyLanguage() {
        language = preferences.getStringWithDefault(PrefKey.APP_LANGUAGE.name, Language.BENGALI.name)
        if (language == Language.BENGALI.name) {
            AppUtils.instance.setAppLanguage(this, Language.BENGALI)
        } else if (language == Language.ENGLISH.name) {
            AppUtils.instance.setAppLanguage(this, Language.ENGLISH)
        }
    }

    private fun saveSigningKey() {
        val hashHelper = AppSignatureHelper(this)
        // Stored under the app_signing_key preference, using the first hash the helper returns.
        preferenceManager.putString("app_signing_key", hashHelper.signatureHashes[0])
    }

}
