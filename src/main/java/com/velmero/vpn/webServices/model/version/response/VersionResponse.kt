package com.velmero.vpn.webServices.model.version.response

import g.g.e.y.b

class VersionResponse {
    @b("sucess")
    var sucess: Boolean? = null

    /**
     * data is the version-package Data, not the same-named config or country class.
     */
    @b("data")
    var data: Data? = null
}
