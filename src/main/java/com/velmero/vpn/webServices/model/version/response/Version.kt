package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName as b

class Version {
    @b("disconnectStatus")
    var disconnectStatus: Boolean? = null

    /**
     * disconnectTime is a Long and versionNumber a String; this class converts neither.
     */
    @b("disconnectTime")
    var disconnectTime: Long? = null

    @b("softUpdate")
    var softUpdate: Boolean? = null

    @b("forceUpdate")
    var forceUpdate: Boolean? = null

    @b("id")
    var id: String? = null

    @b("createdDate")
    var createdDate: String? = null

    @b("versionNumber")
    var versionNumber: String? = null
}
