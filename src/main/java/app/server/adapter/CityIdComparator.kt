/*
 * Treats two cities as the same item when their ids are equal.
 */
package app.server.adapter

import com.velmero.vpn.webServices.model.country.City

object CityIdComparator : (City, City) -> Boolean {
    override fun invoke(old: City, new: City): Boolean {
        return old.id == new.id
    }
}
