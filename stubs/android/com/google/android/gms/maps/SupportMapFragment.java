// Stand-in for Google Maps' SupportMapFragment, whose map needs Google Play services: a plain view
// and one GoogleMap that keeps markers and camera; getMapAsync calls onMapReady once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE0E8D8);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            for (OnMapReadyCallback callback : waiting) callback.onMapReady(map);
            waiting.clear();
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) getView().post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }
}
