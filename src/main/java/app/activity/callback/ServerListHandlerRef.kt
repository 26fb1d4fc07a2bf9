/*
 * Passes a received country list to the server list activity's adapter, unless the list is null.
 */
package app.activity.callback

import com.velmero.vpn.activity.ServerListActivity
import com.velmero.vpn.webServices.model.country.Country

class ServerListHandlerRef(private val activity: ServerListActivity) : Function1<List<Country>?, Unit> {

    override fun invoke(countries: List<Country>?) {
        // A null list leaves the adapter's countries unchanged.
        if (countries == null) return

        activity.serverAdapter.collection = countries
    }
}
