package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName as b

class Android {

    /**
     * minVersion is a String, so comparing it with an Int version needs conversion.
     */
    @b("minVersion")
    var minVersion: String? = null

    @b("updateRequired")
    var updateRequired: Boolean? = null

}
