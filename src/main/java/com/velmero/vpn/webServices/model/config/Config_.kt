/*
 * One config entry as Gson reads it; each field stays null when its JSON key is absent.
 */
package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName

class Config_ {

    @SerializedName("encodedContent")
    var encodedContent: String? = null

    @SerializedName("id")
    var id: String? = null

    /**
     * Kept as raw text, unlike the split-up dates in the country model.
     */
    @SerializedName("createdDate")
    var createdDate: String? = null

    @SerializedName("type")
    var type: String? = null
}
