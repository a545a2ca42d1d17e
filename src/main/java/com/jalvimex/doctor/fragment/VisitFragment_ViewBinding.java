/*
 * Looks up the eight views VisitFragment declares with @BindView in the given root view and
 * assigns them to its public fields; unbind releases them.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;

public class VisitFragment_ViewBinding implements Unbinder {
  public VisitFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type, so
   * the layout must hold all eight ids with these classes; the quoted field names only feed that
   * error message.
   */
  public VisitFragment_ViewBinding(VisitFragment target, View source) {
    this.target = target;

    target.tvRecode = Utils.findRequiredViewAsType(source, R.id.tv_recode, "field 'tvRecode'", TextView.class);
    target.tvMedicineStores = Utils.findRequiredViewAsType(source, R.id.tv_medicine_stores, "field 'tvMedicineStores'", SuperTextView.class);
    target.recyclerSelectStores = Utils.findRequiredViewAsType(source, R.id.recycler_selectStores, "field 'recyclerSelectStores'", RecyclerView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", SuperTextView.class);
    target.rlvCategorys = Utils.findRequiredViewAsType(source, R.id.rlv_categorys, "field 'rlvCategorys'", RecyclerView.class);
    target.rlvService = Utils.findRequiredViewAsType(source, R.id.rlv_service, "field 'rlvService'", RecyclerView.class);
    target.tvMedicineService = Utils.findRequiredViewAsType(source, R.id.tv_medicine_service, "field 'tvMedicineService'", SuperTextView.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", SuperButton.class);
  }

  @Override
  public void unbind() {
    VisitFragment target = this.target;
    // Calling unbind twice throws because target is nulled on the first call; the fragment's
    // fields are then set to null so it stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecode = null;
    target.tvMedicineStores = null;
    target.recyclerSelectStores = null;
    target.tvCategory = null;
    target.rlvCategorys = null;
    target.rlvService = null;
    target.tvMedicineService = null;
    target.tvSumbit = null;
  }
}
