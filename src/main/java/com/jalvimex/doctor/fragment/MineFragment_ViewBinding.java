package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.c.c_2;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvSet = c_2.c(source, R.id.tvSet, "field 'tvSet'", TextView.class);
    target.ivAvaral = c_2.c(source, R.id.ivAvaral, "field 'ivAvaral'", ImageView.class);
    target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhone = c_2.c(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llData = c_2.c(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvApply = c_2.c(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.ivApply = c_2.c(source, R.id.ivApply, "field 'ivApply'", ImageView.class);
    target.tvVipTitle = c_2.c(source, R.id.tvVipTitle, "field 'tvVipTitle'", TextView.class);
    target.tvVipTime = c_2.c(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    target.llVip = c_2.c(source, R.id.llVip, "field 'llVip'", LinearLayout.class);
    target.myHb = c_2.c(source, R.id.myHb, "field 'myHb'", TextView.class);
    target.myLm = c_2.c(source, R.id.myLm, "field 'myLm'", TextView.class);
    target.myZp = c_2.c(source, R.id.myZp, "field 'myZp'", TextView.class);
  }

  @Override
  public void a() {
    MineFragment target = this.target;
    // a() may run only once, and a second call throws. MineFragment calls it only when unbinder is
    // non-null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSet = null;
    target.ivAvaral = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.llData = null;
    target.tvApply = null;
    target.ivApply = null;
    target.tvVipTitle = null;
    target.tvVipTime = null;
    target.llVip = null;
    target.myHb = null;
    target.myLm = null;
    target.myZp = null;
  }
}
