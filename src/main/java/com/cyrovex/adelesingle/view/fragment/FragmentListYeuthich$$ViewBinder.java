/*
 * Wires a FragmentListYeuthich's layout views into its fields: bind looks up each of the three ids
 * in source, casts the view to the field's type and assigns it, and unbind clears the same three
 * fields so the target no longer holds the views.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.cyrovex.adelesingle.R;

public class FragmentListYeuthich$$ViewBinder<T extends FragmentListYeuthich> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source, so
   * the layout must contain all three ids before the fragment can bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    target.ultimateRecyclerView = finder.castView(view, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadding, "field 'loadding'");
    target.loadding = finder.castView(view, R.id.loadding, "field 'loadding'");
    view = finder.findRequiredView(source, R.id.thongbao, "field 'thongbao'");
    target.thongbao = finder.castView(view, R.id.thongbao, "field 'thongbao'");
  }

  @Override public void unbind(T target) {
    target.ultimateRecyclerView = null;
    target.loadding = null;
    target.thongbao = null;
  }
}
