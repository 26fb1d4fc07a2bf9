/*
 * Tracks the disconnect interstitial through loading. A successful load opens AddMobActivity and
 * logs "show". Failure and close log "failed" and "close", all under "show_ad_disConnect" and
 * tagged with the ad unit id.
 */
package app.dialog

import android.content.Intent
import android.util.Log
import com.velmero.vpn.MainActivity
import com.velmero.vpn.activity.AddMobActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.HashMap

class DisconnectAdListener(private val activity: MainActivity, private val addId: String) : AdListener() {
    override fun onAdClosed() {
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "close"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("tessttDis", loadAdError.toString())
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "failed"
        // The error message is stored as the "message" entry, so the logged failure carries its
        // reason.
        map["message"] = loadAdError.message
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }

    override fun onAdLoaded() {
        Log.e("tessttDis", "onAdLoaded")
        // The ad is not shown from this listener; the activity that opens receives isConnect set
        // to false.
        activity.startActivity(
            Intent(activity, AddMobActivity::class.java)
                .putExtra("isConnect", false))
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "show"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }
}
