/*
 * Handles the rate button by recording "isRate" as true, opening this app's own Play Store page
 * built from its package name, and closing the activity.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.velmero.vpn.MainActivity
import com.velmero.vpn.utility.Prefs

class RateClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val appName = activity.packageName
        try {
            val editor = Prefs.getSharedPreferences().edit()
            editor.putBoolean("isRate", true)
            editor.apply()
            // If no app can open the link, the exception skips finish(), so the activity stays
            // open with "isRate" already saved.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appName")))
            activity.finish()
        } catch (e: ActivityNotFoundException) {
        }
    }
}
