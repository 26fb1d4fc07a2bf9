package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName as b

class VersionResponse {
    @b("sucess")
    var sucess: Boolean? = null

    /**
     * data is the version-package Data, not the same-named config or country class.
     */
    @b("data")
    var data: Data? = null
}
