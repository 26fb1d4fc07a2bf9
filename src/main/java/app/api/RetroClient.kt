/*
 * Retrofit API of three GET calls, each sending the device id as a query parameter and returning a
 * Single that emits one parsed response or an error.
 */
package app.api

import com.velmero.vpn.webServices.model.config.ConfigResponse
import com.velmero.vpn.webServices.model.country.CountryResponse
import com.velmero.vpn.webServices.model.version.response.VersionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface RetroClient {
    @GET("version")
    fun getVersion(@Query("deviceId") deviceId: String, @Query("version") version: Int): Single<VersionResponse>

    @GET("servers")
    fun getServers(@Query("deviceId") deviceId: String): Single<CountryResponse>

    /**
     * A null cityId is left out of the query string.
     */
    @GET("config")
    fun getConfig(@Query("deviceId") deviceId: String, @Query("cityId") cityId: String?): Single<ConfigResponse>
}
