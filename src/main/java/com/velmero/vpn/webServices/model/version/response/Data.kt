/*
 * Links the platform settings and the version details inside a version reply.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("platform")
    var platform: Platform? = null

    @SerializedName("version")
    var version: Version? = null
}
