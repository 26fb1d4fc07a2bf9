/*
 * Click handler for one city row: a city whose isEnable is false shows a long toast and stops,
 * otherwise the adapter's onCityClick receives a city.
 */
package app.server.adapter

import android.view.View
import android.widget.Toast
import app.ui.binding.CityItemBindingBase
import com.velmero.vpn.webServices.model.country.City

class CityClickListener(
    private val binding: CityItemBindingBase,
    private val city: City,
    private val adapter: SubServerAdapter,
    private val position: Int,
    viewHolder: SubServerAdapter.SubServerViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only an explicit false blocks the click; a null isEnable lets it through.
        if (city.isEnable == false) {
            Toast.makeText(
                binding.tvActivate.context,
                "This server is inactive for now",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The city passed on is read from the adapter's collection at the stored position, not
        // from the city field.
        adapter.onCityClick.invoke(adapter.collection[position])
    }

}
