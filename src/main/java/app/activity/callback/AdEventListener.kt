/*
 * Declares four ad lifecycle callbacks: loaded, failed, shown and dismissed.
 */
package app.activity.callback

interface AdEventListener {
    fun onLoaded()
    fun onFailed()
    fun onShown()
    fun onDismissed()
}
