/*
 * Called with the chosen city, it stores the city as JSON under the "result" extra, marks the
 * server list activity RESULT_OK and finishes it.
 */
package app.activity.callback

import android.app.Activity
import android.content.Intent
import com.velmero.vpn.activity.ServerListActivity
import com.velmero.vpn.webServices.model.country.City
import com.google.gson.Gson

class CityResultHandler(val activity: ServerListActivity) : Function1<City, Unit> {

    override fun invoke(city: City) {
        val result = Intent()
        // The selected city is returned to the caller as JSON
        result.putExtra("result", Gson().toJson(city))
        // The result has to be set before finish so the caller receives this intent.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }
}
