package com.velmero.vpn.webServices.model.country

import com.google.gson.annotations.SerializedName as b

class CreatedDate {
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

    /**
     * Each date part is a separate nullable Int; timeZoneId is typed Any and needs a cast before
     * use.
     */
    @b("timeZoneId")
    var timeZoneId: Any? = null
}
