// Stand-in for Google Play services' SMS Retriever, which reads the SMS inbox through Google Play
// services: deliver() broadcasts a message to the app as the retriever does once it has been started.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    static Context started;

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /** Sends the message to the app that started the retriever; false when none is waiting. */
    public static boolean deliver(String message) {
        if (started == null) return false;
        Intent intent = new Intent(SMS_RETRIEVED_ACTION).setPackage(started.getPackageName());
        intent.putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        intent.putExtra(EXTRA_SMS_MESSAGE, message);
        started.sendBroadcast(intent);
        started = null;
        return true;
    }
}
