/*
 * Closes the main activity when the dialog button is pressed; an ActivityNotFoundException from
 * finish() is caught and ignored.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import com.velmero.vpn.MainActivity

class ExitClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            activity.finish()
        } catch (e: ActivityNotFoundException) {
        }
    }
}
