/*
 * Request model Gson writes out as a platform string and an integer version number.
 */
package com.velmero.vpn.webServices.model.version.request

import com.google.gson.annotations.SerializedName

class VersionRequest {
    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("version")
    var version: Int? = null
}
