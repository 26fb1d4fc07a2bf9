package com.velmero.vpn

import android.os.Looper
import backend.BackendServer
import com.velmero.vpn.base.BaseApplication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in on a free port for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(0)
        System.setProperty("api.base.url", backend.url())
    }

    @After
    fun stopAll() {
        i.a.a.e.l_2.j?.a3()
        i.a.a.e.l_2.i_3?.destroy()
        i.a.a.e.r.i_3?.quit()
        BaseApplication.connectAd = null
        BaseApplication.disconnectAd = null
        backend.stop()
    }

    /** Runs the main looper until [condition] holds. */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Launches the main screen and waits for the backend's server list. */
    fun launchMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.viewModel!!.selectedCity.get() != null }
        return activity
    }
}
