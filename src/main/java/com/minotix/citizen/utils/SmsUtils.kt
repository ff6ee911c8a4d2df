package com.minotix.citizen.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.minotix.citizen.R
import notifications.showToast

/**
 * While the Home tab is started it listens for the result of an SMS sent with the SMS_SENT action
 * and tells the user whether it went out.
 */
class SmsUtils(private val context: Context) {
    private val sentReceiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            showToast(receiverContext, receiverContext.getString(if (resultCode == Activity.RESULT_OK) R.string.sms_sent else R.string.sms_not_sent))
        }
    }

    fun register() {
        context.registerReceiver(sentReceiver, IntentFilter("SMS_SENT"), Context.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        context.unregisterReceiver(sentReceiver)
    }
}
