package app.dialog

import android.content.Intent
import android.util.Log
import com.velmero.vpn.MainActivity
import com.velmero.vpn.activity.AddMobActivity
import g.g.b.b.a.c
import g.g.b.b.a.m_2
import java.util.HashMap

class DisconnectAdListener(private val activity: MainActivity, private val addId: String) : c() {
    override fun e() {
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "close"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }

    /**
     * On failure this only logs; no activity is started.
     */
    override fun t(loadAdError: m_2) {
        Log.e("tessttDis", loadAdError.toString())
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "failed"
        map["message"] = loadAdError.b
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }

    /**
     * Opens AddMobActivity with isConnect false. Unlike the connect listener, no progress dialog
     * is dismissed here.
     */
    override fun z() {
        Log.e("tessttDis", "onAdLoaded")
        activity.startActivity(
            Intent(activity, AddMobActivity::class.java)
                .putExtra("isConnect", false))
        val map: MutableMap<String, String> = HashMap()
        map["status"] = "show"
        map["add_id"] = addId
        activity.logAdEvent("show_ad_disConnect", null, map)
    }
}
