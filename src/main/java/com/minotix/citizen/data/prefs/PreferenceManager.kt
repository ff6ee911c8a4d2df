/*
 * Wraps one private SharedPreferences file for reading and writing app settings, with string maps
 * stored as Gson JSON. Each write opens the shared editor field, stages one change and applies it
 * at once, so no batch stays pending between public calls unless a caller uses openEditor on its
 * own. Reads go straight to the preferences and fall back to defaults when a key is missing.
 */
package com.minotix.citizen.data.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PreferenceManager(context: Context) {
    private val preferences: SharedPreferences
    private var editor: SharedPreferences.Editor? = null

    /**
     * The file name is the application package name, so every PreferenceManager built in this app
     * reads and writes the same store.
     */
    init {
        preferences = context.getSharedPreferences(
            context.applicationContext.packageName,
            Context.MODE_PRIVATE
        )
    }

    fun clearPreferences() {
        openEditor()
        editor?.clear()
        applyEditor()
    }

    fun openEditor() {
        if (editor == null) {
            editor = preferences.edit()
        }
    }

    /**
     * apply() writes in the background; nulling the field makes the next openEditor start a fresh
     * editor.
     */
    fun applyEditor() {
        if (editor != null) {
            editor!!.apply()
            editor = null
        }
    }

    fun putString(key: String, value: String) {
        openEditor()
        editor!!.putString(key, value)
        applyEditor()
    }
    fun getBoolean(key: String, value: Boolean): Boolean {
        return preferences.getBoolean(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        openEditor()
        editor!!.putBoolean(key, value)
        applyEditor()
    }

    fun getString(key: String): String {
        // A missing key, or a stored null, yields the empty string.
        return preferences.getString(key, "") ?: ""
    }
    fun getStringHashMap(key: String): HashMap<String, String>? {
        val gson = Gson()
        // With no stored value json is null, and Gson returns null for it, so callers get null
        // rather than an empty map.
        val json: String? = preferences.getString(key, null)
        val type: Type? = object : TypeToken<HashMap<String?, String?>?>() {}.type
        return gson.fromJson(json, type)
    }

    fun putStringHashMap(key: String, map: HashMap<String, String>) {
        openEditor()
        val gson = Gson()
        val json = gson.toJson(map)
        editor!!.putString(key, json)
        applyEditor()
    }

    fun getStringWithDefault(key: String, defaultValue: String): String? {
        return preferences.getString(key, defaultValue)
    }
    fun getUnseenNotificationCount() : Int {
        return preferences.getInt(PrefKey.un_seen_notification_count.name, 0)
    }

}
