package com.cyrovex.adelesingle.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrovex.adelesingle.R;

/**
 * Binds listView1 by id. findRequiredView fails when the id is absent from the layout.
 */
public class FragmentListVideo$$ViewBinder<T extends FragmentListVideo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
  }

  /**
   * Clears the list reference so the view is not kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView1 = null;
  }
}
