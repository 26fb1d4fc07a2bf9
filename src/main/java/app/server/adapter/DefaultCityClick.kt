/*
 * No-op city click handler, the starting value of ServerAdapter.onCityClick.
 */
package app.server.adapter

import com.velmero.vpn.webServices.model.country.City

object DefaultCityClick : (City) -> Unit {

    override fun invoke(p1: City) {

    }

}
