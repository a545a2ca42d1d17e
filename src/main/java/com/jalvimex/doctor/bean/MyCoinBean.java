/*
 * Holder of code, msg and a DataBean with a price, a coin balance and a detailList of entries.
 * Each level overrides toString, so printing the outer object prints the whole tree through nested
 * concatenation.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class MyCoinBean {

    public int code;
    public String msg;
    public DataBean data;

    @Override
    public String toString() {
        // A null data prints data=null; otherwise it expands through DataBean.toString.
        return "MyCoinBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public int price;
        public double userLotusToothCoin;
        public List<DetailListBean> detailList;

        @Override
        public String toString() {
            // With price 5, balance 1.5 and an empty list, prints DataBean{price=5,
            // userLotusToothCoin=1.5, detailList=[]}; the list prints each entry with its own
            // toString.
            return "DataBean{" +
                    "price=" + price +
                    ", userLotusToothCoin=" + userLotusToothCoin +
                    ", detailList=" + detailList +
                    '}';
        }

        public static class DetailListBean {

            public int id;
            public int userId;
            public int lotusToothCoin;
            public int status;
            public String reason;
            public String createTime;

            @Override
            public String toString() {
                // A new entry prints DetailListBean{id=0, userId=0, lotusToothCoin=0, status=0,
                // reason='null', createTime='null'}.
                return "DetailListBean{" +
                        "id=" + id +
                        ", userId=" + userId +
                        ", lotusToothCoin=" + lotusToothCoin +
                        ", status=" + status +
                        ", reason='" + reason + '\'' +
                        ", createTime='" + createTime + '\'' +
                        '}';
            }
        }
    }
}
