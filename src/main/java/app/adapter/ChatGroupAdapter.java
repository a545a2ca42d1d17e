/*
 * Binds each chat-group row with an avatar, a name, a relative send time, an unread badge, a
 * last-message line and a membership badge image. The last-message line depends on type and
 * timestamps. A type 1 row with no send time on either side shows the other party's content or a
 * fixed opening prompt. Type 1 otherwise shows userContent, type 3 shows a fixed closed text, and
 * every other type shows a fixed refund notice.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import app.core.CommonUtils;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.GroupBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatGroupAdapter extends BaseQuickAdapter<GroupBean.DataDTO, BaseViewHolder> {


    public ChatGroupAdapter() {
        // BaseQuickAdapter inflates this row layout for every item, and convert fills it.
        super(R.layout.item_chat_group);

    }

    @Override
    public void convert(BaseViewHolder helper, GroupBean.DataDTO item) {
        ImageView avatar = helper.getView(R.id.header);
        ImageView levelImg = helper.getView(R.id.level);
        CommonUtils.loadImageCropped((Activity) mContext, avatar, item.userHeadUrl);
        // An empty nickname shows "**" so the name line is never blank.
        helper.setText(R.id.text_name, TextUtils.isEmpty(item.userNickName) ? "**" : item.userNickName);
        helper.setText(R.id.text_time, TextUtils.isEmpty(item.userSendTime) ? "" : CommonUtils.formatTimeAgo(item.userSendTime));

        // The count is always written, then setGone hides the badge unless it is above zero, so a
        // count of 0 shows no badge at all.
        helper.setText(R.id.un_num, item.doctorUnreadCount + "");
        helper.setGone(R.id.un_num, item.doctorUnreadCount > 0);
        // When both times are empty, no message has been exchanged yet. For example, type 1 with
        // userSendTime "" and otherPartyTime "" takes this branch even if userContent is set.
        if (TextUtils.isEmpty(item.userSendTime) && TextUtils.isEmpty(item.otherPartyTime) && item.type == 1) {
            helper.setText(R.id.text_last_content, TextUtils.isEmpty(item.otherPartyContent) ? "现在可以开始聊天" : item.otherPartyContent);
        } else {
            if (item.type == 1)
                helper.setText(R.id.text_last_content, item.userContent);
            else if (item.type == 3) {
                helper.setText(R.id.text_last_content, "问答对话已结束");

            } else {
                helper.setText(R.id.text_last_content, "您5分钟内未回复，咨询费已退回");

            }
        }
        // A recycled row keeps no earlier member's badge.
        levelImg.setImageDrawable(null);
        // Only the six listed tier names get an image; any other value leaves the badge cleared.
        if (!TextUtils.isEmpty(item.memberVipMember)) {
            switch (item.memberVipMember) {
                case "白荷":
                    levelImg.setImageResource(R.mipmap.ic_level_white_lotus);
                    break;
                case "金荷":
                    levelImg.setImageResource(R.mipmap.ic_level_gold_lotus);
                    break;
                case "红荷":
                    levelImg.setImageResource(R.mipmap.ic_level_red_lotus);

                    break;
                case "白莲粉丝":
                    levelImg.setImageResource(R.mipmap.ic_level_white_fan);
                    break;

                case "红莲粉丝":
                    levelImg.setImageResource(R.mipmap.ic_level_red_fan);

                    break;
                case "金莲粉丝":
                    levelImg.setImageResource(R.mipmap.ic_level_gold_fan);
                    break;

                default:
                    break;
            }
        }

    }
}
