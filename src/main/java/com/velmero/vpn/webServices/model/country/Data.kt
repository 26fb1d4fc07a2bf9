package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

/**
 * Distinct from the config Data class; only the package tells them apart.
 */
class Data {
    @b("countries")
    var countries: List<Country>? = null
}
