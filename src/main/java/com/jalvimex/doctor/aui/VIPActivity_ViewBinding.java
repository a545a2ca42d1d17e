/*
 * Connects the VIP screen's layout to its fields and disconnects them again. The constructor fills
 * each field from the given root view in layout order, card by card. unbind clears every field it
 * set, plus the target, so the two lists must be kept in step whenever a view is added or removed.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VIPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind relies on this.
     */
    public VIPActivity target;

    /**
     * Runs every lookup once. If any required id is absent, the constructor throws and the later
     * fields stay unassigned.
     */
    public VIPActivity_ViewBinding(VIPActivity vipActivity, View view) {
        this.target = vipActivity;
        // Typed lookups cast the found view to the given class, and throw an error naming the
        // field when the view has a different type.
        vipActivity.titleVip = Utils.findRequiredViewAsType(view, R.id.title_vip, "field 'titleVip'", TitleBar.class);
        // Plain views are fetched with findRequiredView, which only checks that the id exists and
        // does no cast.
        vipActivity.viewTop = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop'");
        vipActivity.viewLeft = Utils.findRequiredView(view, R.id.view_left, "field 'viewLeft'");
        vipActivity.viewRight = Utils.findRequiredView(view, R.id.view_right, "field 'viewRight'");
        // First card: avatar, user-info block, count text, progress bar, apply button and the card
        // container.
        vipActivity.ivUserAvaral = Utils.findRequiredViewAsType(view, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
        vipActivity.rlUserInfo = Utils.findRequiredViewAsType(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        vipActivity.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
        vipActivity.tvPeopleNum = Utils.findRequiredViewAsType(view, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        vipActivity.view3 = Utils.findRequiredView(view, R.id.view3, "field 'view3'");
        vipActivity.seekBarPeople = Utils.findRequiredViewAsType(view, R.id.seekBar_people, "field 'seekBarPeople'", ProgressBar.class);
        // The apply button is bound here, while the activity attaches its click listener through
        // findViewById on the same id.
        vipActivity.tvBtnApplyVip = Utils.findRequiredViewAsType(view, R.id.tv_btn_apply_vip, "field 'tvBtnApplyVip'", TextView.class);
        vipActivity.viewBottom = Utils.findRequiredView(view, R.id.view_bottom, "field 'viewBottom'");
        vipActivity.vip1 = Utils.findRequiredViewAsType(view, R.id.vip1, "field 'vip1'", ConstraintLayout.class);
        // The second card repeats the first card's layout under the 2-suffixed ids. Its middle
        // views use view_vip2 and view3_vip2 instead of view2 and view3, and it has no apply
        // button.
        vipActivity.viewTop2 = Utils.findRequiredView(view, R.id.view_top2, "field 'viewTop2'");
        vipActivity.viewLeft2 = Utils.findRequiredView(view, R.id.view_left2, "field 'viewLeft2'");
        vipActivity.viewRight2 = Utils.findRequiredView(view, R.id.view_right2, "field 'viewRight2'");
        vipActivity.ivUserAvaral2 = Utils.findRequiredViewAsType(view, R.id.iv_user_avaral2, "field 'ivUserAvaral2'", CircleImageView.class);
        vipActivity.rlUserInfo2 = Utils.findRequiredViewAsType(view, R.id.rl_user_info2, "field 'rlUserInfo2'", RelativeLayout.class);
        vipActivity.viewVip2 = Utils.findRequiredView(view, R.id.view_vip2, "field 'viewVip2'");
        vipActivity.tvPeopleNum2 = Utils.findRequiredViewAsType(view, R.id.tv_people_num2, "field 'tvPeopleNum2'", TextView.class);
        vipActivity.view3Vip2 = Utils.findRequiredView(view, R.id.view3_vip2, "field 'view3Vip2'");
        vipActivity.seekBarPeople2 = Utils.findRequiredViewAsType(view, R.id.seekBar_people2, "field 'seekBarPeople2'", ProgressBar.class);
        vipActivity.viewBottom2 = Utils.findRequiredView(view, R.id.view_bottom2, "field 'viewBottom2'");
        vipActivity.vip2 = Utils.findRequiredViewAsType(view, R.id.vip2, "field 'vip2'", ConstraintLayout.class);
        // The third card follows the same pattern with the 3-suffixed ids, using view2_vip3 and
        // view3_vip3 for its middle views.
        vipActivity.viewTop3 = Utils.findRequiredView(view, R.id.view_top3, "field 'viewTop3'");
        vipActivity.viewLeft3 = Utils.findRequiredView(view, R.id.view_left3, "field 'viewLeft3'");
        vipActivity.viewRight3 = Utils.findRequiredView(view, R.id.view_right3, "field 'viewRight3'");
        vipActivity.ivUserAvaral3 = Utils.findRequiredViewAsType(view, R.id.iv_user_avaral3, "field 'ivUserAvaral3'", CircleImageView.class);
        vipActivity.rlUserInfo3 = Utils.findRequiredViewAsType(view, R.id.rl_user_info3, "field 'rlUserInfo3'", RelativeLayout.class);
        vipActivity.view2Vip3 = Utils.findRequiredView(view, R.id.view2_vip3, "field 'view2Vip3'");
        vipActivity.tvPeopleNum3 = Utils.findRequiredViewAsType(view, R.id.tv_people_num3, "field 'tvPeopleNum3'", TextView.class);
        vipActivity.view3Vip3 = Utils.findRequiredView(view, R.id.view3_vip3, "field 'view3Vip3'");
        vipActivity.seekBarPeople3 = Utils.findRequiredViewAsType(view, R.id.seekBar_people3, "field 'seekBarPeople3'", ProgressBar.class);
        vipActivity.viewBottom3 = Utils.findRequiredView(view, R.id.view_bottom3, "field 'viewBottom3'");
        vipActivity.vip3 = Utils.findRequiredViewAsType(view, R.id.vip3, "field 'vip3'", ConstraintLayout.class);
        // Text fields come last. They are bound in card order (title, level and expiry for each
        // card), then the two description texts.
        vipActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The level ids start with a capital T in the layout, while the Java fields use
        // tvLevelName.
        vipActivity.tvLevelName = Utils.findRequiredViewAsType(view, R.id.Tv_level_name, "field 'tvLevelName'", TextView.class);
        vipActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        vipActivity.tvTitle2 = Utils.findRequiredViewAsType(view, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
        vipActivity.tvLevelName2 = Utils.findRequiredViewAsType(view, R.id.Tv_level_name2, "field 'tvLevelName2'", TextView.class);
        vipActivity.tvTime2 = Utils.findRequiredViewAsType(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        vipActivity.tvTitle3 = Utils.findRequiredViewAsType(view, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
        vipActivity.tvLevelName3 = Utils.findRequiredViewAsType(view, R.id.Tv_level_name3, "field 'tvLevelName3'", TextView.class);
        vipActivity.tvTime3 = Utils.findRequiredViewAsType(view, R.id.tv_time3, "field 'tvTime3'", TextView.class);
        vipActivity.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The activity writes explain into tv_desc and interests into this second description
        // view.
        vipActivity.tvDesc2 = Utils.findRequiredViewAsType(view, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    }

    /**
     * Throws if called twice, because the first call sets target to null before it clears the
     * fields.
     */
    @Override
    public void unbind() {
        VIPActivity vipActivity = this.target;
        if (vipActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Fields are cleared in the same order they were bound, so afterwards none of the bound
        // fields holds a view.
        vipActivity.titleVip = null;
        vipActivity.viewTop = null;
        vipActivity.viewLeft = null;
        vipActivity.viewRight = null;
        vipActivity.ivUserAvaral = null;
        vipActivity.rlUserInfo = null;
        vipActivity.view2 = null;
        vipActivity.tvPeopleNum = null;
        vipActivity.view3 = null;
        vipActivity.seekBarPeople = null;
        vipActivity.tvBtnApplyVip = null;
        vipActivity.viewBottom = null;
        vipActivity.vip1 = null;
        vipActivity.viewTop2 = null;
        vipActivity.viewLeft2 = null;
        vipActivity.viewRight2 = null;
        vipActivity.ivUserAvaral2 = null;
        vipActivity.rlUserInfo2 = null;
        vipActivity.viewVip2 = null;
        vipActivity.tvPeopleNum2 = null;
        vipActivity.view3Vip2 = null;
        vipActivity.seekBarPeople2 = null;
        vipActivity.viewBottom2 = null;
        vipActivity.vip2 = null;
        vipActivity.viewTop3 = null;
        vipActivity.viewLeft3 = null;
        vipActivity.viewRight3 = null;
        vipActivity.ivUserAvaral3 = null;
        vipActivity.rlUserInfo3 = null;
        vipActivity.view2Vip3 = null;
        vipActivity.tvPeopleNum3 = null;
        vipActivity.view3Vip3 = null;
        vipActivity.seekBarPeople3 = null;
        vipActivity.viewBottom3 = null;
        vipActivity.vip3 = null;
        // After this, any activity code that reads these fields, such as showMyCenterVip, would
        // hit null references.
        vipActivity.tvTitle = null;
        vipActivity.tvLevelName = null;
        vipActivity.tvTime = null;
        vipActivity.tvTitle2 = null;
        vipActivity.tvLevelName2 = null;
        vipActivity.tvTime2 = null;
        vipActivity.tvTitle3 = null;
        vipActivity.tvLevelName3 = null;
        vipActivity.tvTime3 = null;
        vipActivity.tvDesc = null;
        vipActivity.tvDesc2 = null;
    }
}
