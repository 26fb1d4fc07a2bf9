package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName as b

/**
 * Every field is nullable, so any key absent from the payload stays null.
 */
class ConfigResponse {
    @b("sucess")
    var sucess: Boolean? = null

    @b("data")
    var data: Data? = null
}
