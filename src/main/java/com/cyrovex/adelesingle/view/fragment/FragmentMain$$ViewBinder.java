/*
 * Connects FragmentMain's tab buttons and banner view to their fields and routes each tab click to
 * the matching handler method. For each of the four buttons, bind finds the required view, casts
 * it into the field and installs a DebouncingOnClickListener whose doClick calls the target
 * method. The ad view is only looked up and cast. unbind nulls all five fields.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.AdView;
import com.cyrovex.adelesingle.R;

public class FragmentMain$$ViewBinder<T extends FragmentMain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing btnHome id reports both
    // in the failure message.
    view = finder.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClickHome'");
    target.btnHome = finder.castView(view, R.id.btnHome, "field 'btnHome'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // handled click, so a rapid double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickHome();
        }
      });
    view = finder.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'onClickVideo'");
    target.btnVideo = finder.castView(view, R.id.btnVideo, "field 'btnVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.btnYeuthich, "field 'btnYeuthich' and method 'onClickYeuthich'");
    target.btnYeuthich = finder.castView(view, R.id.btnYeuthich, "field 'btnYeuthich'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickYeuthich();
        }
      });
    view = finder.findRequiredView(source, R.id.btnDangky, "field 'btnDangky' and method 'onClickDangky'");
    target.btnDangky = finder.castView(view, R.id.btnDangky, "field 'btnDangky'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickDangky();
        }
      });
    // No listener here: mAdView is only assigned, and FragmentMain drives its loading and
    // lifecycle.
    view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnHome = null;
    target.btnVideo = null;
    target.btnYeuthich = null;
    target.btnDangky = null;
    target.mAdView = null;
  }
}
