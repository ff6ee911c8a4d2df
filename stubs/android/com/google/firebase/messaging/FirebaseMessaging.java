// Stand-in for Firebase Cloud Messaging, a Google service that can't be reached here: it hands out
// one push token for this install (the process), the same one FirebaseInstallations gives.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(FirebaseInstallations.INSTALL_ID);
    }
}
