package app.activity.callback

import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.base.BaseApplication
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AddMobFirstAdCallback(val activity: AddMobActivity) : AdListener() {
    override fun onAdLoaded() {
    }

    /**
     * Both overrides below drop the stored connect ad and close the activity; onAdLoaded does
     * nothing.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BaseApplication.connectAd = null
        activity.finish()
    }

    override fun onAdClosed() {
        BaseApplication.connectAd = null
        activity.finish()
    }
}
