/*
 * A dialog callback: the positive button ends the process with exit status 0, and the negative
 * button does nothing.
 */
package com.minotix.citizen.base

import kotlin.system.exitProcess
import notifications.MessageHelper

internal class ExitOnErrorListener : MessageHelper.DialogCallback {
    override fun onPositiveClick() {
        exitProcess(0)
    }
    override fun onNegativeClick() {}
}
