/*
 * Stops the VPN when the disconnect dialog is confirmed, then, if ads are on, logs a request event
 * and loads an interstitial. DisconnectAdListener handles how that load turns out. The shared
 * "adState" preference is set to "show" first and switched to "none" once the ad is requested.
 */
package app.dialog

import android.content.DialogInterface
import com.velmero.vpn.MainActivity
import com.velmero.vpn.base.BaseApplication
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.velmero.vpn.utility.Prefs
import java.util.HashMap

class AdDisconnectClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Prefs.save("adState", "show")
        activity.stopVpn()

        handleDisconnectAd()
    }

    private fun handleDisconnectAd() {
        // showAd is compared with true, so a null value counts as ads off.
        if (activity.showAd == true && Prefs.getString("adState", "") == "show") {
            Prefs.save("adState", "none")
            val addId = Prefs.getString("adIdDisConnect", "")
            val map: MutableMap<String, String> = HashMap()
            map["status"] = "requested"
            map["add_id"] = addId
            activity.logAdEvent("show_ad_disConnect", null, map)

            // The ad is kept in BaseApplication.disconnectAd rather than in a local, so it stays
            // referenced while it loads.
            BaseApplication.disconnectAd = InterstitialAd(activity)
            BaseApplication.disconnectAd?.adUnitId = addId
            val adRequest: AdRequest = AdRequest.Builder().build()
            BaseApplication.disconnectAd?.loadAd(adRequest)
            BaseApplication.disconnectAd?.adListener = DisconnectAdListener(activity, addId)
        }
    }
}
