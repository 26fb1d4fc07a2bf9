package app.activity.callback

import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.base.BaseApplication
import g.g.b.b.a.c
import g.g.b.b.a.m_2

class AddMobSecondAdCallback(val activity: AddMobActivity) : c() {
    override fun z() {

    }

    /**
     * Unlike e, this leaves disconnectAd set and only closes the activity.
     */
    override fun t(loadAdError: m_2) {
        activity.finish()
    }

    override fun e() {
        BaseApplication.disconnectAd = null
        activity.finish()

    }
}
