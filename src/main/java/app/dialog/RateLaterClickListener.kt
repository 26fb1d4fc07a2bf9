/*
 * When rating is postponed, stores -5 as "rateCount" and then dismisses the dialog.
 */
package app.dialog

import android.content.DialogInterface
import com.velmero.vpn.utility.Prefs

internal object RateLaterClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val editor = Prefs.getSharedPreferences().edit()
        editor.putInt("rateCount", -5)
        editor.apply()
        dialog.dismiss()
    }
}
