/*
 * Hands the application context to the Mobile Ads SDK, passing no completion listener.
 */
package app.dialog

import android.app.Application
import com.google.android.gms.ads.MobileAds

/**
 * Initialises the ads SDK once, when the application starts.
 */
fun initialize(application: Application) {
    MobileAds.initialize(application)
}
