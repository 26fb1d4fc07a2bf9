/*
 * A process-wide holder of one SharedPreferences; every method uses it, so any call before
 * setSharedPreferences throws UninitializedPropertyAccessException.
 */
package com.velmero.vpn.utility

import android.content.SharedPreferences

/**
 * The app's preferences, set once by BaseApplication.
 */
object Prefs {
    private lateinit var preferences: SharedPreferences

    fun setSharedPreferences(sharedPreferences: SharedPreferences) {
        preferences = sharedPreferences
    }

    fun getSharedPreferences(): SharedPreferences = preferences

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun save(key: String, value: String?) {
        // apply writes asynchronously, and a null value removes the key.
        preferences.edit().putString(key, value).apply()
    }
}
