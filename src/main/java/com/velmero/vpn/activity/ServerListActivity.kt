/*
 * Lists servers passed in as a JSON array of Country under the "servers" intent extra, and closes
 * the screen when there are no extras or that key is absent. initView sets the view model's view,
 * wires the injected adapter and a city-click handler, and decodes the JSON with Gson into the
 * view model's countriesSource. It then observes the view model's countries LiveData through
 * ServerListHandlerRef.
 */
package com.velmero.vpn.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import app.activity.callback.CityResultHandler
import app.activity.callback.ServerListHandlerRef
import app.server.adapter.ServerAdapter
import app.ui.base.BaseActivity
import app.ui.binding.ServersBindingBase
import com.velmero.vpn.R
import com.velmero.vpn.viewModels.servers.ServerViewModel
import com.velmero.vpn.webServices.model.country.Country
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_server_list.*
import javax.inject.Inject

class ServerListActivity : BaseActivity<ServersBindingBase, ServerViewModel>() {


    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun getViewModelClass(): Class<ServerViewModel> {
        return ServerViewModel::class.java
    }

    override fun getBindingVariable() = 4
    override fun getLayoutId(): Int = R.layout.activity_server_list


    override fun initView(savedInstanceState: Bundle?) {
        viewModel?.view = this
        rv_servers.adapter = serverAdapter
        serverAdapter.onCityClick = CityResultHandler(this@ServerListActivity)
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("servers")) {
                viewModel?.let { model ->
                    val countries: Array<Country> = Gson().fromJson(bundle.getString("servers"), Array<Country>::class.java)
                    // An empty JSON array gives an empty list, which is still posted to
                    // countriesSource.
                    val data: MutableList<Country> = countries.toList().toMutableList()
                    model.countriesSource?.value = data
                }
            } else {
                // finish() only schedules closing, so the observer and back listener below are
                // still attached during this call.
                finish()
            }
        } else {
            finish()
        }
        // Drop any earlier observers of this screen before observing again
        viewModel?.countries?.let { liveData ->
            liveData.removeObservers(this)
            liveData.observe(this, Observer(ServerListHandlerRef(this@ServerListActivity)))
        }
        ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Read in initView, so injection has to fill it before initView runs.
     */
    @Inject
    lateinit var serverAdapter: ServerAdapter

}
