/*
 * Delegate behind ServerAdapter.collection: after each assignment it calls autoNotify on the
 * adapter with the old and new country lists, matching items by nested country id.
 */
package app.server.adapter

import app.dialog.autoNotify
import com.velmero.vpn.webServices.model.country.Country
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CountriesObservable(
    initialValue: List<Country>,
    private val owner: ServerAdapter
    ) :
    ObservableProperty<List<Country>>(
        initialValue
    ) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Country>,
        newValue: List<Country>
    ) {
        owner.autoNotify(oldValue, newValue, CountryIdComparator)
    }
}
