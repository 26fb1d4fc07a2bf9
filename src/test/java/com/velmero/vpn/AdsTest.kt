/*
 * Tests the ad flow against BackendServer: the main-screen banner appears only while the backend's
 * showAd setting is on; the connect and disconnect interstitials are loaded into BaseApplication
 * and shown by AddMobActivity, which empties the ad slot and finishes; an unloaded ad makes that
 * screen finish at once; and empty ad unit ids leave the ads unloaded so no ad screen starts.
 */
package com.velmero.vpn

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdsTest : AppTest() {
    /**
     * Waits until the activity has set showAd, then reports whether the banner container received
     * a child view.
     */
    private fun adsShown(activity: MainActivity): Boolean {
        idleUntil { activity.showAd != null }
        return activity.findViewById<android.widget.FrameLayout>(R.id.flAdView).childCount > 0
    }

    @Test
    fun bannerIsAddedAndLoadedOnlyWhenAdsAreOn() {
        val activity = launchMain()
        assertTrue(adsShown(activity))
        val banner = activity.findViewById<android.widget.FrameLayout>(R.id.flAdView).getChildAt(0) as AdView
        assertEquals("banner-main", banner.adUnitId)
        assertEquals(AdSize.BANNER, banner.adSize)
        // Waits for the banner's load to complete before changing the setting.
        idleUntil { banner.loaded }
        backend.settings.addProperty("showAd", false)
        // A new launch reads the changed setting, so its container stays empty.
        assertFalse(adsShown(launchMain()))
    }

    @Test
    fun connectAdIsRequestedWhileWaitingAndShownOnceConnected() {
        val activity = launchMain()
        // The connect ad loads during startup; by then the wait dialog has been shown and closed
        // again.
        idleUntil { BaseApplication.connectAd?.isLoaded == true }
        val wait = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        assertEquals("Please wait...", shadowOf(wait).message)
        assertFalse(wait.isShowing)
        assertEquals("interstitial-connect", BaseApplication.connectAd!!.adUnitId)
        connect(activity)
        // Connecting starts AddMobActivity with isConnect true rather than showing the ad in
        // place.
        val adScreen = shadowOf(activity).nextStartedActivity
        assertEquals(AddMobActivity::class.java.name, adScreen.component!!.className)
        assertTrue(adScreen.getBooleanExtra("isConnect", false))
        // Kept before the ad screen runs, because showing it sets BaseApplication.connectAd to
        // null.
        val ad = BaseApplication.connectAd!!
        val shown = Robolectric.buildActivity(AddMobActivity::class.java, adScreen).setup().get()
        assertTrue(ad.shown)
        assertNull(BaseApplication.connectAd)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun adScreenWithAnAdNotLoadedFinishesAtOnce() {
        val activity = launchMain()
        // An interstitial that is never loaded, so AddMobActivity has nothing to show.
        BaseApplication.connectAd = InterstitialAd(activity).apply { adUnitId = "interstitial-connect" }
        val shown = Robolectric.buildActivity(AddMobActivity::class.java, Intent().putExtra("isConnect", true)).setup().get()
        assertNull(BaseApplication.connectAd)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun disconnectAdIsShownAfterYesOnTheDisconnectDialog() {
        val activity = launchMain()
        connect(activity)
        // Drops the ad screen started by connecting, so the next read finds only the disconnect
        // one.
        shadowOf(activity).clearNextStartedActivities()
        activity.binding!!.lottieAction.performClick()
        click(dialog("Yes"), DialogInterface.BUTTON_POSITIVE)
        assertEquals("DISCONNECTED", de.blinkt.openvpn.core.OpenVPNService.getStatus())
        assertEquals("interstitial-disconnect", BaseApplication.disconnectAd!!.adUnitId)
        idleUntil { BaseApplication.disconnectAd!!.isLoaded }
        val adScreen = shadowOf(activity).nextStartedActivity
        // The default is true, so false proves the extra was set to false.
        assertFalse(adScreen.getBooleanExtra("isConnect", true))
        val shown = Robolectric.buildActivity(AddMobActivity::class.java, adScreen).setup().get()
        assertNull(BaseApplication.disconnectAd)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun emptyAdUnitIdsTakeTheFailurePaths() {
        // Empty unit ids make both ad loads fail.
        backend.settings.addProperty("adMobId", "")
        backend.settings.addProperty("disconnectAdId", "")
        val activity = launchMain()
        // Waits for the connect ad to exist and the wait dialog to be closed before checking that
        // the ad did not load.
        idleUntil { BaseApplication.connectAd != null && activity.progressDialog?.isShowing == false }
        assertFalse(BaseApplication.connectAd!!.isLoaded)
        connect(activity)
        shadowOf(activity).clearNextStartedActivities()
        activity.binding!!.lottieAction.performClick()
        click(dialog("Yes"), DialogInterface.BUTTON_POSITIVE)
        assertFalse(BaseApplication.disconnectAd!!.isLoaded)
        // With the disconnect ad unloaded, disconnecting starts no ad screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
