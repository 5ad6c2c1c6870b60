/*
 * Fills FragmentInfoView's four text labels, the title, view count, publish time and description,
 * from its inflated layout. unbind sets each of them back to null.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.view.font.TextViewRobotoLight;

public class FragmentInfoView$$ViewBinder<T extends FragmentInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message when R.id.lblName is missing from
    // the layout. Each lookup below follows the same pattern.
    view = finder.findRequiredView(source, R.id.lblName, "field 'lblName'");
    target.lblName = finder.castView(view, R.id.lblName, "field 'lblName'");
    view = finder.findRequiredView(source, R.id.lblCountview, "field 'lblCountview'");
    target.lblCountview = finder.castView(view, R.id.lblCountview, "field 'lblCountview'");
    view = finder.findRequiredView(source, R.id.lbPublishAt, "field 'lbPublishAt'");
    target.lbPublishAt = finder.castView(view, R.id.lbPublishAt, "field 'lbPublishAt'");
    view = finder.findRequiredView(source, R.id.lblDescription, "field 'lblDescription'");
    target.lblDescription = finder.castView(view, R.id.lblDescription, "field 'lblDescription'");
  }

  /**
   * Clearing the fields keeps the fragment from holding the destroyed views.
   */
  @Override public void unbind(T target) {
    target.lblName = null;
    target.lblCountview = null;
    target.lbPublishAt = null;
    target.lblDescription = null;
  }
}
