/*
 * Generated ButterKnife binder for YoutubeActivity. It finds the player view and the four tab
 * TextViews by id, assigns them to the activity's fields, and attaches a click listener to each
 * tab that calls the matching onClick method. A missing id fails in findRequiredView with the
 * quoted description in the message.
 */
package com.cyrovex.adelesingle.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.youtube.player.YouTubePlayerView;
import com.cyrovex.adelesingle.R;

public class YoutubeActivity$$ViewBinder<T extends YoutubeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.youtube_view, "field 'youtubeView'");
    target.youtubeView = finder.castView(view, R.id.youtube_view, "field 'youtubeView'");
    view = finder.findRequiredView(source, R.id.btnThongtin, "field 'btnThongtin' and method 'onClickThongtin'");
    target.btnThongtin = finder.castView(view, R.id.btnThongtin, "field 'btnThongtin'");
    // target is final so the anonymous listener can capture it. DebouncingOnClickListener drops
    // repeat clicks that arrive before the previous click has been handled, so a fast double tap
    // does not commit two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickThongtin();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDanhsach, "field 'btnDanhsach' and method 'onClickDanhsach'");
    target.btnDanhsach = finder.castView(view, R.id.btnDanhsach, "field 'btnDanhsach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDanhsach();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLienquan, "field 'btnLienquan' and method 'onClickLienquan'");
    target.btnLienquan = finder.castView(view, R.id.btnLienquan, "field 'btnLienquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLienquan();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBinhluan, "field 'btnBinhluan' and method 'onClickBinhluan'");
    target.btnBinhluan = finder.castView(view, R.id.btnBinhluan, "field 'btnBinhluan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBinhluan();
      }
    });
  }

  /**
   * Nulls the same five fields that bind set. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.youtubeView = null;
    target.btnThongtin = null;
    target.btnDanhsach = null;
    target.btnLienquan = null;
    target.btnBinhluan = null;
  }
}
