/*
 * Binding for DataListActivity. The constructor assigns the title and nine row-value TextViews
 * onto the activity. It then looks up ten clickable rows and gives each a debouncing listener that
 * forwards the tapped view to target.onClick. Each row view is kept in a field so unbind can
 * detach its listener. Unbind clears the activity's fields first and then releases the rows.
 */
package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class DataListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public DataListActivity target;

  /**
   * The ten row fields exist only for unbind; the activity itself never reads them.
   */
  public View viewHy;

  public View viewZhuz;

  public View viewZjzc;

  public View viewYjzs;

  public View viewZc;

  public View viewZy;

  public View viewMail;

  public View viewTx;

  public View viewDianhua;

  public View viewWx;

  public DataListActivity_ViewBinding(final DataListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout lacks the id or the view is not a TextView, so
    // every listed id must exist in the layout.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // findRequiredView only checks that the view exists and returns a plain View, which is all a
    // click target needs.
    view = Utils.findRequiredView(source, R.id.rl_hy, "method 'onClick'");
    viewHy = view;
    // Each row gets its own listener object, all calling the same onClick, which then tells the
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuz, "method 'onClick'");
    viewZhuz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zjzc, "method 'onClick'");
    viewZjzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yjzs, "method 'onClick'");
    viewYjzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zc, "method 'onClick'");
    viewZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zy, "method 'onClick'");
    viewZy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mail, "method 'onClick'");
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows are bound in a different order from the ids in the @OnClick annotation; only the
    // ids matter.
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'onClick'");
    viewTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dianhua, "method 'onClick'");
    viewDianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the rest means a second unbind fails the check above rather than
    // repeating the work.
    this.target = null;

    // View fields on the activity are nulled so it no longer holds the inflated views after
    // unbinding.
    target.appTitle = null;
    target.tvImage = null;
    target.tvName = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName6 = null;
    target.tvName7 = null;
    target.tv_phone = null;

    // Removing each listener drops the row's reference to the listener and, through its captured
    // target, to the activity.
    viewHy.setOnClickListener(null);
    viewHy = null;
    viewZhuz.setOnClickListener(null);
    viewZhuz = null;
    viewZjzc.setOnClickListener(null);
    viewZjzc = null;
    viewYjzs.setOnClickListener(null);
    viewYjzs = null;
    viewZc.setOnClickListener(null);
    viewZc = null;
    viewZy.setOnClickListener(null);
    viewZy = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewTx.setOnClickListener(null);
    viewTx = null;
    viewDianhua.setOnClickListener(null);
    viewDianhua = null;
    // viewWx is released last. Any row added to the constructor needs a matching pair of lines
    // here, or its listener stays attached.
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
