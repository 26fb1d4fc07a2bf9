/*
 * Country metadata read by Gson; its createdDate uses the split CreatedDate form, not the raw
 * string that config entries use.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class CountryDetails {
    @SerializedName("codeISO3166")
    var codeISO3166: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("createdDate")
    var createdDate: CreatedDate? = null

    @SerializedName("isEnable")
    var isEnable: Boolean? = null

    @SerializedName("name")
    var name: String? = null
}
