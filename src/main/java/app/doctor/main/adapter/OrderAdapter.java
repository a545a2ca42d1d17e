/*
 * Binds one user's orders to item_order rows and turns the numeric order status into a label
 * through the STATUS table.
 */
package app.doctor.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MessageDetailBean;

/** One user's orders: service, order number, write-off code, status, paid price and time. */
public class OrderAdapter extends BaseQuickAdapter<MessageDetailBean.DataDTOX.DataDTO, BaseViewHolder> {
    /**
     * Indexed by order status: statuses 1 to 6 have labels, and index 0 is empty so a missing
     * status shows nothing.
     */
    static final String[] STATUS = {"", "待付款", "待核销", "已核销", "已过期", "已取消", "已完成"};

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageDetailBean.DataDTOX.DataDTO item) {
        // A null status becomes 0, and a status at or past the table's length, for example 7, also
        // shows an empty label instead of indexing out of range.
        int status = item.orderStatus == null ? 0 : item.orderStatus;
        helper.setText(R.id.tv_service_name, item.serviceName)
                .setText(R.id.tv_order_no, "订单编号:" + item.orderNo)
                .setText(R.id.tv_write_off_code, "核销码:" + item.orderWriteOffCode)
                .setText(R.id.tv_status, status < STATUS.length ? STATUS[status] : "")
                .setText(R.id.tv_price, "￥" + item.orderPayPrice)
                .setText(R.id.tv_time, "预约时间:" + item.subscribeTime);
    }
}
