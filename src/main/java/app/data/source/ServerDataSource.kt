/*
 * Implements ServerRepository by keeping the client passed to its constructor, with no further
 * logic.
 */
package app.data.source

import app.api.RetroClient
import app.data.ServerRepository

class ServerDataSource(override val api: RetroClient) : ServerRepository
