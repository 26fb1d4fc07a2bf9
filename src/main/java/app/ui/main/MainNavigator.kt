/*
 * The main screen's callbacks: ConnectionStatusHandler drives the three state methods, the API
 * consumers call onVersionLoaded and connectWithCredentials, and ConfigSuccessConsumer catches the
 * RemoteException the latter may throw.
 */
package app.ui.main

import android.os.RemoteException
import com.velmero.vpn.webServices.model.version.response.VersionResponse

/**
 * What MainViewModel and its consumers ask of the main screen.
 */
interface MainNavigator {
    fun onVersionLoaded(result: VersionResponse)

    fun onConnected()

    fun onDisconnected()

    fun onPaused()

    fun onConnectClick()

    fun onRetry()

    @Throws(RemoteException::class)
    fun connectWithCredentials(config: String, username: String, password: String)
}
