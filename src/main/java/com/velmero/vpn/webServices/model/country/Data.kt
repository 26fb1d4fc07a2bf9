/*
 * Country list wrapper; countries is null when the JSON leaves the key out.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("countries")
    var countries: List<Country>? = null
}
