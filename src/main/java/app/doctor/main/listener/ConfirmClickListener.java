/*
 * When its view is clicked, opens PayActivity for the package at one row of
 * ShareholderMealActivity's mealAdapter.
 */
package app.doctor.main.listener;

import android.content.Intent;
import android.view.View;

import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.activity.ShareholderMealActivity;
import com.jalvimex.doctor.bean.ShareHolderBean;

/** Confirms upgrading to the package in the given row: opens the cashier for it. */
public class ConfirmClickListener implements View.OnClickListener {
    public ShareholderMealActivity activity;
    public int position;

    public ConfirmClickListener(ShareholderMealActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row is read at click time, so the adapter must still hold an item at this position
        // when the click happens.
        ShareHolderBean.DataDTO meal = activity.mealAdapter.getItem(position);
        // Price, package id and type are all passed as String extras, so PayActivity has to read
        // them as strings.
        activity.startActivity(new Intent(activity, PayActivity.class).putExtra("price", "" + meal.price)
                .putExtra("joinId", "" + meal.id).putExtra("type", "" + meal.type));
    }
}
