package com.velmero.vpn.webServices.model.version.response

import g.g.e.y.b

class Result {

    /**
     * Only an android key is declared; other platform keys have no field here.
     */
    @b("android")
    var android: Android? = null

}
