package app.activity.callback

import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.base.BaseApplication
import g.g.b.b.a.c
import g.g.b.b.a.m_2

class AddMobFirstAdCallback(val activity: AddMobActivity) : c() {
    override fun z() {
    }

    /**
     * Both overrides below drop the stored connect ad and close the activity; z does nothing.
     */
    override fun t(loadAdError: m_2) {
        BaseApplication.connectAd = null
        activity.finish()
    }

    override fun e() {
        BaseApplication.connectAd = null
        activity.finish()
    }
}
