package app.dialog

import android.util.Log
import com.velmero.vpn.MainActivity
import g.g.b.b.a.c
import g.g.b.b.a.m_2
import java.util.HashMap

class ConnectAdListener(private val activity: MainActivity, private val addId: String) : c() {
    override fun e() {
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "close"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_connect", null, map)
    }

    /**
     * Dismisses the progress dialog so it does not stay open after a failure.
     */
    override fun t(loadAdError: m_2) {
        activity.progressDialog?.dismiss()
        Log.e("tesstt", loadAdError.toString())
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "failed"
        map["message"] = loadAdError.b
        // Each event logged here carries the ad id this listener was built with.
        map["add_id"] = addId
        activity.logAdEvent("show_ad_connect", null, map)
    }

    override fun z() {
        activity.progressDialog?.dismiss()
    }
}
