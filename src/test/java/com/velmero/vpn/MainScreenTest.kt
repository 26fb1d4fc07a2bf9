/*
 * Tests the main screen: the rate dialog counted across launches, soft and forced update dialogs
 * driven by the backend's version settings, the exit-only dialog for a failed version answer,
 * saving ad ids and the disconnect limit, the bound views' intents, the state shown after resume,
 * and that only one connectivity check runs per two-second interval however often the activity
 * restarts or is recreated.
 */
package com.velmero.vpn

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui.base.ConnectionStatusHandler
import com.velmero.vpn.activity.ServerListActivity
import com.velmero.vpn.utility.Prefs
import com.velmero.vpn.webServices.model.version.response.VersionResponse
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

class MainScreenTest : AppTest() {
    /**
     * Read through Prefs, so it is the same store the app uses.
     */
    private val prefs get() = Prefs.getSharedPreferences()

    /**
     * Builds MainActivity without waiting for the server list, unlike launchMain.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun rateDialogShowsOnTheTenthCountAndRateOpensTheStore() {
        // commit writes at once, so the launch reads 9.
        prefs.edit().putInt("rateCount", 9).commit()
        launch()
        assertEquals(10, prefs.getInt("rateCount", 0))
        // A launch starting at 9 only raises the count to 10; the launch that finds 10 shows the
        // dialog, as in the next test.
        assertFalse(hasDialog("Rate"))
        val activity = launch()
        click(dialog("Rate"), DialogInterface.BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("isRate", false))
        // Rate also stores isRate and opens the store page.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.velmero.vpn", store.dataString)
    }

    @Test
    fun rateDialogExitWritesMinusFive() {
        prefs.edit().putInt("rateCount", 10).commit()
        launch()
        // The negative button is the dialog's Exit choice.
        click(dialog("Rate"), DialogInterface.BUTTON_NEGATIVE)
        assertEquals(-5, prefs.getInt("rateCount", 0))
    }

    @Test
    fun softUpdateDialogCanBeDismissedOrOpensTheStore() {
        // A latestVersion above the app's version brings the cancelable soft update dialog.
        backend.settings.addProperty("latestVersion", 30)
        launch()
        idleUntil { hasDialog("Yes") }
        assertTrue(shadowOf(dialog("Yes")).isCancelable)
        // The version answer has been handled by the time the dialog shows, so the connect ad id
        // is saved.
        assertEquals("interstitial-connect", Prefs.getString("adId", ""))
        click(dialog("Yes"), DialogInterface.BUTTON_NEGATIVE)
        assertFalse(hasDialog("Yes"))
        // A fresh launch asks for the version again and shows the dialog again.
        val activity = launch()
        idleUntil { hasDialog("Yes") }
        click(dialog("Yes"), DialogInterface.BUTTON_POSITIVE)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Opening the store also finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forceUpdateDialogCannotBeDismissed() {
        backend.settings.addProperty("minVersion", 30)
        launch()
        idleUntil { hasDialog("Yes") }
        assertFalse(shadowOf(dialog("Yes")).isCancelable)
        // With no visible negative button, the forced dialog offers only Yes.
        assertEquals(View.GONE, dialog("Yes").getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun failedVersionAnswerOffersOnlyExit() {
        val activity = launchMain()
        // Called directly with a failed answer, without the backend.
        activity.onVersionLoaded(VersionResponse().apply { sucess = false })
        click(dialog("Exit"), DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun versionAnswerSavesAdIdsAndTheDisconnectLimit() {
        backend.settings.addProperty("disconnectStatus", true)
        launchMain()
        // Waits on the disconnect ad id, saved from the same answer as the other values checked
        // below.
        idleUntil { Prefs.getString("adIdDisConnect", "") != "" }
        assertEquals("interstitial-connect", Prefs.getString("adId", ""))
        assertEquals("interstitial-disconnect", Prefs.getString("adIdDisConnect", ""))
        assertTrue(prefs.getBoolean("disconnectStatus", false))
        assertEquals(4102444800000L, prefs.getLong("disconnectTime", 0))
    }

    @Test
    fun boundViewsShareOpenTelegramListServersAndConnect() {
        val activity = launchMain()
        val binding = activity.binding!!
        val shadow = shadowOf(activity)
        // The download icon shares the app's store link through a chooser wrapping an ACTION_SEND
        // intent.
        binding.ivMenuDownload.performClick()
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.velmero.vpn"))
        binding.ivFlower.performClick()
        assertEquals("https://telegram.me/example_channel", shadow.nextStartedActivity.dataString)
        // Both views open the server list for result with request code 100, passing the servers as
        // a string extra.
        for (view in listOf(binding.ivAction, binding.tvAction)) {
            view.performClick()
            val list = shadow.nextStartedActivityForResult
            assertEquals(100, list.requestCode)
            assertEquals(ServerListActivity::class.java.name, list.intent.component!!.className)
            assertTrue(list.intent.getStringExtra("servers")!!.contains("Frankfurt"))
        }
        binding.lottieAction.performClick()
        // Tapping connect first requests a config, shown in this label.
        assertEquals("Getting config...", activity.viewModel!!.serverAddress.get())
    }

    @Test
    fun resumeShowsTheServiceState() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = activity.viewModel!!
        idleUntil { viewModel.selectedCity.get() != null }
        // The flag background's colour follows the connection state.
        fun color() = (viewModel.flagDrawable.get() as GradientDrawable).color!!.defaultColor
        assertEquals("You are disconnected", text(activity, R.id.tvConnected))
        assertEquals("IP: ---", viewModel.ipLabel.get())
        assertEquals(activity.getColor(R.color.state_disconnected), color())
        connect(activity)
        controller.pause()
        // The label is blanked so the next assertion proves onResume wrote it again.
        activity.findViewById<android.widget.TextView>(R.id.tvConnected).text = ""
        controller.resume()
        assertEquals("You are connected", text(activity, R.id.tvConnected))
        assertEquals(activity.getColor(R.color.state_connected), color())
        // Called directly with the activity as navigator, without a service state change.
        ConnectionStatusHandler.handleStatus("USERPAUSE", activity)
        assertEquals("You are paused", text(activity, R.id.tvConnected))
        assertEquals("Paused", viewModel.serverAddress.get())
    }

    @Test
    fun oneConnectivityWatchRunsAfterRestartsAndRecreation() {
        val io = TestScheduler()
        val testThread = Thread.currentThread()
        var checks = 0
        // Saved for the finally block, as the default ProxySelector is JVM-wide and would stay
        // replaced for later tests.
        val defaultSelector = ProxySelector.getDefault()
        val backendAddress = InetSocketAddress("127.0.0.1", URI(backend.url()).port)
        // Connectivity checks go to the backend stand-in, which answers them with 404; those run
        // on this thread by the test scheduler are counted.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> {
                // Requests to the backend itself go direct, so only outside hosts reach the
                // counter.
                if (uri.host == "127.0.0.1") return listOf(Proxy.NO_PROXY)
                if (Thread.currentThread() == testThread) checks++
                return listOf(Proxy(Proxy.Type.HTTP, backendAddress))
            }

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        // Schedulers.io() work now runs only when the test triggers or advances this
        // TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val viewModel = controller.get().viewModel
            // Runs anything already due first, then counts only the checks fired while time
            // advances two seconds.
            fun checksInOneInterval(): Int {
                io.triggerActions()
                val before = checks
                io.advanceTimeBy(2, TimeUnit.SECONDS)
                return checks - before
            }
            // Two stop-start cycles must not add watches: one check per interval is expected.
            controller.pause().stop().start().resume()
            controller.pause().stop().start().resume()
            assertEquals(1, checksInOneInterval())
            // Recreation keeps the same view model, and its watch stays single.
            controller.recreate()
            assertSame(viewModel, controller.get().viewModel)
            assertEquals(1, checksInOneInterval())
        } finally {
            // Restores RxJava's default schedulers and the proxy selector even when an assertion
            // fails.
            RxJavaPlugins.reset()
            ProxySelector.setDefault(defaultSelector)
        }
    }
}
