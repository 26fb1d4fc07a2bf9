/*
 * A stateless singleton that returns a new ServerViewModel on every call.
 */
package app.ui.servers

import com.velmero.vpn.viewModels.servers.ServerViewModel
import javax.inject.Provider

object ServerViewModelProvider : Provider<ServerViewModel> {
    override fun get() = ServerViewModel()
}
