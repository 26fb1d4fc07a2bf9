/*
 * RxJava consumers for the main screen's three API calls: each success consumer updates
 * MainViewModel or its view, and every failure, including one thrown while handling a config, goes
 * to MainViewModel.handleApiFailure tagged "version", "servers" or "config". View calls are
 * skipped when viewModel.view is null.
 */
package app.ui.main

import android.util.Base64
import app.vpn.ui.logEvent
import com.google.gson.Gson
import com.velmero.vpn.base.BaseApplication
import com.velmero.vpn.utility.Prefs
import com.velmero.vpn.viewModels.main.MainViewModel
import com.velmero.vpn.webServices.model.config.ConfigResponse
import com.velmero.vpn.webServices.model.country.CountryResponse
import com.velmero.vpn.webServices.model.version.response.VersionResponse
import io.reactivex.functions.Consumer

class VersionSuccessConsumer(private val viewModel: MainViewModel) : Consumer<VersionResponse> {
    override fun accept(response: VersionResponse) {
        viewModel.view?.onVersionLoaded(response)
    }
}

class VersionErrorConsumer(private val viewModel: MainViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MainViewModel.handleApiFailure(viewModel, error, "version")
    }
}

/**
 * Replaces the countries, stores the answer for the next start under "ListServers" and selects the
 * default city when none is selected yet.
 */
class CountrySuccessConsumer(private val viewModel: MainViewModel) : Consumer<CountryResponse> {
    override fun accept(response: CountryResponse) {
        // Clearing first makes a new answer replace the list; a null data or countries field
        // leaves it empty.
        viewModel.countries.clear()
        response.data?.countries?.let { viewModel.countries.addAll(it) }
        // The whole answer is saved each time, even with no countries, overwriting the previous
        // one.
        Prefs.save("ListServers", Gson().toJson(response))
        // A selection that already exists is kept; otherwise the first city with isDefault true
        // across all countries, in list order, is selected, and if none has it nothing is.
        if (viewModel.selectedCity.get() == null) {
            viewModel.countries.flatMap { it.cities.orEmpty() }
                .firstOrNull { it.isDefault == true }
                ?.let { viewModel.selectServer(it) }
        }
        logEvent(BaseApplication.context, "apisuccess", null, hashMapOf("api_name" to "servers"))
    }
}

class CountryErrorConsumer(private val viewModel: MainViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MainViewModel.handleApiFailure(viewModel, error, "servers")
    }
}

/**
 * Decodes the first config of the answer and connects with it; the configs carry no credentials.
 */
class ConfigSuccessConsumer(private val viewModel: MainViewModel) : Consumer<ConfigResponse> {
    override fun accept(response: ConfigResponse) {
        try {
            // Only the first config is used; a missing data, configs list or content throws here
            // and ends in the catch below.
            val encoded = response.data?.configs?.firstOrNull()?.encodedContent
                ?: throw IllegalStateException("no config in the answer")
            // The decoded bytes are read as UTF-8 text; malformed base64 throws
            // IllegalArgumentException, which is also caught.
            val config = String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
            viewModel.view?.connectWithCredentials(config, "", "")
        } catch (e: Exception) {
            // Also catches the RemoteException that connectWithCredentials may throw.
            MainViewModel.handleApiFailure(viewModel, e, "config")
        }
    }
}

class ConfigErrorConsumer(private val viewModel: MainViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MainViewModel.handleApiFailure(viewModel, error, "config")
    }
}
