package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

/**
 * Same fields as CreatedDate but a separate class, so changing one leaves the other alone.
 */
class CityCreatedDate {
    @b("day")
    var day: Int? = null

    @b("month")
    var month: Int? = null

    @b("year")
    var year: Int? = null

    @b("hour")
    var hour: Int? = null

    @b("minute")
    var minute: Int? = null

    @b("second")
    var second: Int? = null

    @b("nanosecond")
    var nanosecond: Int? = null

    @b("timeZoneOffsetSeconds")
    var timeZoneOffsetSeconds: Int? = null

    @b("timeZoneId")
    var timeZoneId: Any? = null
}
