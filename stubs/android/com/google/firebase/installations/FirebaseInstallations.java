// Stand-in for Firebase Installations, a Google service that can't be reached here: one token for
// this install (the process).
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstallations {
    public static final String INSTALL_ID = UUID.randomUUID().toString();
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forResult(new InstallationTokenResult(INSTALL_ID));
    }
}
