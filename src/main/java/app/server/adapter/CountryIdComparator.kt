/*
 * Matches countries by their nested country id; two null ids also count as equal.
 */
package app.server.adapter

import com.velmero.vpn.webServices.model.country.Country

object CountryIdComparator : (Country, Country) -> Boolean {
    override fun invoke(old: Country, new: Country): Boolean {
        return old.country?.id == new.country?.id
    }
}
