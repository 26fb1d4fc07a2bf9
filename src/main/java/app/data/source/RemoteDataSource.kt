/*
 * Provides a ServerDataSource wrapping whatever client the injected provider returns, building a
 * new one on every get.
 */
package app.data.source

import app.api.RetroClient
import javax.inject.Provider

class RemoteDataSource(private val retroClientProvider: Provider<RetroClient>) : Provider<ServerDataSource> {
    override fun get() = ServerDataSource(retroClientProvider.get())
}
