/*
 * Gson envelope for the version reply, holding a success flag and a Data with platform and
 * version.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class VersionResponse {
    @SerializedName("sucess")
    var sucess: Boolean? = null

    @SerializedName("data")
    var data: Data? = null
}
