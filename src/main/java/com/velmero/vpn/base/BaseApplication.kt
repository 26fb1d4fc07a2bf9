/*
 * Application entry point that sets up process-wide state in onCreate. It keeps the application
 * context, runs initialize, builds AppComponent and injects itself, then points Prefs at a private
 * preferences file. Its companion also holds the two interstitial ads that AddMobActivity shows.
 */
package com.velmero.vpn.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import app.dialog.initialize
import app.di.AppComponent
import app.network.NetworkModule
import app.network.RepositoryModule
import com.velmero.vpn.utility.Prefs
import com.google.android.gms.ads.InterstitialAd
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class   BaseApplication : Application(),  HasActivityInjector, LifecycleObserver {


    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>



    companion object{
        // Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
        lateinit var context: Context
        var connectAd: InterstitialAd? = null
        var disconnectAd: InterstitialAd? = null
    }

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector



    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        initialize(this)
        AppComponent(
            NetworkModule(),
            RepositoryModule(),
            this, null
        ).injectApplication(this)

        val name = packageName
        // The file is named after the package, as "<package>_preferences", and both sides of the
        // check use packageName.
        Prefs.setSharedPreferences(
            getSharedPreferences(
                "${if (TextUtils.isEmpty(name)) this@BaseApplication.packageName else name}_preferences",
                android.content.Context.MODE_PRIVATE
            )
        )
    }


}
