/*
 * Holds the config list, which is null rather than empty when the JSON omits configs.
 */
package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("configs")
    var configs: List<Config_>? = null
}
