/*
 * IOException signalling no network, carrying a fixed user-facing message.
 */
package com.minotix.citizen.data.network

import java.io.IOException

class NoConnectivityException : IOException(){

    override val message: String
        get() = "No Internet Connection !"
}
