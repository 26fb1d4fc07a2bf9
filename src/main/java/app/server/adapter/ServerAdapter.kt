/*
 * RecyclerView adapter that shows one row per country, each row holding a nested SubServerAdapter
 * for that country's cities. Assigning collection runs CountriesObservable, which asks autoNotify
 * to update the rows. When a row binds, a new city adapter is built and its clicks are forwarded
 * through a lambda that reads this adapter's onCityClick at click time, so a handler assigned
 * after binding still takes effect.
 */
package app.server.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CountryItemBindingBase
import com.velmero.vpn.R
import com.velmero.vpn.webServices.model.country.City
import com.velmero.vpn.webServices.model.country.Country
import androidx.databinding.DataBindingUtil

class ServerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val countriesDelegate = CountriesObservable(emptyList(), this)
    internal var collection: List<Country> by countriesDelegate


    var onCityClick: (City) -> Unit = DefaultCityClick
    override fun getItemCount(): Int {
        return collection.size
    }

    class ServerViewHolder(val binding: CountryItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<CountryItemBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.item_server,
                parent,
                false
            )
        return ServerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val serverViewHolder = holder as ServerViewHolder
        val binding = serverViewHolder.binding
        binding.country = collection.get(position)
        val country = collection.get(position)
        // A new city adapter is created on every bind, so the nested list is rebuilt each time a
        // row is bound.
        val adapter = SubServerAdapter()
        binding.rvSubServers.adapter = adapter
        // A country with null cities keeps an empty nested list and the default no-op click
        // handler.
        country.cities?.let {
            adapter.collection = it
            adapter.onCityClick = { city ->
                onCityClick.invoke(city)
            }
        }

        // Applies the country binding now instead of on the next frame.
        binding.executePendingBindings()
    }

}
