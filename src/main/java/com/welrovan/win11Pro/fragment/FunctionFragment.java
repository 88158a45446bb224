package com.welrovan.win11Pro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.welrovan.win11Pro.adapters.gesture.FunctionActionAdapter;
import com.welrovan.win11Pro.model.firebase.AppTheme;
import com.welrovan.win11Pro.util.LauncherUtils;

/**
 * "Function" tab of ChooseActionActivity: the built-in functions a gesture can run, listed by
 * FunctionActionAdapter, which saves the pick.
 */
public class FunctionFragment extends Fragment {

    /** Whether the Control Center app that three of the functions need is installed. */
    public boolean isControlCenterInstalled;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new FunctionActionAdapter(requireActivity(), this));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every return, e.g. after the user went to install the app.
        AppTheme appTheme = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("appMarket3_pro"), AppTheme.class);
        isControlCenterInstalled = LauncherUtils.checkControlCenterInstalled(requireActivity(), appTheme);
    }
}
