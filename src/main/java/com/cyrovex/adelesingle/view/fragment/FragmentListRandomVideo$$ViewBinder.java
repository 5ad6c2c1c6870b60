/*
 * Butter Knife view binder for FragmentListRandomVideo. bind finds the recycler view and the
 * progress bar by id in the inflated layout and stores them in the fragment's fields, and unbind
 * sets both fields back to null so the fragment no longer holds those views.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrovex.adelesingle.R;

public class FragmentListRandomVideo$$ViewBinder<T extends FragmentListRandomVideo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id.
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
