/*
 * Connects LotusPondActivity's ten view fields to an inflated layout. Clicks on the red, white and
 * gold tier labels are routed to LotUsPondViewClickListener through debounced listeners. unbind
 * clears every field and detaches the three listeners, and it throws if the bindings were already
 * cleared.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class LotusPondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind so that a second unbind can be
   * detected.
   */
  public LotusPondActivity target;

  /**
   * The three tier-label views are kept only so unbind can detach their listeners.
   */
  public View viewTvRed;

  public View viewTvWhite;

  public View viewTvGold;

  public LotusPondActivity_ViewBinding(final LotusPondActivity target, View source) {
    this.target = target;

    View view;
    target.titleLotus = Utils.findRequiredViewAsType(source, R.id.title_lotus, "field 'titleLotus'", TitleBar.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", SuperTextView.class);
    // Each tier label is looked up once, cast into its field and given a listener forwarding to
    // the activity's shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_red, "field 'tvRed' and method 'LotUsPondViewClickListener'");
    target.tvRed = Utils.castView(view, R.id.tv_red, "field 'tvRed'", TextView.class);
    viewTvRed = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_white, "field 'tvWhite' and method 'LotUsPondViewClickListener'");
    target.tvWhite = Utils.castView(view, R.id.tv_white, "field 'tvWhite'", TextView.class);
    viewTvWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'LotUsPondViewClickListener'");
    target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    viewTvGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    // The figure rows are bound without listeners here; the activity attaches their center-text
    // listeners in setupClickListeners.
    target.tvLotusHave = Utils.findRequiredViewAsType(source, R.id.tv_lotus_have, "field 'tvLotusHave'", SuperTextView.class);
    target.tvLotusEveryone = Utils.findRequiredViewAsType(source, R.id.tv_lotus_everyone, "field 'tvLotusEveryone'", SuperTextView.class);
    target.tvLotus = Utils.findRequiredViewAsType(source, R.id.tv_lotus, "field 'tvLotus'", SuperTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LotusPondActivity target = this.target;
    // Guards against a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLotus = null;
    target.tvUserInfo = null;
    target.tvRed = null;
    target.tvWhite = null;
    target.tvGold = null;
    target.tvLotusHave = null;
    target.tvLotusEveryone = null;
    target.tvLotus = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners stops the tier labels from keeping the activity reachable after
    // unbind.
    viewTvRed.setOnClickListener(null);
    viewTvRed = null;
    viewTvWhite.setOnClickListener(null);
    viewTvWhite = null;
    viewTvGold.setOnClickListener(null);
    viewTvGold = null;
  }
}
