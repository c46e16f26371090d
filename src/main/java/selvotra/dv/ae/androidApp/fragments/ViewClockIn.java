/*
 * Inflates a vertical list and hands the URL list from the fragment's arguments to
 * AdapterViewClockImages, which draws the rows; ViewClockOut reuses this unchanged.
 */
package selvotra.dv.ae.androidApp.fragments;

import selvotra.dv.ae.androidApp.R;
import selvotra.dv.ae.androidApp.adapter.AdapterViewClockImages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the photo URLs handed in under "KEY" (a punch's clock-in photos).
 */
public class ViewClockIn extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_clock_images, container, false);
        // Arguments holding a string list under "KEY" must be set before the view is created; with
        // no arguments getArguments() returns null and this line throws.
        ArrayList<String> images = getArguments().getStringArrayList("KEY");
        RecyclerView imagesRecycler = view.findViewById(R.id.imagesRecycler);
        imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        imagesRecycler.setAdapter(new AdapterViewClockImages(getContext(), images));
        return view;
    }
}
