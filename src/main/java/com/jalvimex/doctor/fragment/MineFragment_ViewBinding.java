/*
 * Looks up thirteen views of MineFragment's layout by id and assigns them to its public fields,
 * then nulls them on unbind so the fragment holds no views after its view is gone. rvMenu is not
 * part of this binding; MineFragment finds it itself.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  /**
   * target is kept so that unbind can later reach the same fragment.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at bind time with
    // the quoted field in the message. If an id in fragment_mine is renamed, the matching lookup
    // here must be renamed too.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tvSet, "field 'tvSet'", TextView.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.ivAvaral, "field 'ivAvaral'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.ivApply = Utils.findRequiredViewAsType(source, R.id.ivApply, "field 'ivApply'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tvVipTitle, "field 'tvVipTitle'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tvVipTime, "field 'tvVipTime'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.llVip, "field 'llVip'", LinearLayout.class);
    target.myHb = Utils.findRequiredViewAsType(source, R.id.myHb, "field 'myHb'", TextView.class);
    target.myLm = Utils.findRequiredViewAsType(source, R.id.myLm, "field 'myLm'", TextView.class);
    target.myZp = Utils.findRequiredViewAsType(source, R.id.myZp, "field 'myZp'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared before the fields are; a second unbind then sees null
    // and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in MineFragment that reads any of these thirteen fields gets null.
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
