package com.velmero.vpn.webServices.model.config

import g.g.e.y.b

class Data {
    /**
     * Defaults to null, so callers must handle a missing list besides an empty one.
     */
    @b("configs")
    var configs: List<Config_>? = null
}
