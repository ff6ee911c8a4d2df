/*
 * Starts activities from any kind of Context through one helper; the slide-left and slide-right
 * variants both start the target with a plain Intent.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens: plainly, or with a bundle under a key.
 */
public class NavigationUtils {
    public static final NavigationUtils instance = new NavigationUtils();

    public static NavigationUtils getInstance() {
        return instance;
    }

    public void startActivityWithBundle(Context context, Class<?> target, String key, Bundle bundle) {
        Intent intent = new Intent(context, target);
        // The bundle is nested as one extra, so the receiver reads it with getBundleExtra(key).
        intent.putExtra(key, bundle);
        start(context, intent);
    }

    public void startActivitySlideLeft(Context context, Class<?> target) {
        start(context, new Intent(context, target));
    }

    public void startActivitySlideRight(Context context, Class<?> target) {
        start(context, new Intent(context, target));
    }

    private void start(Context context, Intent intent) {
        // Starting from a non-Activity context without NEW_TASK throws, because there is no task
        // to join.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
