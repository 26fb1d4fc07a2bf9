/*
 * Main-screen view model that exposes observable fields for data binding: the country list, the
 * selected city, traffic and duration text, and the loading and error flags it inherits.
 * selectServer rewrites the selection flags across all countries and saves the choice in Prefs.
 * updateStats copies connection statistics into the text fields, and handleApiFailure in the
 * companion records a failed request.
 */
package com.velmero.vpn.viewModels.main

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.repository.AppRepository
import app.data.ServerRepository
import app.vpn.ui.logEvent
import app.ui.main.MainNavigator
import app.ui.util.SchedulerProvider
import com.velmero.vpn.R
import com.velmero.vpn.base.ActivityBaseViewModel
import com.velmero.vpn.base.BaseApplication
import com.velmero.vpn.utility.Prefs
import com.velmero.vpn.webServices.model.country.City
import com.velmero.vpn.webServices.model.country.Country
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MainViewModel : ActivityBaseViewModel<MainNavigator>() {

    @Inject
    lateinit var repository: ServerRepository

    @Inject
    lateinit var prefsRepository: AppRepository
    val countries = ObservableArrayList<Country>()
    @JvmField
    val selectedCity = ObservableField<City>()
    @JvmField
    val serverAddress = ObservableField<String>()

    @JvmField
    val byteInText = ObservableField<String>("0 B")
    @JvmField
    val byteOutText = ObservableField<String>("0 B")

    @JvmField
    val flagDrawable :ObservableField<Drawable> = ObservableField(BaseApplication.context.getDrawable(R.drawable.circle_background_red))
    val isIdle = ObservableField<Boolean>(false)
    val isVersionLoading = ObservableField<Boolean>(false)
    val ipLabel = ObservableField("IP: ---")
    @JvmField
    val durationText = ObservableField("00:00:00")


    val compositeDisposable = CompositeDisposable()

    val schedulerProvider = SchedulerProvider()

    /**
     * There is no reaction here, but the base class still updates isConnected.
     */
    override fun onInternetStatusChanged(hasAccess: Boolean) {
    }



    fun selectServer(value: City) {
        countries.forEach { country ->
            country.cities?.forEach {
                // Cities match by name only, so cities with the same name in different countries
                // are all marked selected.
                it.selected = it.name == value.name
                it.country = country.country?.name
                it.flagImage = country.country?.image
            }
        }

        selectedCity.set(value)
        // Saved as JSON under "selectedServer". If value is one of the listed city objects, the
        // loop above has already filled in its country and flag fields.
        Prefs.save("selectedServer", Gson().toJson(value))
    }



    fun updateStats(duration: String, lastPacketReceive: String, byteIn: String, byteOut: String) {


        durationText.set(duration)
        if(!byteIn.isBlank()) {
            // isIdle is set to true here and never back to false, so one non-blank byteIn keeps it
            // true.
            isIdle.set(true)
        }

        byteInText.set(byteIn)
        byteOutText.set(byteOut)
    }













    companion object {
        /**
         * Marks the error, stops loading, asks the view to retry and logs the failed API name.
         */
        fun handleApiFailure(viewModel: MainViewModel, throwable: Throwable, apiName: String) {
            viewModel.hasError.set(true)
            viewModel.isLoading.set(false)
            if(apiName == "version") {
                viewModel.isVersionLoading.set(false)
            }
            viewModel.view?.onRetry()
            var params = HashMap<String, String>()
            params.apply {
                put("api_name", apiName)
                put("responseCode", throwable.message ?: "")
            }



            // A null selected city or country becomes the string "null" through toString().
            logEvent(BaseApplication.context,"apiFailed",viewModel.selectedCity.get()?.country.toString(),params)

        }
    }

}
