package com.velmero.vpn

import android.widget.TextView
import com.velmero.vpn.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

class StartTest : AppTest() {
    @Test
    fun launcherShowsTheMainScreenBeforeAnyAnswer() {
        ServerSocket(0).use { silent ->
            System.setProperty("api.base.url", "http://127.0.0.1:${silent.localPort}/")
            val launch = RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            assertTrue(activity.application is BaseApplication)
            fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
            assertEquals("Please wait...", text(R.id.tvServerAddress))
            assertEquals("Please wait...", text(R.id.tvIp))
            assertEquals("00:00:00", text(R.id.tvDuration))
            assertEquals("0 B", text(R.id.tvByteIn))
            assertEquals("You are disconnected", text(R.id.tvConnected))
        }
    }
}
