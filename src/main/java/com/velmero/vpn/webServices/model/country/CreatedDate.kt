/*
 * Same field layout as CityCreatedDate, used for country creation times; each part is nullable and
 * left null when absent.
 */
package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName

class CreatedDate {
    @SerializedName("day")
    var day: Int? = null

    @SerializedName("month")
    var month: Int? = null

    @SerializedName("year")
    var year: Int? = null

    @SerializedName("hour")
    var hour: Int? = null

    @SerializedName("minute")
    var minute: Int? = null

    @SerializedName("second")
    var second: Int? = null

    @SerializedName("nanosecond")
    var nanosecond: Int? = null

    @SerializedName("timeZoneOffsetSeconds")
    var timeZoneOffsetSeconds: Int? = null

    /**
     * Typed Any, so Gson keeps whatever JSON value arrives, for example a string or null.
     */
    @SerializedName("timeZoneId")
    var timeZoneId: Any? = null
}
