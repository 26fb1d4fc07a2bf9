/*
 * Two helpers: one logs app events at info level under the tag AppEvent, the other creates the
 * auto_notify notification channel at default importance.
 */
package app.vpn.ui

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

/**
 * Writes an app event, the country it concerns and its parameters to the Android log.
 */
fun logEvent(context: Context, event: String, country: String?, params: Map<String, String>?) {
    // The context is unused; a null country or params map prints as null.
    Log.i("AppEvent", "$event country=$country params=$params")
}

/**
 * Makes sure the channel for the app's automatic notifications exists.
 */
fun initAutoNotify(activity: Activity) {
    // Channels exist only from Android O on, so older versions do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = activity.getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(
            NotificationChannel("auto_notify", "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
