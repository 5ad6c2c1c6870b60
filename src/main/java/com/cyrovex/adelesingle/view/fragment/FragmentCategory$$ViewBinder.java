/*
 * Connects FragmentCategory's recycler view and loading spinner fields to views found by id, and
 * sets both fields back to null on unbind. ButterKnife.bind in FragmentCategory.onCreateView runs
 * bind.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cyrovex.adelesingle.R;

public class FragmentCategory$$ViewBinder<T extends FragmentCategory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadding, "field 'loadding'");
    target.loadding = finder.castView(view, R.id.loadding, "field 'loadding'");
  }

  @Override public void unbind(T target) {
    target.ultimateRecyclerView = null;
    target.loadding = null;
  }
}
