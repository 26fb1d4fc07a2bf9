package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

class CountryDetails {
    /**
     * Every field defaults to null, including codeISO3166 and name, when its key is absent.
     */
    @b("codeISO3166")
    var codeISO3166: String? = null

    @b("id")
    var id: String? = null

    @b("image")
    var image: String? = null

    @b("createdDate")
    var createdDate: CreatedDate? = null

    @b("isEnable")
    var isEnable: Boolean? = null

    @b("name")
    var name: String? = null
}
