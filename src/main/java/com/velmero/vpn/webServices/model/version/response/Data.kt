package com.velmero.vpn.webServices.model.version.response

import g.g.e.y.b

/**
 * This Data pairs platform settings with version info, unlike the other Data classes.
 */
class Data {
    @b("platform")
    var platform: Platform? = null

    @b("version")
    var version: Version? = null
}
