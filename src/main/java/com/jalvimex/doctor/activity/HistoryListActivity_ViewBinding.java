/*
 * Binds the three views HistoryListActivity uses to fields on the target, and clears those fields
 * again on unbind.
 */
package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.jalvimex.doctor.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  public HistoryListActivity target;

  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type, rather than leaving the field null.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", SuperTextView.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.MessageRecyclerView, "field 'messageRecyclerView'", MessageRecyclerView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind reaches the check above and throws.
    this.target = null;

    target.tvTime = null;
    target.messageRecyclerView = null;
    target.appTitle = null;
  }
}
