/*
 * Connects MainActivity's bound fields and its tab click handler to the inflated view tree. The
 * constructor fills the activity's fields and keeps the three tab views so that unbind can later
 * detach their listeners. unbind nulls the same fields and may run only once.
 */
package com.jalvimex.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

/**
 * Binds MainActivity's six views and routes all three tab clicks to onViewClicked. unbind()
 * undoes this.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here is how a second unbind call is detected.
   */
  public MainActivity activity;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  public View homeTabView;

  public View visitTabView;

  public View mineTabView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    activity = target;
    // findRequiredViewAsType throws with the field's name if the id is absent or the view has the
    // wrong type.
    target.iv_homepage = Utils.findRequiredViewAsType(source, R.id.iv_homepage, "field 'iv_homepage'", ImageView.class);
    target.tv_homepage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tv_homepage'", TextView.class);
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_homepage, "method 'onViewClicked'");
    homeTabView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onViewClicked'");
    visitTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_homepage = null;
    target.tv_homepage = null;
    target.iv_news = null;
    target.tv_news = null;
    target.iv_mine = null;
    target.tv_mine = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    visitTabView.setOnClickListener(null);
    visitTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
