/*
 * Binds each SDK disclosure bean to an item_sdk row, writing six labelled fields and one
 * unlabelled field into the row's text views.
 */
package lib.common.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.sdkBean;

/**
 * Rows of the third-party SDK list: company, SDK, data collected, when, why, how, links.
 */
public class SdkAdapter extends BaseQuickAdapter<sdkBean, BaseViewHolder> {

    public SdkAdapter() {
        super(R.layout.item_sdk);
    }

    @Override
    protected void convert(BaseViewHolder helper, sdkBean item) {
        // Each of the first six fields gets a fixed Chinese label in front of its value. A null
        // value is shown as the text "null".
        helper.setText(R.id.tv_ta1, "第三方名称：" + item.ta1)
                .setText(R.id.tv_ta2, "SDK名称：" + item.ta2)
                .setText(R.id.tv_ta3, "收集个人信息类型：" + item.ta3)
                .setText(R.id.tv_ta4, "使用场景：" + item.ta4)
                .setText(R.id.tv_ta5, "使用目的：" + item.ta5)
                .setText(R.id.tv_ta6, "收集方式：" + item.ta6)
                .setText(R.id.tv_ta7, item.ta7);
    }
}
