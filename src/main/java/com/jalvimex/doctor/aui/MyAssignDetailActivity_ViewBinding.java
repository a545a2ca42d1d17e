/*
 * Connects MyAssignDetailActivity's nine view fields to the views of an inflated layout and later
 * lets them go. Each lookup goes through findRequiredViewAsType, which fails with a message naming
 * the field when no view has that id or the view has another type. After unbind the activity's
 * view fields are null, so any later use of them in the activity would fail.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

/**
 * Binds each view field of MyAssignDetailActivity by its id from source; unbind() clears them again.
 */
public class MyAssignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null value marks the bindings as already
   * released.
   */
  public MyAssignDetailActivity activity;

  public MyAssignDetailActivity_ViewBinding(MyAssignDetailActivity activity, View source) {
    this.activity = activity;
    activity.titleMessageDetail = Utils.findRequiredViewAsType(source, R.id.title_message_detail, "field 'titleMessageDetail'", TitleBar.class);
    activity.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    activity.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    activity.tvVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_vertify_code, "field 'tvVertifyCode'", TextView.class);
    activity.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAssignDetailActivity target = activity;
    // A second unbind stops here, because the first call nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling each field drops the activity's references to the views once the layout is done
    // with.
    target.titleMessageDetail = null;
    target.tvState = null;
    target.tvOrderNum = null;
    target.tvVertifyCode = null;
    target.tvStoreName = null;
    target.tvType = null;
    target.tvProject = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
