/*
 * Fills FragmentHome's two bound view fields, the loading spinner and the recycler list, from its
 * inflated layout, and clears them again on unbind, in the same order.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cyrovex.adelesingle.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.loadding, "field 'loadding'");
    target.loadding = finder.castView(view, R.id.loadding, "field 'loadding'");
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
  }

  @Override public void unbind(T target) {
    // After this, loadding is null, which the fragment's failure callback checks for.
    target.loadding = null;
    target.ultimateRecyclerView = null;
  }
}
