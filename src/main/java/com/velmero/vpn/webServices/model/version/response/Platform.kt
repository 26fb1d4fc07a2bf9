package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName as b

class Platform {
    @b("bannerAdId")
    var bannerAdId: String? = null

    @b("id")
    var id: String? = null

    @b("createdDate")
    var createdDate: String? = null

    @b("showAd")
    var showAd: Boolean? = null

    @b("disconnectAdId")
    var disconnectAdId: String? = null

    @b("adMobId")
    var adMobId: String? = null

    @b("name")
    var name: String? = null

    /**
     * bannerAdId and bannerAdId_v2 are separate keys; either may be null independently of the
     * other.
     */
    @b("bannerAdId_v2")
    var bannerAdId_v2: String? = null

}
