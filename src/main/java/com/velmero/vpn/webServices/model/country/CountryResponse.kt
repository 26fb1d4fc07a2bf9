package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

class CountryResponse {
    @b("sucess")
    var sucess: Boolean? = null

    /**
     * data is the country-package Data, not the config one with the same name.
     */
    @b("data")
    var data: Data? = null
}
