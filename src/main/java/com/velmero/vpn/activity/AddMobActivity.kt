/*
 * Shows one of two interstitial ads held in BaseApplication's companion, picked by the boolean
 * "isConnect" intent extra, and closes itself when there is nothing to show. onCreate attaches a
 * listener to the chosen ad, then shows it if it has loaded and finishes otherwise. onResume
 * finishes once that same shared slot has become null, so whatever clears the slot also ends this
 * screen when it comes back to the front.
 */
package com.velmero.vpn.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.activity.callback.AddMobFirstAdCallback
import app.activity.callback.AddMobSecondAdCallback
import com.velmero.vpn.R
import com.velmero.vpn.base.BaseApplication

class AddMobActivity : AppCompatActivity() {

    private var isConnect: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_mob)
        // A missing extra reads as false, which picks the disconnect ad.
        isConnect = intent.getBooleanExtra("isConnect",false)
        if (isConnect == true) {
            BaseApplication.connectAd?.adListener = AddMobFirstAdCallback(this)
        } else {
            BaseApplication.disconnectAd?.adListener = AddMobSecondAdCallback(this)
        }
        if (isConnect == true) {
            // Both paths inside run return Unit, so the elvis branch below runs only when
            // connectAd is null.
            BaseApplication.connectAd?.run {
                if (isLoaded) {
                    BaseApplication.connectAd?.show()
                } else {
                    BaseApplication.connectAd = null
                    finish()
                }
            } ?: also {
                BaseApplication.connectAd = null
                finish()
            }
        } else {
            BaseApplication.disconnectAd?.run {
                if (isLoaded) {
                    BaseApplication.disconnectAd?.show()
                 } else {
                    finish()
                }
            } ?: also {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isConnect == true) {
            if (BaseApplication.connectAd == null) {
                finish()
            }
        } else {
            if (BaseApplication.disconnectAd == null) {
                finish()
            }
        }
    }
}
