package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

class City {
    @b("isDefault")
    var isDefault: Boolean? = null

    @b("isEnable")
    var isEnable: Boolean? = null

    @b("name")
    var name: String? = null

    @b("id")
    var id: String? = null

    @b("createdDate")
    var createdDate: CityCreatedDate? = null

    var selected: Boolean = false

    var country: String? = null
    var flagImage: String? = null
}
