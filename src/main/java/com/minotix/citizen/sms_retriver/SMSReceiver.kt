/*
 * Pulls a numeric verification code out of SMS messages delivered by the SMS Retriever API and
 * hands it to whatever listener has been set.
 */
package com.minotix.citizen.sms_retriver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SMSReceiver : BroadcastReceiver() {
    /**
     * Left null, received codes are discarded.
     */
    var listener : SmsCodeListener? = null
    override fun onReceive(context: Context, intent: Intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle = intent.extras!!
            // Only a SUCCESS status is handled; other status codes such as a timeout are ignored.
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            when(status.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    if (message != null) {
                        // The first run of digits wins: for "Code 4821, ref 77" the listener gets
                        // "4821"; a message without digits sends nothing.
                        val pattern: Pattern = Pattern.compile("\\d+")
                        val matcher: Matcher = pattern.matcher(message)
                        if (matcher.find()){
                           val code =  matcher.group()
                            listener?.onCodeReceived(code)
                        }
                    }
                }
            }
        }
    }

    interface SmsCodeListener {
        fun onCodeReceived(code : String?)
    }
}
