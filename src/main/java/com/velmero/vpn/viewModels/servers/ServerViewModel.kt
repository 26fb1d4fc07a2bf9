/*
 * Keeps a country list for observers: writers post lists into countriesSource, and observers watch
 * countries, which is the same LiveData exposed read-only.
 */
package com.velmero.vpn.viewModels.servers

import androidx.lifecycle.LiveData

import com.velmero.vpn.base.ActivityBaseViewModel
import com.velmero.vpn.webServices.model.country.Country

import androidx.lifecycle.MutableLiveData

class ServerViewModel : ActivityBaseViewModel<Any>() {
    val countriesSource: MutableLiveData<List<Country>> = MutableLiveData()
    val countries: LiveData<List<Country>> = countriesSource

    override fun onInternetStatusChanged(connected: Boolean) {
        // Nothing to do for this screen.
    }
}
