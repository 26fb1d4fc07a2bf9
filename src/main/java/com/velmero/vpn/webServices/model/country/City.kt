/*
 * One city entry from the country reply, as Gson reads it.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class City {
    @SerializedName("isDefault")
    var isDefault: Boolean? = null

    @SerializedName("isEnable")
    var isEnable: Boolean? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("createdDate")
    var createdDate: CityCreatedDate? = null

    /**
     * Unannotated, so Gson reads it only from a JSON key named selected; otherwise it stays false.
     */
    var selected: Boolean = false

    /**
     * Also unannotated; Gson matches country and flagImage by field name only.
     */
    var country: String? = null
    var flagImage: String? = null
}
