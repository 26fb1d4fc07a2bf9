/*
 * Ad listener that clears the stored disconnect ad in BaseApplication and finishes the given
 * activity when the ad fails to load or is closed; a successful load changes nothing.
 */
package app.activity.callback

import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.base.BaseApplication
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AddMobSecondAdCallback(val activity: AddMobActivity) : AdListener() {
    /**
     * The activity stays open here until the ad is closed or fails.
     */
    override fun onAdLoaded() {

    }

    /**
     * Like onAdClosed, this drops the stored disconnect ad and closes the activity.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BaseApplication.disconnectAd = null
        activity.finish()
    }

    override fun onAdClosed() {
        BaseApplication.disconnectAd = null
        activity.finish()

    }
}
