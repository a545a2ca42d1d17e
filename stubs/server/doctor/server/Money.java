// Part of the stand-in for the app's backend (see DoctorServer): wallet rows and withdrawals,
// coins, gifts, the lotus pond, membership packages, orders and payment requests.
package doctor.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import static doctor.server.DoctorServer.*;

class Money {
    static final String AMOUNT = "\\d+(\\.\\d{1,2})?";

    static void routes() {
        on("cms/detailed/app/getByUserId", r ->
                ok(obj("time", r.param("time"), "data", page(where(rows("wallet"), r, "type", "time^createTime", "userId"), r))));
        // type 5: every kind of row, between beginTime and endTime (days, both optional).
        on("api/person/myPouch", r -> {
            List<JSONObject> rows = where(rows("wallet"), r, "userId");
            if (!r.param("type").equals("5")) rows = where(rows, r, "type");
            String from = r.param("beginTime"), to = r.param("endTime");
            rows.removeIf(o -> {
                String day = o.getString("createTime").substring(0, 10);
                return !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0;
            });
            return ok(page(rows, r));
        });
        // cashType 1: WeChat (wechatNumber), 2: Alipay (alipayNumber). The sum leaves the balance at once.
        on("cms/management/applyCash", r -> {
            boolean alipay = r.param("cashType").equals("2");
            String to = r.param(alipay ? "alipayNumber" : "wechatNumber");
            if (!r.param("withdrawalSum").matches(AMOUNT) || r.number("withdrawalSum") <= 0) return err(400, "请输入正确的提现金额");
            BigDecimal sum = new BigDecimal(r.param("withdrawalSum")), balance = acc().getBigDecimal("account");
            if (sum.compareTo(balance) > 0) return err(400, "余额不足");
            if (!r.param("cashType").matches("[12]")) return err(400, "提现方式错误");
            if (to.isEmpty()) return err(400, alipay ? "请输入支付宝账号" : "请输入微信账号");
            if (r.param("withdrawalPeople").isEmpty()) return err(400, "请输入申请人姓名");
            if (!r.param("phone").matches("1\\d{10}")) return err(400, "手机号码格式不正确");
            acc().put("account", balance.subtract(sum));
            table("withdrawals").add(0, obj("cashId", next(), "userId", acc().get("userId"), "invoice", r.param("invoice").equals("true") ? 1 : 0,
                    "cashStatus", 1, "cash", 0, alipay ? "alipayNumber" : "wechatNumber", to, "createTime", now(), "withdrawalSum", sum,
                    "userType", 3, "withdrawalPeople", r.param("withdrawalPeople"), "cashType", r.intParam("cashType", 0), "phone", Long.parseLong(r.param("phone"))));
            table("wallet").add(0, obj("id", next(), "userId", acc().get("userId"), "title", "提现", "type", 1, "price", sum.negate(),
                    "status", 1, "createTime", now()));
            return msg("申请提现成功");
        });
        on("cms/management/app/getByUserId", r -> {
            List<JSONObject> rows = where(rows("withdrawals"), r, "userId");
            return rowsPage(rows, r);
        });

        on("api/coin/lotusToothCoinDetailedList", r -> ok(obj("price", acc().get("coinPrice"),
                "userLotusToothCoin", acc().get("lotusToothCoin"), "detailList", page(rows("coins"), r))));
        // type 1: coins into the balance; 2: into lotus rice; at coinPrice each.
        on("api/coin/confirmExchange", r -> {
            BigDecimal coins = BigDecimal.valueOf(r.number("coninsNumber")), have = acc().getBigDecimal("lotusToothCoin");
            if (coins.signum() <= 0 || coins.compareTo(have) > 0) return err(400, "金币不足");
            BigDecimal value = coins.multiply(acc().getBigDecimal("coinPrice"));
            if (r.param("type").equals("1")) acc().put("account", acc().getBigDecimal("account").add(value));
            else if (r.param("type").equals("2")) acc().put("lotusRice", new BigDecimal(acc().getString("lotusRice")).add(value).stripTrailingZeros().toPlainString());
            else return err(400, "兑换方式错误");
            acc().put("lotusToothCoin", have.subtract(coins));
            table("coins").add(0, obj("id", next(), "userId", acc().get("userId"), "lotusToothCoin", coins.negate().intValue(), "status", 2,
                    "reason", r.param("type").equals("1") ? "兑换余额" : "兑换连米", "createTime", now()));
            return msg("兑换金币成功");
        });
        on("api/gift/rewardGiftRecord", r -> {
            List<JSONObject> rows = where(rows("gifts"), r, "status", "type");
            int integral = 0;
            for (JSONObject o : rows) integral += o.getIntValue("integral") * o.getIntValue("count");
            return ok(obj("userGiftIntegral", integral, "recordList", page(rows, r)));
        });

        on("api/person/lotusPondprice", r -> ok(db.get("lotus")));
        on("api/person/lotusPondRecordList", r -> ok(page(where(rows("lotusRecords"), r, "type"), r)));
        on("api/person/bonusRecordList", r -> ok(page(rows("bonus"), r)));
        // Meals 1-3 are the VIP packages, 4-6 the shareholder ones; vipMemberId is the bought meal's id.
        on("api/person/meal", r -> ok(where(rows("meals"), request("type", "1"), "type")));
        on("api/person/shareholderMeal", r -> ok(where(rows("meals"), request("type", "2"), "type")));
        on("api/person/fansCore", r -> {
            JSONObject u = user(), meal = find("meals", "id", u.getString("vipMemberId"));
            int members = where(rows("fans"), request("memberVipType", "1"), "memberVipType").size();
            return ok(obj("userName", u.get("userName"), "nickName", u.get("nickName"), "avatar", u.get("headUrl"),
                    "memberVipName", u.get("memberVipName"), "vipMemberId", meal == null ? 0 : meal.get("id"), "vipOverTime", u.get("vipOverTime"),
                    "explain", meal == null ? null : meal.get("mealExplain"), "interests", meal == null ? null : meal.get("content"),
                    "inviteePeopleCount", rows("fans").size() - members, "sameLevelCount", members));
        });

        on("api/order/createOrder", r -> {
            JSONObject meal = find("meals", "id", r.param("joinId"));
            if (meal == null) return err(0, "套餐不存在");
            int people = Math.max(1, r.intParam("peopleCount", 1));
            JSONObject o = obj("orderId", next(), "orderNo", "DD" + System.currentTimeMillis() + seq, "createTime", now(), "type", r.intParam("type", 1),
                    "writeOffCode", String.format("%06d", random.nextInt(1000000)), "userId", acc().get("userId"),
                    "payPrice", meal.getBigDecimal("price").multiply(BigDecimal.valueOf(people)), "peopleCount", people, "status", 1, "joinId", meal.get("id"));
            table("mealOrders").add(o);
            return ok(o);
        });
        // Answers the payment request the app hands to WeChat (6) or Alipay (2); the order stays
        // unpaid until the platform confirms it (here only a test's own DoctorServer.paid()).
        on("api/order/payOrder", r -> {
            JSONObject o = find("mealOrders", "orderNo", r.param("orderNo"));
            if (o == null) return err(0, "订单不存在");
            if (o.getIntValue("status") != 1) return err(0, "订单已支付");
            // The WeChat answer carries the fixed sign "unsigned" and the Alipay string carries no
            // sign at all. A real WeChat Pay or Alipay app payment needs a sign computed with the
            // merchant's key, so the payment apps would not accept these requests.
            if (r.param("payType").equals("6"))
                return ok(obj("appId", "wxdoctor", "partnerId", "1900000109", "prepayId", "wx" + o.get("orderNo"), "nonceStr",
                        Integer.toHexString(random.nextInt()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned", "tradeType", "APP"));
            if (r.param("payType").equals("2"))
                return ok("app_id=doctor&method=alipay.trade.app.pay&out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("payPrice"));
            return err(0, "不支持的支付方式");
        });
    }
}
