/*
 * Binds the title bar, tab strip and pager of the reward screen onto the activity's fields, and
 * nulls them on unbind.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class RewardActivity_ViewBinding implements Unbinder {
    public RewardActivity target;

    public RewardActivity_ViewBinding(RewardActivity rewardActivity, View view) {
        this.target = rewardActivity;
        // These are required lookups that throw if an id is missing or has another view type, so
        // the layout must contain all three views.
        rewardActivity.titleMyReward = Utils.findRequiredViewAsType(view, R.id.title_my_reward, "field 'titleMyReward'", TitleBar.class);
        rewardActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        rewardActivity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RewardActivity rewardActivity = this.target;
        if (rewardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second call to unbind reaches the throw above.
        this.target = null;
        rewardActivity.titleMyReward = null;
        rewardActivity.tabLayout = null;
        rewardActivity.viewpager = null;
    }
}
