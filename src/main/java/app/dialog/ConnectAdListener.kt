/*
 * Reports what happens to a connect interstitial. Each outcome is logged under "show_ad_connect"
 * with a status map tagged with the ad unit id, and both load results dismiss the activity's
 * progress dialog.
 */
package app.dialog

import android.util.Log
import com.velmero.vpn.MainActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.HashMap

class ConnectAdListener(private val activity: MainActivity, private val addId: String) : AdListener() {
    override fun onAdClosed() {
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "close"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_connect", null, map)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The dialog is dismissed on failure as well as on load, so it does not stay up after a
        // failed request.
        activity.progressDialog?.dismiss()
        Log.e("tesstt", loadAdError.toString())
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "failed"
        map["message"] = loadAdError.message
        map["add_id"] = addId
        activity.logAdEvent("show_ad_connect", null, map)
    }

    override fun onAdLoaded() {
        activity.progressDialog?.dismiss()
    }
}
