/*
 * Maps a service status to one MainNavigator callback; an empty status counts as disconnected, and
 * any other unlisted status does nothing.
 */
package app.ui.base

import app.ui.main.MainNavigator

/**
 * Shows a VPN service state on the screen, as MainActivity.onResume does.
 */
object ConnectionStatusHandler {
    fun handleStatus(status: String, navigator: MainNavigator) {
        when (status) {
            "CONNECTED" -> navigator.onConnected()
            "DISCONNECTED", "" -> navigator.onDisconnected()
            "USERPAUSE" -> navigator.onPaused()
        }
    }
}
