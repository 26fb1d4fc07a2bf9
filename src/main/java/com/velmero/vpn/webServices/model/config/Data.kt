package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName as b

class Data {
    /**
     * Defaults to null, so callers must handle a missing list besides an empty one.
     */
    @b("configs")
    var configs: List<Config_>? = null
}
