package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

class Country {

    @b("country")
    var country: CountryDetails? = null

    /**
     * Both fields are nullable; a country may arrive with no cities list.
     */
    @b("cities")
    var cities: List<City>? = null
}
