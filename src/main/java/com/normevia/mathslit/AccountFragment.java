/*
 * Builds the account tab from fragment_account and gives each row a click listener that starts a
 * screen. Four rows go through open, which starts the named activity with no extras. The store row
 * instead opens WebViewActivity and passes it the URL from StoreLinks. Nothing is kept between
 * clicks: each one builds a new Intent.
 */
package com.normevia.mathslit;

import app.study.StoreLinks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The "Account" tab: one row per settings screen, and one for this app's store page.
 */
public class AccountFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view a parent twice.
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        root.findViewById(R.id.row_notifications).setOnClickListener(v -> open(NotificationsActivity.class));
        root.findViewById(R.id.row_streak).setOnClickListener(v -> open(StreakSelectionActivity.class));
        root.findViewById(R.id.row_papers).setOnClickListener(v -> open(PrintPapersActivity.class));
        root.findViewById(R.id.row_other_apps).setOnClickListener(v -> open(OtherAppsActivity.class));
        root.findViewById(R.id.row_store).setOnClickListener(this::openStorePage);
        return root;
    }

    private void open(Class<?> screen) {
        // requireContext throws if the fragment is not attached; the listeners are set only on
        // this fragment's own inflated view.
        startActivity(new Intent(requireContext(), screen));
    }

    private void openStorePage(View v) {
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        // The URL travels under the key "extra_url", so WebViewActivity must read the same key for
        // the page to open.
        intent.putExtra("extra_url", StoreLinks.getPlayStoreUrl());
        startActivity(intent);
    }
}
