/*
 * Gson envelope for the country reply, holding a success flag and a Data listing countries.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class CountryResponse {
    @SerializedName("sucess")
    var sucess: Boolean? = null

    @SerializedName("data")
    var data: Data? = null
}
