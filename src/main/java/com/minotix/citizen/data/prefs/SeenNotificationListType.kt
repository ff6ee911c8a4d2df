/*
 * A Gson TypeToken subclass that captures ArrayList<String?> so its generic type survives erasure.
 */
package com.minotix.citizen.data.prefs

import com.google.gson.reflect.TypeToken

@Suppress("SpellCheckingInspection")
class SeenNotificationListType : TypeToken<ArrayList<String?>?>()
