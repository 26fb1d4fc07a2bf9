package com.velmero.vpn.webServices.model.config

import com.google.gson.annotations.SerializedName as b

class Config_ {

    @b("encodedContent")
    var encodedContent: String? = null

    @b("id")
    var id: String? = null

    /**
     * createdDate is a raw String here, unlike the object form used for countries.
     */
    @b("createdDate")
    var createdDate: String? = null

    @b("type")
    var type: String? = null
}
