package com.velmero.vpn

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.RemoteException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.velmero.vpn.utility.Prefs
import com.velmero.vpn.webServices.model.country.City
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File

class VpnTest : AppTest() {
    private val config = "client\nremote de-fra.vpn.test 1194\n"

    private fun color(activity: MainActivity) =
        (activity.viewModel!!.flagDrawable.get() as GradientDrawable).color!!.defaultColor

    @Test
    fun configShowsConnectingThenTheConnectedBroadcastShowsTheServer() {
        val activity = launchMain()
        activity.connectWithCredentials(config, "", "")
        assertEquals("Connecting", activity.viewModel!!.serverAddress.get())
        assertEquals(activity.getColor(R.color.state_connecting), color(activity))
        idleUntil { text(activity, R.id.tvConnected) == "You are connected" }
        assertEquals("IP: de-fra.vpn.test", activity.viewModel!!.ipLabel.get())
        assertEquals(activity.getColor(R.color.state_connected), color(activity))
    }

    @Test
    fun connectButtonFetchesTheSelectedCitysConfig() {
        val activity = launchMain()
        connect(activity)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertEquals("IP: de-fra.vpn.test", activity.viewModel!!.ipLabel.get())
    }

    @Test
    fun connectWithoutNetworkOnlyWarns() {
        val activity = launchMain()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.binding!!.lottieAction.performClick()
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun vpnPermissionIsAskedAndItsAnswerHandled() {
        val activity = launchMain()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        activity.binding!!.lottieAction.performClick()
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, prompt.requestCode)
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Permission Deny", ShadowToast.getTextOfLatestToast())
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        idleUntil { OpenVPNService.getStatus() == "CONNECTED" }
    }

    @Test
    fun connectWithoutACityDoesNothing() {
        backend.stop()
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding!!.lottieAction.performClick()
        assertNull(activity.viewModel!!.selectedCity.get())
        assertEquals("Disconnected", activity.viewModel!!.serverAddress.get())
    }

    @Test
    fun emptyOrUnknownConfigIsReportedAsAFailure() {
        backend.configs["de-fra"] = ""
        val activity = launchMain()
        activity.binding!!.lottieAction.performClick()
        idleUntil { activity.viewModel!!.hasError.get() == true }
        assertNull(i.a.a.e.l_2.j)
        activity.viewModel!!.hasError.set(false)
        activity.viewModel!!.selectServer(City().apply { id = "nowhere"; name = "Nowhere" })
        activity.binding!!.lottieAction.performClick()
        idleUntil { activity.viewModel!!.hasError.get() == true }
        assertNull(i.a.a.e.l_2.j)
    }

    @Test
    fun connectWithCredentialsRejectsBadConfigs() {
        val activity = launchMain()
        for (bad in listOf("", "client\n<ca>\nnever closed\n", "client\ndev tun\n")) {
            assertThrows(RemoteException::class.java) { activity.connectWithCredentials(bad, "", "") }
            assertNull(i.a.a.e.l_2.j)
        }
    }

    @Test
    fun disconnectAsksFirstAndYesStopsTheTunnel() {
        backend.settings.addProperty("showAd", false)
        val activity = launchMain()
        connect(activity)
        activity.binding!!.lottieAction.performClick()
        click(dialog("Yes"), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        activity.binding!!.lottieAction.performClick()
        click(dialog("Yes"), DialogInterface.BUTTON_POSITIVE)
        assertNull(i.a.a.e.l_2.j)
        idleUntil { text(activity, R.id.tvConnected) == "You are disconnected" }
    }

    @Test
    fun choosingAnotherServerWhileConnectedSwitchesAfterConfirming() {
        val activity = launchMain()
        connect(activity)
        activity.binding!!.ivAction.performClick()
        val list = shadowOf(activity).nextStartedActivityForResult
        val amsterdam = activity.viewModel!!.countries[1].cities!![0]
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, Intent().putExtra("result", Gson().toJson(amsterdam)))
        click(dialog("Yes"), DialogInterface.BUTTON_POSITIVE)
        assertTrue(Prefs.getString("selectedServer", "").contains("nl-ams"))
        idleUntil { activity.viewModel!!.ipLabel.get() == "IP: nl-ams.vpn.test" }
        assertEquals("CONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun broadcastsUpdateStatsPauseAndEnforceTheDisconnectLimit() {
        backend.settings.addProperty("disconnectStatus", true)
        val activity = launchMain()
        val viewModel = activity.viewModel!!
        idleUntil { Prefs.getSharedPreferences().getBoolean("disconnectStatus", false) }
        connect(activity)
        val broadcasts = LocalBroadcastManager.getInstance(activity)
        broadcasts.sendBroadcast(Intent("connectionState").putExtra("duration", "00:01:02").putExtra("byteIn", "5 kB").putExtra("byteOut", "7 kB"))
        idleUntil { text(activity, R.id.tvByteIn) == "5 kB" }
        assertEquals("00:01:02", text(activity, R.id.tvDuration))
        assertEquals("7 kB", text(activity, R.id.tvByteOut))
        assertEquals(true, viewModel.isIdle.get())
        broadcasts.sendBroadcast(Intent("connectionState").putExtra("state", "USERPAUSE"))
        idleUntil { viewModel.serverAddress.get() == "Paused" }
        assertFalse(i.a.a.e.l_2.j == null)
        broadcasts.sendBroadcast(Intent("connectionState").putExtra("time", 4102444800000L))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(i.a.a.e.l_2.j == null)
        broadcasts.sendBroadcast(Intent("connectionState").putExtra("time", 4102444800001L))
        idleUntil { i.a.a.e.l_2.j == null }
    }

    @Test
    fun aResumedScreenHandlesEachBroadcastOnceAndADestroyedOneNone() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.viewModel!!.selectedCity.get() != null }
        fun connectedEventsAfterABroadcast(): Int {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("connectionState").putExtra("state", "CONNECTED"))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return ShadowLog.getLogsForTag("AppEvent").count { it.msg.startsWith("Connected ") }
        }
        controller.pause().resume()
        assertEquals(1, connectedEventsAfterABroadcast())
        controller.pause().stop().destroy()
        assertEquals(1, connectedEventsAfterABroadcast())
    }

    @Test
    fun logWriterRecordsStatusLinesInTheCacheDirectory() {
        val activity = launchMain()
        val log = File(activity.cacheDir, "vpnlog.txt")
        idleUntil { log.exists() }
        connect(activity)
        idleUntil { log.readText().contains("CONNECTED de-fra.vpn.test") }
    }
}
