package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class LotusPondActivity_ViewBinding implements Unbinder {
  public LotusPondActivity target;

  public View viewTvRed;

  public View viewTvWhite;

  public View viewTvGold;

  public LotusPondActivity_ViewBinding(final LotusPondActivity target, View source) {
    this.target = target;

    View view;
    target.titleLotus = c_2.c(source, R.id.title_lotus, "field 'titleLotus'", TitleBar.class);
    target.tvUserInfo = c_2.c(source, R.id.tv_user_info, "field 'tvUserInfo'", SuperTextView.class);
    view = c_2.b(source, R.id.tv_red, "field 'tvRed' and method 'LotUsPondViewClickListener'");
    target.tvRed = c_2.a(view, R.id.tv_red, "field 'tvRed'", TextView.class);
    viewTvRed = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    view = c_2.b(source, R.id.tv_white, "field 'tvWhite' and method 'LotUsPondViewClickListener'");
    target.tvWhite = c_2.a(view, R.id.tv_white, "field 'tvWhite'", TextView.class);
    viewTvWhite = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    view = c_2.b(source, R.id.tv_gold, "field 'tvGold' and method 'LotUsPondViewClickListener'");
    target.tvGold = c_2.a(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    viewTvGold = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.LotUsPondViewClickListener(v);
      }
    });
    target.tvLotusHave = c_2.c(source, R.id.tv_lotus_have, "field 'tvLotusHave'", SuperTextView.class);
    target.tvLotusEveryone = c_2.c(source, R.id.tv_lotus_everyone, "field 'tvLotusEveryone'", SuperTextView.class);
    target.tvLotus = c_2.c(source, R.id.tv_lotus, "field 'tvLotus'", SuperTextView.class);
    target.tabLayout = c_2.c(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = c_2.c(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LotusPondActivity target = this.target;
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

    viewTvRed.setOnClickListener(null);
    viewTvRed = null;
    viewTvWhite.setOnClickListener(null);
    viewTvWhite = null;
    viewTvGold.setOnClickListener(null);
    viewTvGold = null;
  }
}
