/*
 * Fragment whose view is the fragment_home_content layout inflated as is, with no arguments or
 * saved state read.
 */
package com.brirolor.meiguanggong.newpages.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirolor.meiguanggong.R;

/**
 * description：     主页fragment
 */
public class HomeFragment extends Fragment {

    public static void newInstance() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home_content, container, false);
    }
}
