/*
 * Per-platform settings read by Gson, mostly ad unit identifiers and a showAd switch, all
 * nullable.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class Platform {
    @SerializedName("bannerAdId")
    var bannerAdId: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("createdDate")
    var createdDate: String? = null

    @SerializedName("showAd")
    var showAd: Boolean? = null

    @SerializedName("disconnectAdId")
    var disconnectAdId: String? = null

    @SerializedName("adMobId")
    var adMobId: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Read from its own JSON key; this class does not link it to bannerAdId.
     */
    @SerializedName("bannerAdId_v2")
    var bannerAdId_v2: String? = null

}
