/*
 * Gson envelope for a config reply, holding a success flag and a Data of configs.
 */
package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName

class ConfigResponse {
    @SerializedName("sucess")
    var sucess: Boolean? = null

    @SerializedName("data")
    var data: Data? = null
}
