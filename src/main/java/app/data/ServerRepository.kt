/*
 * Gives view models access to the Retrofit client; ServerDataSource implements it by holding one.
 */
package app.data

import app.api.RetroClient

interface ServerRepository {
    val api: RetroClient
}
