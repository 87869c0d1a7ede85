/*
 * Shows one advertisement image in an inflated layout. onCreate reads the image URL from the
 * arguments bundle, and onCreateView turns it into a full address and passes it with the image
 * view to a loader call. The "addlinkurl" argument is not used.
 */
package com.pririnex.smartq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pririnex.compass.time.eat.R;

public class AdImageFragment extends Fragment {

    public String adImageUrl;

    public AdImageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This stays null when there are no arguments, and onCreateView turns that into an
            // empty string.
            adImageUrl = getArguments().getString("adimageurl");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ad_image, container, false);

        ImageView adImage = view.findViewById(R.id.adimageview);

        String imageUrl = adImageUrl;
        if(imageUrl !=null) {

            // relative paths are resolved against the image bucket
            if(!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                imageUrl = "https://storage.googleapis.com/example-bucket/images/" + imageUrl;
            }
        }
        else{
            imageUrl = "";
        }
        io.opencensus.trace.export.b_2.N(adImage, imageUrl, -1);
        return view;
    }

}
