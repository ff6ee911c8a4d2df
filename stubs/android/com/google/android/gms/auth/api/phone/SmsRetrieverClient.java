// Stand-in for Google Play services' SmsRetrieverClient: starting it lets one message be delivered.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        SmsRetriever.started = context.getApplicationContext();
        return Tasks.forResult(null);
    }
}
