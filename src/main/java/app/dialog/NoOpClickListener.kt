/*
 * A single shared listener that does nothing, for buttons that only close their dialog.
 */
package app.dialog

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
