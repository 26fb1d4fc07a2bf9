/*
 * Android entry of a version result, with the minimum version kept as text and an update-required
 * flag.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class Android {

    @SerializedName("minVersion")
    var minVersion: String? = null

    @SerializedName("updateRequired")
    var updateRequired: Boolean? = null

}
