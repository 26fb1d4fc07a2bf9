package com.velmero.vpn.webServices.model.version.request

import com.google.gson.annotations.SerializedName as b

class VersionRequest {
    @b("platform")
    var platform: String? = null

    /**
     * version is an Int here, while the response versionNumber is a String.
     */
    @b("version")
    var version: Int? = null
}
