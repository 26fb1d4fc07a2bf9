/*
 * Version details from the version reply, with update flags, a disconnect setting and identifying
 * text.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class Version {
    @SerializedName("disconnectStatus")
    var disconnectStatus: Boolean? = null

    /**
     * Declared Long, so a JSON number beyond Int range still parses.
     */
    @SerializedName("disconnectTime")
    var disconnectTime: Long? = null

    @SerializedName("softUpdate")
    var softUpdate: Boolean? = null

    @SerializedName("forceUpdate")
    var forceUpdate: Boolean? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("createdDate")
    var createdDate: String? = null

    /**
     * Held as text, while VersionRequest sends its version as an Int, so comparing the two needs a
     * conversion.
     */
    @SerializedName("versionNumber")
    var versionNumber: String? = null
}
