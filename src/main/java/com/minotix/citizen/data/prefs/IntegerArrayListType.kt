/*
 * Subclassing Gson's TypeToken keeps the generic ArrayList<Int?> type available at runtime for
 * deserialization.
 */
package com.minotix.citizen.data.prefs

import com.google.gson.reflect.TypeToken

@Suppress("SpellCheckingInspection")
class IntegerArrayListType : TypeToken<ArrayList<Int?>?>()
