package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName as b

/**
 * This Data pairs platform settings with version info, unlike the other Data classes.
 */
class Data {
    @b("platform")
    var platform: Platform? = null

    @b("version")
    var version: Version? = null
}
