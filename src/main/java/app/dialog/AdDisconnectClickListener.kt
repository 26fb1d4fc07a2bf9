package app.dialog

import android.content.DialogInterface
import com.velmero.vpn.MainActivity
import com.velmero.vpn.base.BaseApplication
import g.g.b.b.a.e_2
import g.g.b.b.a.l_2
import g.g.b.c.a
import java.util.HashMap

class AdDisconnectClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Set before stopping the VPN so the check below sees "show".
        a.z("adState", "show")
        activity.stopVpn()

        handleDisconnectAd()
    }

    private fun handleDisconnectAd() {
        // Reset to "none" before requesting, so the state allows only one request. A showAd that
        // is not true skips the ad.
        if (activity.showAd == true && a.p("adState", "") == "show") {
            a.z("adState", "none")
            val addId = a.p("adIdDisConnect", "")
            val map: MutableMap<String, String> = HashMap()
            map["status"] = "requested"
            map["add_id"] = addId
            activity.logAdEvent("show_ad_disConnect", null, map)

            // Replaces any previously stored disconnect ad.
            BaseApplication.disconnectAd = l_2(activity)
            BaseApplication.disconnectAd?.d(addId)
            val adRequest: e_2 = e_2(e_2.a())
            BaseApplication.disconnectAd?.b(adRequest)
            BaseApplication.disconnectAd?.c(DisconnectAdListener(activity, addId))
        }
    }
}
