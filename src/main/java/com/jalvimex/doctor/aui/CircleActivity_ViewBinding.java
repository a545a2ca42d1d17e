/*
 * Finds CircleActivity's views by id and fills its annotated fields. Clicks on the right title
 * text, the add-address text and the release text go through debounced listeners to the activity's
 * onClick. The constructor keeps these three clickable views so unbind can detach their listeners.
 * unbind clears every field and throws IllegalStateException if it is called again.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class CircleActivity_ViewBinding implements Unbinder {
  public CircleActivity target;

  /**
   * These three views are held only so that unbind can remove their click listeners.
   */
  public View appRightView;

  public View releaseView;

  public View addressView;

  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout. The quoted text names the
    // field or method in that error.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_right, "field 'appRight' and method 'onClick'");
    target.appRight = Utils.castView(view, R.id.app_right, "field 'appRight'", TextView.class);
    appRightView = view;
    // DebouncingOnClickListener drops further taps that arrive just after an accepted one, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_add_address and tv_release have no field on the activity; only their click listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // Clearing target first makes a second unbind fail fast, without touching already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.appRight = null;
    target.etContent = null;
    target.recyclerViewImg = null;
    target.tvAddress = null;

    appRightView.setOnClickListener(null);
    appRightView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
