/*
 * Fragment whose view comes from BaseSupportFragment's onCreateView; this override only adds the
 * subscribe button's click handler once that view is inflated and bound.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;

/**
 * About the channel, with a button that opens the channel's page to subscribe.
 */
public class AboutScreen extends BaseSupportFragment {

    public static AboutScreen newInstance() {
        return new AboutScreen();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_about;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super must run first to produce the inflated, bound root that btnSubscribe is looked up
        // in.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.findViewById(R.id.btnSubscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel id is read from VPFAplication at click time, not when the view is
                // made.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://www.youtube.com/channel/" + VPFAplication.getInstance().getChannelId())));
            }
        });
        return rootView;
    }
}
