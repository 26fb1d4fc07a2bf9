/*
 * Pairs one country's details with its list of cities, as Gson reads them from a country reply.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class Country {

    @SerializedName("country")
    var country: CountryDetails? = null

    @SerializedName("cities")
    var cities: List<City>? = null
}
