/*
 * Runs the main VPN screen: on start it restores the saved server choice, requests version and
 * server data through the view model's API, and runs a rating prompt counter. A connect tap goes
 * through connectVpn, which checks the network and VPN consent; fetchVpnConfig then requests the
 * selected city's config, and connectWithCredentials parses that config into a profile and passes
 * it on. Connection state reaches the screen from OpenVPNService.getStatus in onResume and from
 * local connectionState broadcasts, both mapped to onConnected, onDisconnected or onPaused. The
 * private connected flag, set by those handlers and by stopVpn, decides whether a tap connects or
 * asks to disconnect. Ad and disconnect-limit settings from the version response are stored in
 * Prefs and read back by the ad code and the broadcast receiver.
 */
package com.velmero.vpn

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.HandlerThread
import android.os.RemoteException
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velmero.vpn.activity.AddMobActivity
import com.velmero.vpn.activity.ServerListActivity
import com.velmero.vpn.base.BaseApplication
import com.velmero.vpn.utility.Prefs
import com.velmero.vpn.viewModels.main.MainViewModel
import com.velmero.vpn.webServices.model.country.City
import com.velmero.vpn.webServices.model.country.CountryResponse
import com.velmero.vpn.webServices.model.version.response.VersionResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.OpenVPNService
import app.dialog.ConnectAdListener
import app.dialog.AdDisconnectClickListener
import app.dialog.ExitClickListener
import app.dialog.RateClickListener
import app.dialog.RateLaterClickListener
import app.vpn.ui.initAutoNotify
import app.vpn.ui.logEvent
import app.activity.callback.AdEventListener
import app.ui.base.BaseActivity
import app.ui.base.ConnectionStatusHandler
import app.ui.binding.MainBindingBase
import app.ui.main.ConfigErrorConsumer
import app.ui.main.ConfigSuccessConsumer
import app.ui.main.CountryErrorConsumer
import app.ui.main.CountrySuccessConsumer
import app.ui.main.MainNavigator
import app.ui.main.VersionErrorConsumer
import app.ui.main.VersionSuccessConsumer
import kotlinx.android.synthetic.main.activity_main.*
import java.io.IOException
import java.io.StringReader
import java.util.Locale

class MainActivity : BaseActivity<MainBindingBase, MainViewModel>(), MainNavigator,
    AdEventListener {
    /**
     * True after connectWithCredentials or onConnected, false after a successful stopVpn,
     * onDisconnected or onPaused. connectVpn, onConnectClick and onActivityResult use it to choose
     * between connecting and asking to disconnect; since connectWithCredentials sets it before any
     * CONNECTED status arrives, a tap while connecting already takes the disconnect path.
     */
    private var connected = false
    var progressDialog: ProgressDialog? = null
    /**
     * Null until a successful version response copies the platform flag; only the value true
     * enables the banner and the interstitial preload, so null and false behave alike.
     */
    var showAd: Boolean? = null

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Points the view model and binding back at this activity, then restores the saved server,
     * starts the version and server requests, forces an English locale and runs the rating
     * counter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        progressDialog = ProgressDialog(this)
        viewModel?.view = this
        binding?.item = this

        viewModel?.let {
            // The saved server is restored only when both the choice and the cached server list
            // parse; Gson returns null for an empty list string, which the null check below turns
            // into a skip.
            val selectedServerString = Prefs.getString("selectedServer", "")
            if (selectedServerString != "") {
                val allServersString = Prefs.getString("ListServers", "")
                val countryResponse = Gson().fromJson(
                    allServersString,
                    CountryResponse::class.java
                )
                if (countryResponse != null) {
                    // The cached countries are copied into the view model list, which onLoaded
                    // later serializes for the server list screen.
                    countryResponse.data?.countries?.let { nonNullCountries ->
                        it.countries.addAll(nonNullCountries)
                    }
                    val selectedServer = Gson().fromJson<City>(
                        selectedServerString,
                        City::class.java
                    )
                    // Matching is exact and case sensitive, first by country name and then by city
                    // id; if either lookup fails, for example a saved city id that no longer
                    // appears in the list, this block selects nothing.
                    val country = countryResponse.data?.countries?.firstOrNull {
                        it.country?.name.equals(selectedServer.country, ignoreCase = false)
                    }
                    country?.let { _country ->
                        val selectedCity = _country.cities?.firstOrNull {
                            it.id.equals(selectedServer.id, ignoreCase = false)
                        }
                        selectedCity?.let { city ->
                            it.selectServer(city)
                        }
                    }
                }
            }
        }

        viewModel?.let {
            // Both startup requests run on the io scheduler and deliver to consumers on the ui
            // scheduler, each given the view model; the disposable is kept in the view model's
            // composite. If repository or api is null, no request is made and nothing is added.
            val disposable = it.repository?.api?.getVersion("00000000-0000-0000-0000-000000000000", 29)
                ?.subscribeOn(it.schedulerProvider.io())
                ?.observeOn(it.schedulerProvider.ui())
                ?.subscribe(VersionSuccessConsumer(it), VersionErrorConsumer(it))
            if (disposable != null) {
                it.compositeDisposable.add(disposable)
            }
        }

        viewModel?.let {
            val disposable = it.repository?.api?.getServers("00000000-0000-0000-0000-000000000000")
                ?.subscribeOn(it.schedulerProvider.io())
                ?.observeOn(it.schedulerProvider.ui())
                ?.subscribe(CountrySuccessConsumer(it), CountryErrorConsumer(it))
            if (disposable != null) {
                it.compositeDisposable.add(disposable)
            }
        }
        logEvent(this, "init_app", null, null)
        initAutoNotify(this)

        findViewById<AppCompatTextView>(R.id.tvTelegram).text = Html.fromHtml(
            StringBuilder().append("<font color='").append("#1D7ECC").append("'>").append("Click here ")
                .append("</font>").append("<font color='").append("#606060").append("'>")
                .append("to follow us in Telegram").append("</font>")
                .toString(),
        )

        // Sets English as the JVM default locale and on the base context's configuration object
        // before the dialog text below is built.
        val locale = Locale("en")
        Locale.setDefault(locale)
        val configuration = this.baseContext.resources.configuration
        configuration.locale = locale
        if (!Prefs.getSharedPreferences().getBoolean("isRate", false)) {
            val rateCount = Prefs.getSharedPreferences().getInt("rateCount", 0)
            // Example: with no stored count, launches one to ten store 1 through 10, and the
            // eleventh launch reads 10 and shows the dialog; from then on this code stops
            // incrementing, so the dialog returns on each launch while the count stays 10 and
            // isRate stays false.
            if (rateCount == 10) {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage("Do you enjoy using Flower VPN? Please rate us on Google play")
                alertDialog.setCancelable(false)
                alertDialog.setNegativeButton("Exit", RateLaterClickListener)
                alertDialog.setPositiveButton("Rate", RateClickListener(this))
                val dialog = alertDialog.create()
                dialog.show()
            } else {
                val editor = Prefs.getSharedPreferences().edit()
                editor.putInt("rateCount", rateCount + 1)
                editor.apply()
            }
        }
    }

    /**
     * Toggles the session: when not connected it checks the network and VPN consent, otherwise it
     * stops the session and shows a toast only when stopVpn reports success.
     */
    fun connectVpn() {
        if (!connected) {
            val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // The network must be present, connected or connecting, and available; any failure
            // shows the toast and nothing else changes.
            val isInternetEnabled =
                networkInfo != null && networkInfo.isConnectedOrConnecting && networkInfo.isAvailable
            if (isInternetEnabled) {
                // VpnService.prepare returns null when the app already holds VPN consent;
                // otherwise the system consent screen opens with request code 1, and
                // onActivityResult continues with fetchVpnConfig.
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    startActivityForResult(intent, 1)
                } else {
                    fetchVpnConfig()
                }
            } else {
                Toast.makeText(
                    this,
                    "you have no internet connection !!",
                    Toast.LENGTH_LONG,
                ).show()
            }
        } else {
            if (stopVpn()) {
                Toast.makeText(
                    this,
                    "Disconnect Successfully",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Does nothing without a selected city. Otherwise it stops any current session first, then
     * requests the config for that city id, with the response going to ConfigSuccessConsumer or
     * ConfigErrorConsumer on the ui scheduler.
     */
    fun fetchVpnConfig() {
        if (viewModel?.selectedCity?.get() == null) {
            return
        }

        stopVpn()
        viewModel?.let {
            val cityId = it.selectedCity?.get()?.id
            val disposable = it.repository?.api?.getConfig("00000000-0000-0000-0000-000000000000", cityId)
                ?.subscribeOn(it.schedulerProvider.io())
                ?.observeOn(it.schedulerProvider.ui())
                ?.subscribe(ConfigSuccessConsumer(it), ConfigErrorConsumer(it))
            if (disposable != null) {
                it.compositeDisposable.add(disposable)
            }
        }
        // Shown as the status line while the config request runs.
        viewModel?.serverAddress?.set("Getting config...")
    }

    /**
     * Returns true when both calls and the log event finish without throwing, after clearing
     * connected. Any exception is printed, connected keeps its value and false is returned, so
     * connectVpn and the server-change dialog skip their follow-up steps.
     */
    fun stopVpn(): Boolean {
        try {
            i.a.a.e.l_2.j.a3()
            i.a.a.e.l_2.i_3.destroy()
            connected = false
            logEvent(this, "StopVpn", viewModel?.selectedCity?.get()?.country.toString(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * isForceUpdate must be non-null. A forced dialog cannot be cancelled and has only the Yes
     * button; a soft one also offers No, which dismisses it.
     */
    fun showUpdateDialog(isForceUpdate: Boolean?) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage("Flower Vpn needs to be updated, please update it and enjoy. :-)")
        alertDialog.setCancelable(!isForceUpdate!!)
        if (!isForceUpdate) {
            alertDialog.setNegativeButton("No", DismissClickListener)
        }
        // Yes opens the app's store listing through ACTION_VIEW and finishes this activity; if no
        // app can handle the intent, the exception is swallowed and the activity stays open.
        alertDialog.setPositiveButton("Yes") { dialog, which ->
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"),
                    ),
                )
                finish()
            } catch (e: ActivityNotFoundException) {
            }
        }
        val diaog = alertDialog.create()
        diaog.show()
    }

    /**
     * A soft or forced update shows the dialog and returns early, skipping the status check, the
     * interstitial preload and the log thread setup; a successful response without an update, or a
     * failed one, reaches them.
     */
    override fun onVersionLoaded(result: VersionResponse) {
        if (result.sucess == true) {
            showAd = result.data?.platform?.showAd
            val bannerAd = result.data?.platform?.bannerAdId_v2
            if (showAd == true) {
                // The banner is requested only when showAd is true; a missing banner id is logged
                // as an empty string.
                logEvent(this, "show_ad_banner", null, HashMap<String, String>().apply {
                    put("status", "requested")
                    put("add_id", bannerAd ?: "")
                })
                val adView = AdView(this)
                findViewById<FrameLayout>(R.id.flAdView).addView(adView)
                adView.adSize = AdSize.BANNER
                adView.adUnitId = bannerAd
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }

            // Both limit values are saved for statusReceiver; the defaults false and
            // Long.MAX_VALUE mean no limit, since no broadcast time can exceed Long.MAX_VALUE.
            val disconnectStatus = result.data?.version?.disconnectStatus ?: false
            val editor = Prefs.getSharedPreferences().edit()
            editor.putBoolean("disconnectStatus", disconnectStatus)
            editor.apply()

            val disconnectTime = result.data?.version?.disconnectTime ?: Long.MAX_VALUE
            val timeEditor = Prefs.getSharedPreferences().edit()
            timeEditor.putLong("disconnectTime", disconnectTime)
            timeEditor.apply()

            // Soft update saves both ad ids before returning while force update does not, so only
            // the soft and no-update paths refresh adId and adIdDisConnect.
            if (result.data?.version?.softUpdate == true) {
                showUpdateDialog(false)
                val pars = HashMap<String, String>()
                Prefs.save("adId", result.data?.platform?.adMobId)
                Prefs.save("adIdDisConnect", result.data?.platform?.disconnectAdId)
                pars.put("api_name", "version")
                pars.put("update", "soft-update")
                logEvent(this, "apisuccess", null, pars)
                return
            }
            if (result.data?.version?.forceUpdate == true) {
                showUpdateDialog(true)
                val params = HashMap<String, String>().apply {
                    put("api_name", "version")
                    put("responseCode", "force-update")
                }
                logEvent(this, "apisuccess", null, params)
                // Only the force path and the failure path clear isVersionLoading here.
                viewModel?.isVersionLoading?.set(false)
                return
            }
            Prefs.save("adId", result.data?.platform?.adMobId)
            Prefs.save("adIdDisConnect", result.data?.platform?.disconnectAdId)
            val params = HashMap<String, String>().apply {
                put("api_name", "version")
                put("update", "false")
            }
            logEvent(this, "apisuccess", null, params)
        } else {
            // On failure the dialog can only be closed through Exit, and showAd keeps its earlier
            // value, null on a first response, so no interstitial is preloaded.
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage("Oh, something went wrong!, please try again")
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("Exit", ExitClickListener(this))
            val dialog = alertDialog.create()
            dialog.show()
            viewModel?.isVersionLoading?.set(false)
        }
        // The current status is applied to the UI, and the interstitial block below runs only when
        // that status is empty or DISCONNECTED.
        val currentState = OpenVPNService.getStatus()
        ConnectionStatusHandler.handleStatus(currentState, this)
        val isDisconnected = currentState == "" || OpenVPNService.getStatus().let { status ->
            ConnectionStatusHandler.handleStatus(status, this)
            status == "DISCONNECTED"
        }
        if (isDisconnected) run {
            if (showAd != true) {
                return@run
            }
            // adState is set to show and then consumed: the inner block resets it to none when it
            // builds the interstitial, so one preload happens per pass. The ad is stored on
            // BaseApplication.connectAd, which onConnected checks before opening AddMobActivity.
            Prefs.save("adState", "show")
            progressDialog?.show()
            progressDialog?.setCancelable(false)
            progressDialog?.setMessage("Please wait...")
            if (showAd == true && Prefs.getString("adState", "") == "show") {
                Prefs.save("adState", "none")
                val adId = Prefs.getString("adId", "")
                logEvent(this, "show_ad_connect", null, HashMap<String, String>().apply {
                    put("status", "requested")
                    put("add_id", adId)
                })
                // The listener receives this activity and the ad id; the progress dialog shown
                // above stays up until something outside this method dismisses it.
                BaseApplication.connectAd = InterstitialAd(this).also { it.adUnitId = adId }
                Log.e("tesstt", adId)
                val adRequest = AdRequest.Builder().build()
                BaseApplication.connectAd?.loadAd(adRequest)
                BaseApplication.connectAd?.setAdListener(
                    ConnectAdListener(this, adId),
                )
            }
        }
        // Starts the background thread that writes the VPN log into the cache directory
        val logDir = cacheDir
        // Any earlier writer thread is asked to quit before the field is replaced, so repeated
        // version responses do not pile up threads; on the first pass the field is null and the
        // call is skipped.
        i.a.a.e.r.i_3?.quitSafely()
        i.a.a.e.r.i_3 = HandlerThread("LogFileWriter", 1)
        i.a.a.e.r.i_3.start()
        // The handler is bound to the new thread's looper, so the message carrying cacheDir is
        // handled on that thread rather than the UI thread.
        i.a.a.e.r.q = i.a.a.e.g_2(i.a.a.e.r.i_3.looper)
        val message = i.a.a.e.r.q.obtainMessage(102, logDir)
        i.a.a.e.r.q.sendMessage(message)
    }

    /**
     * Shows the disconnected state with a red indicator, a placeholder IP, a slow looping red
     * power animation and one run of the flower animation, and clears connected so the next tap
     * connects.
     */
    override fun onDisconnected() {
        viewModel?.serverAddress?.set("Disconnected")
        viewModel?.flagDrawable?.set(getDrawable(R.drawable.circle_background_red))
        connected = false
        viewModel?.ipLabel?.set("IP: ---")
        lottie_start.setAnimation("power_red.json")
        lottie_start.setSpeed(0.5f)
        lottie_start.loop(true)
        lottie_start.playAnimation()
        lottie_flower.loop(false)
        lottie_flower.playAnimation()
        logEvent(this, "Disconnected", viewModel?.selectedCity?.get()?.country.toString(), null)
        viewModel?.isIdle?.set(false)

        findViewById<AppCompatTextView>(R.id.tvConnected).text = Html.fromHtml(
            StringBuilder().append("<font color='").append("#3E1515").append("'>").append("You are ")
                .append("</font>").append("<font color='").append("#E60000").append("'>")
                .append("disconnected").append("</font>")
                .toString(),
        )
    }

    /**
     * Paused keeps the IP from the last parsed profile on screen but clears connected, so a tap
     * while paused calls connectVpn again rather than asking to disconnect.
     */
    override fun onPaused() {
        viewModel?.serverAddress?.set("Paused")
        findViewById<AppCompatTextView>(R.id.tvConnected).text = Html.fromHtml(
            StringBuilder().append("<font color='").append("#3E1515").append("'>").append("You are ")
                .append("</font>").append("<font color='").append("#EC9618").append("'>")
                .append("paused").append("</font>").toString(),
        )
        viewModel?.flagDrawable?.set(getDrawable(R.drawable.circle_background))
        connected = false
        lottie_start.setAnimation("power_blue.json")
        lottie_start.setSpeed(1f)
        lottie_start.loop(true)
        lottie_start.playAnimation()
        viewModel?.ipLabel?.set("IP: " + i.a.a.a.a)
        logEvent(this, "Paused", viewModel?.selectedCity?.get()?.country.toString(), null)
        viewModel?.isIdle?.set(false)
        lottie_flower.loop(false)
        lottie_flower.playAnimation()
    }

    /**
     * Opens the system share chooser with a plain-text invitation.
     */
    override fun onDismissed() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Free and Fast secure VPN")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Free and Fast secure VPN \nPlease download Flower VPN and enjoy!\nhttps://play.google.com/store/apps/details?id=com.velmero.vpn",
        )
        startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * Shows the connected state and sets connected to true. Because onResume replays CONNECTED
     * from OpenVPNService.getStatus, this runs again on each resume while connected, including the
     * ad screen check below.
     */
    override fun onConnected() {
        // The ad screen opens only when an interstitial was created and its adUnitId is non-null.
        if (BaseApplication.connectAd != null && BaseApplication.connectAd?.adUnitId != null) {
            startActivity(Intent(this, AddMobActivity::class.java).putExtra("isConnect", true))

            Log.e("tesstt", "onAdLoaded")
            logEvent(this, "show_ad_connect", null, HashMap<String, String>().apply {
                put("status", "show")
                put("add_id", Prefs.getString("adId", ""))
            })
        }
        viewModel?.serverAddress?.set("Connected")
        findViewById<AppCompatTextView>(R.id.tvConnected).text = Html.fromHtml(
            StringBuilder().append("<font color='").append("#3E1515").append("'>").append("You are ")
                .append("</font>").append("<font color='").append("#4CAF50").append("'>")
                .append("connected").append("</font>").toString(),
        )
        viewModel?.flagDrawable?.set(getDrawable(R.drawable.circle_background))
        connected = true
        lottie_start.setAnimation("power_green.json")
        lottie_start.setSpeed(0.5f)
        lottie_start.loop(true)
        lottie_start.playAnimation()
        viewModel?.ipLabel?.set("IP: " + i.a.a.a.a)
        logEvent(
            this,
            "Connected",
            viewModel?.selectedCity?.get()?.country.toString() + "/" + viewModel?.selectedCity?.get()?.name.toString(),
            null,
        )
        // Unlike the paused and disconnected states, the flower animation loops while connected.
        lottie_flower.loop(true)
        lottie_flower.playAnimation()
    }

    /**
     * When connected, a confirmation dialog hands Yes to AdDisconnectClickListener; otherwise it
     * calls connectVpn and marks adState as show whether or not the attempt got past the network
     * check.
     */
    override fun onConnectClick() {
        if (connected) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage(getString(R.string.connection_close_confirm))
            alertDialog.setPositiveButton(getString(R.string.yes), AdDisconnectClickListener(this))
            alertDialog.setNegativeButton(getString(R.string.no), NoOpClickListener)
            val dialog = alertDialog.create()
            dialog.show()
        } else {
            connectVpn()
            Prefs.save("adState", "show")
        }
    }

    /**
     * Opens an external channel page through ACTION_VIEW.
     */
    override fun onFailed() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://telegram.me/example_channel"),
            ),
        )
    }

    /**
     * Turns config text into a profile, applies the selected city name and the credentials, and
     * passes it on. Any parse or validation problem surfaces as RemoteException, and the screen
     * switches to the connecting state only when nothing was thrown.
     */
    @Throws(RemoteException::class)
    override fun connectWithCredentials(
        config: String,
        username: String,
        password: String,
    ) {
        // Example: country Germany and city Berlin give the profile name Germany/Berlin; with no
        // selected city the result is null/null, because toString is applied to nullable values.
        val name = viewModel?.selectedCity?.get()?.country.toString() + "/" + viewModel?.selectedCity?.get()?.name.toString()
        // TextUtils.isEmpty treats an empty string as missing, so an empty config fails before
        // parsing.
        if (TextUtils.isEmpty(config)) throw RemoteException("config is empty")
        val cp = ConfigParser()
        val vp: i.a.a.c
        try {
            val isr = StringReader(config)
            // ConfigParser reads the OpenVPN config text and convertProfile builds the profile
            // from the parsed options; IO and parse errors are rethrown as RemoteException with
            // their message.
            cp.parseConfig(isr)
            vp = cp.convertProfile()
        } catch (e: IOException) {
            throw RemoteException(e.message)
        } catch (e: ConfigParser.ConfigParseError) {
            throw RemoteException(e.message)
        }
        try {
            // Keeps the value from the first entry of the profile's R list for the IP label in
            // onPaused and onConnected; any exception, such as an empty list, is ignored and the
            // earlier value stays.
            i.a.a.a.a = vp.R[0].b
        } catch (e: Exception) {
        }
        try {
            Log.d(
                "OpenVpnApi",
                "startVpnInternal: ==============$cp\n$vp",
            )
            vp.c_3 = name
            // The check returns a string resource id; anything other than no_error_found becomes a
            // RemoteException carrying that message, and the check runs a second time to build it.
            if (vp.a(this) != R.string.no_error_found) {
                throw RemoteException(getString(vp.a(this)))
            }
            vp.W = packageName
            vp.x = username
            vp.w = password
            i.a.a.e.p_2.d(this, vp)
            i.a.a.e.f_2.P(vp, this)
        } catch (e: IOException) {
            throw RemoteException(e.message)
        } catch (e: ConfigParser.ConfigParseError) {
            throw RemoteException(e.message)
        }

        // Connecting uses the yellow indicator and the fastest power animation speed, 1.5.
        viewModel?.flagDrawable?.set(getDrawable(R.drawable.circle_background_yellow))
        viewModel?.serverAddress?.set("Connecting")
        lottie_start.setAnimation("power_yellow.json")
        lottie_start.setSpeed(1.5f)
        lottie_start.loop(true)
        lottie_start.playAnimation()
        logEvent(this, "Connecting", viewModel?.selectedCity?.get()?.country.toString(), null)
        connected = true
    }

    /**
     * Opens the server list with the current countries serialized by Gson under servers; the
     * chosen city comes back through onActivityResult with request code 100.
     */
    override fun onLoaded() {
        val intent = Intent(this, ServerListActivity::class.java)
        val gson = Gson()
        intent.putExtra("servers", gson.toJson(viewModel?.countries))
        startActivityForResult(intent, 100)
    }

    override fun onRetry() {}

    /**
     * The connect button.
     */
    override fun onShown() {
        onConnectClick()
    }

    /**
     * Lets callers holding this activity log through logEvent with the activity as context.
     */
    fun logAdEvent(event: String, country: String?, params: Map<String, String>) {
        logEvent(this, event, country, params)
    }

    /**
     * Request 100 carries the chosen city as JSON under result. When idle, the city is selected at
     * once; when connected, the user confirms, and only if stopVpn succeeds is the city selected
     * and connectVpn called, which then takes the connect path because stopVpn cleared connected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!connected) {
                viewModel?.let {
                    val city = Gson().fromJson<City>(
                        data?.getStringExtra("result"),
                        City::class.java,
                    )
                    it.selectServer(city)
                }
            } else {
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage(getString(R.string.connection_close_confirm))
                alertDialog.setPositiveButton(
                    getString(R.string.yes),
                    DialogInterface.OnClickListener { dialog, which ->
                        if (stopVpn()) {
                            Prefs.save("adState", "show")
                            viewModel?.let {
                                val city = Gson().fromJson<City>(
                                    data?.getStringExtra("result"),
                                    City::class.java,
                                )
                                it.selectServer(city)
                            }
                            connectVpn()
                        }
                    },
                )
                alertDialog.setNegativeButton(
                    getString(R.string.no),
                    NoOpClickListener,
                )
                val diaog = alertDialog.create()
                diaog.show()
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Consent was granted on the screen connectVpn opened with request code 1.
            fetchVpnConfig()
        } else if (requestCode == 1) {
            // Any result other than OK for request 1, including a cancel, shows this toast.
            Toast.makeText(this, "Permission Deny", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Unregistering before registering keeps a single registration of statusReceiver across
     * repeated resumes, since onDestroy is the only other place that removes it. The current
     * service status is then replayed, and any status other than the three listed leaves the UI as
     * it is.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            statusReceiver,
            IntentFilter("connectionState"),
        )
        val currentState: String = OpenVPNService.getStatus()
        Log.e("teeessst", currentState)
        when (currentState) {
            "CONNECTED" -> onConnected()
            "DISCONNECTED", "" -> onDisconnected()
            "USERPAUSE" -> onPaused()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    /**
     * Handles connectionState broadcasts in two independent try blocks, so a failure in the status
     * update does not block the stats update or the time limit check.
     */
    private val statusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val status = intent.getStringExtra("state")
                if (status != null) {
                    Log.e("teeessst", status)
                    // Same mapping as onResume; a null state skips it.
                    when (status) {
                        "CONNECTED" -> onConnected()
                        "DISCONNECTED", "" -> onDisconnected()
                        "USERPAUSE" -> onPaused()
                    }
                }
                intent.getStringExtra("state") == "CONNECTED"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            try {
                var duration = intent.getStringExtra("duration")
                var lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                var byteIn = intent.getStringExtra("byteIn")
                var byteOut = intent.getStringExtra("byteOut")
                val ip = intent.getStringExtra("ip")
                if (ip != null) {
                    Log.e("tesst", ip)
                }
                // Missing extras fall back to fixed defaults before updateStats: duration
                // 00:00:00, last packet 0, and a single space for each byte count.
                if (duration == null) duration = "00:00:00"
                if (lastPacketReceive == null) {
                    lastPacketReceive = "0"
                }
                if (byteIn == null) {
                    byteIn = " "
                }
                if (byteOut == null) {
                    byteOut = " "
                }
                viewModel?.updateStats(
                    duration,
                    lastPacketReceive,
                    byteIn,
                    byteOut,
                )
                // A missing time extra reads as 0. The limit applies only when disconnectStatus is
                // true and the broadcast time is past the stored time; for example, disconnectTime
                // 1000 with time 1001 runs the two calls stopVpn uses and marks adState as show,
                // while the default Long.MAX_VALUE never trips.
                val logDate = intent.getLongExtra("time", 0L)
                val disconnectStatus = Prefs.getSharedPreferences().getBoolean("disconnectStatus", false)
                val disconnectTime = Prefs.getSharedPreferences().getLong("disconnectTime", Long.MAX_VALUE)
                if (disconnectStatus && logDate > disconnectTime) {
                    logEvent(this@MainActivity, "disconnect_limit_time", null, HashMap<String, String>().apply {
                        put("status", "disconnected")
                    })
                    i.a.a.e.l_2.j.a3()
                    i.a.a.e.l_2.i_3.destroy()
                    Prefs.save("adState", "show")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the dialog it belongs to; used as the No button of a soft update dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Does nothing itself; an AlertDialog button still closes the dialog by default, so No leaves
     * the current state unchanged.
     */
    object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }
}
