/*
 * Looks the requested class up in the map and calls its provider; an unmapped class throws
 * NoSuchElementException, and the cast assumes each key maps to a provider of that class.
 */
package app.ui.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Makes each view model with the provider that the component maps its class to.
 */
class ViewModelFactory(private val providers: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = providers.getValue(modelClass).get() as T
}
