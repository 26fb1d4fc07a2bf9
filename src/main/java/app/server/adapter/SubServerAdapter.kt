/*
 * RecyclerView adapter for the cities of one country. Assigning collection goes through
 * CitiesObservable, which calls autoNotify on this adapter. Each bound row gets a
 * CityClickListener that blocks cities marked disabled and passes the rest to onCityClick, which
 * ServerAdapter sets so clicks reach its own handler.
 */
package app.server.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CityItemBindingBase
import com.velmero.vpn.R
import com.velmero.vpn.webServices.model.country.City
import androidx.databinding.DataBindingUtil

class SubServerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created with an empty list and this adapter as owner, so every later assignment to
     * collection updates this adapter's rows.
     */
    val citiesDelegate = CitiesObservable(emptyList(), this)
    internal var collection: List<City> by citiesDelegate

    var onCityClick: (City) -> Unit = DefaultSubCityClick
    override fun getItemCount(): Int {
        return collection.size
    }

    class SubServerViewHolder(val binding: CityItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {


    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<CityItemBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.item_sub_server,
                parent,
                false
            )
        return SubServerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subServerViewHolder = holder as SubServerViewHolder
        val binding = subServerViewHolder.binding
        val city = collection.get(position)

        binding.city = city
        // A new listener is attached on each bind, capturing this position; when clicked it reads
        // the city again from collection at that position.
        subServerViewHolder.itemView.setOnClickListener(
            CityClickListener(
                binding,
                city,
                this,
                position,
                holder
            )
        )
        // The inactive label is shown only for disabled cities
        if (city.isEnable == true) {
            // A null isEnable falls to the else branch and shows the label.
            binding.tvActivate.visibility = View.GONE
        } else
            binding.tvActivate.visibility = View.VISIBLE

        // isSelected is false for the last row and for a single-row list; with three cities, rows
        // 0 and 1 get true and row 2 gets false.
        binding.isSelected = collection.size != 1 && position != collection.size - 1


        // Applies the city binding now instead of on the next frame.
        binding.executePendingBindings()
    }

}
