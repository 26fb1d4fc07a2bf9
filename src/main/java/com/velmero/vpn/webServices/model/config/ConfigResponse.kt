package com.velmero.vpn.webServices.model.config

import g.g.e.y.b

/**
 * Every field is nullable, so any key absent from the payload stays null.
 */
class ConfigResponse {
    @b("sucess")
    var sucess: Boolean? = null

    @b("data")
    var data: Data? = null
}
