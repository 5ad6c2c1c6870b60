/*
 * Support-library twin of BaseFragment; subclasses supply only a layout id and can extend
 * onCreateView by calling super first, as AboutScreen does.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Support fragment that inflates getFragmentLayout() and binds the subclass's views to it.
 */
public abstract class BaseSupportFragment extends Fragment {

    protected abstract int getFragmentLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
