/*
 * Captures the ArrayList<String?> type as a Gson TypeToken for reading generic lists.
 */
package com.minotix.citizen.data.prefs

import com.google.gson.reflect.TypeToken

@Suppress("SpellCheckingInspection")
class StringArrayListType : TypeToken<ArrayList<String?>?>()
