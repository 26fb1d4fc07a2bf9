/*
 * Wraps the Android entry found under the JSON key android.
 */
package com.velmero.vpn.webServices.model.version.response

import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("android")
    var android: Android? = null

}
