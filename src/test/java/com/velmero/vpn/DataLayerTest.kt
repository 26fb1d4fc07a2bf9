/*
 * Checks the server-list path: the first launch loads countries in backend order, selects the
 * default city and saves the answer; a second launch with the backend stopped restores the chosen
 * city; and an unreachable backend sets hasError, triggers two onRetry calls and ends the version
 * loading.
 */
package com.velmero.vpn

import app.ui.main.MainNavigator
import com.velmero.vpn.utility.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.lang.reflect.Proxy
import java.net.ServerSocket

class DataLayerTest : AppTest() {
    @Test
    fun startLoadsTheServerListAndSelectsTheDefaultCity() {
        val activity = launchMain()
        val viewModel = activity.viewModel!!
        assertEquals(listOf("Germany", "Netherlands", "United States"), viewModel.countries.map { it.country?.name })
        assertEquals("de-fra", viewModel.selectedCity.get()?.id)
        assertTrue(Prefs.getString("ListServers", "").contains("Amsterdam"))
        idleUntil { text(activity, R.id.tvIp) == "Frankfurt/Germany" }
    }

    @Test
    fun restartRestoresTheSavedServer() {
        val first = launchMain()
        // Picks the first city of the second country, nl-ams as the next launch expects.
        first.viewModel!!.selectServer(first.viewModel!!.countries[1].cities!![0])
        // With the backend stopped, the second launch must restore the city from what was saved.
        backend.stop()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("nl-ams", second.viewModel!!.selectedCity.get()?.id)
        idleUntil { text(second, R.id.tvIp) == "Amsterdam/Netherlands" }
    }

    @Test
    fun serverDownMarksTheErrorAndAsksTheViewToRetry() {
        // Reserves a free port and closes it once the activity is built, so connections to it
        // fail.
        val silent = ServerSocket(0)
        System.setProperty("api.base.url", "http://127.0.0.1:${silent.localPort}/")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel!!
        val calls = mutableListOf<String>()
        // A dynamic proxy records each navigator call by name and forwards it to the activity.
        viewModel.view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainNavigator::class.java)) { _, method, args ->
            calls += method.name
            method.invoke(activity, *(args ?: emptyArray()))
        } as MainNavigator
        silent.close()
        idleUntil { viewModel.hasError.get() == true && calls.count { it == "onRetry" } == 2 }
        assertEquals(false, viewModel.isVersionLoading.get())
    }
}
