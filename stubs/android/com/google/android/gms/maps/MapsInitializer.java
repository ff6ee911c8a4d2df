// Stand-in for Google Maps' MapsInitializer: there is no renderer to load, so it answers with the
// renderer that was asked for.
package com.google.android.gms.maps;

import android.content.Context;

public class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    public static int initialize(Context context, Renderer renderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) callback.onMapsSdkInitialized(renderer == null ? Renderer.LEGACY : renderer);
        return 0;
    }
}
