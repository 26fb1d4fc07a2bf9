package app.dialog

import android.content.DialogInterface
import g.g.b.c.a

internal object RateLaterClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val editor = a.o().edit()
        // Writes -5 to rateCount; apply() saves in the background.
        editor.putInt("rateCount", -5)
        editor.apply()
        dialog.dismiss()
    }
}
