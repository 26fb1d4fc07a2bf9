package com.velmero.vpn.webServices.model.country

import g.g.e.y.b

/**
 * Distinct from the config Data class; only the package tells them apart.
 */
class Data {
    @b("countries")
    var countries: List<Country>? = null
}
