/*
 * Property delegate for SubServerAdapter's city list: after each assignment it passes the old and
 * new lists to autoNotify on the owning adapter, matching items by city id.
 */
package app.server.adapter

import app.dialog.autoNotify
import com.velmero.vpn.webServices.model.country.City
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CitiesObservable(initialValue: List<City>, private val owner: SubServerAdapter) :
    ObservableProperty<List<City>>(
        initialValue
    ) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<City>,
        newValue: List<City>
    ) {
        owner.autoNotify(oldValue, newValue, CityIdComparator)
    }

}
