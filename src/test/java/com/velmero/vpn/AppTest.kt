/*
 * Base for the app tests: before each test it starts a new BackendServer on a free port, grants
 * VPN permission and resets the local broadcast manager; after each it clears the static ads and
 * stops the backend. Helpers pump the main looper until a condition holds, find and press dialog
 * buttons, read texts, launch MainActivity and connect.
 */
package com.velmero.vpn

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.BackendServer
import com.velmero.vpn.base.BaseApplication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/**
 * Starts the backend stand-in on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(0)
        // Set before any activity is built; a test may override it afterwards, as DataLayerTest
        // does for an unreachable address.
        System.setProperty("api.base.url", backend.url())
        // the VPN permission is granted unless a test says otherwise
        ShadowVpnService.setPrepareResult(null)
        // a fresh broadcast manager, so screens left by earlier tests receive no broadcasts
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopAll() {
        i.a.a.e.l_2.j?.a3()
        i.a.a.e.l_2.i_3?.destroy()
        i.a.a.e.r.i_3?.quit()
        // The ads live in static fields of BaseApplication, so without this the next test would
        // start with them.
        BaseApplication.connectAd = null
        BaseApplication.disconnectAd = null
        backend.stop()
    }

    /** Runs the main looper until [condition] holds. */
    fun idleUntil(condition: () -> Boolean) {
        // After ten seconds check throws IllegalStateException("timed out") instead of hanging;
        // each round runs queued main-looper work, then sleeps 10 ms so background threads can
        // progress.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The showing dialogs whose positive button says [positive]. */
    private fun dialogs(positive: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .filter { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE).text == positive }

    /**
     * Takes the most recently shown match; throws NoSuchElementException when none is showing.
     */
    fun dialog(positive: String): AlertDialog = dialogs(positive).last()

    /**
     * Unlike dialog, never throws, so it can assert absence.
     */
    fun hasDialog(positive: String) = dialogs(positive).isNotEmpty()

    /** Presses a dialog button and lets its listener run. */
    fun click(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps the connect button and waits for the tunnel. */
    fun connect(activity: MainActivity) {
        activity.binding!!.lottieAction.performClick()
        // Waits until the view model's serverAddress label reads Connected.
        idleUntil { activity.viewModel!!.serverAddress.get() == "Connected" }
    }

    /** Launches the main screen and waits for the backend's server list. */
    fun launchMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A non-null selectedCity means the list arrived and a city was chosen, by default or from
        // saved state.
        idleUntil { activity.viewModel!!.selectedCity.get() != null }
        return activity
    }
}
