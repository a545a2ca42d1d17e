/*
 * Binds ShareholderMealActivity.recyclerViewImg by ID from a source view, throwing if the view is
 * missing or of the wrong type; unbind clears that field.
 */
package com.jalvimex.doctor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class ShareholderMealActivity_ViewBinding implements Unbinder {
  public ShareholderMealActivity target;

  public ShareholderMealActivity_ViewBinding(ShareholderMealActivity target, View source) {
    this.target = target;

    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerViewImg, "field 'recyclerViewImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareholderMealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.recyclerViewImg = null;
  }
}
