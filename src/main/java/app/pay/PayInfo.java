/*
 * A plain holder for payment parameters, with public string fields that start out null. It has
 * getters for the five values that WeChatPay.pay copies into its request, and a toString that
 * prints every field.
 */
package app.pay;

public class PayInfo {
    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Fields without getters, such as returnCode and resultCode, are read and written directly.
     */
    public String returnCode;
    public String returnMsg;
    public String appId;
    public String mchId;
    public String nonceStr;
    public String sign;
    public String resultCode;
    public String prepayId;
    public String tradeType;
    public String partnerId;
    public String timestamp;

    @Override
    public String toString() {
        // The labels use lower-case or underscore spellings such as prepayid and mch_id instead of
        // the field names.
        return "PayInfo{" +
                "return_code='" + returnCode + '\'' +
                ", return_msg='" + returnMsg + '\'' +
                ", appid='" + appId + '\'' +
                ", mch_id='" + mchId + '\'' +
                ", noncestr='" + nonceStr + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + resultCode + '\'' +
                ", prepayid='" + prepayId + '\'' +
                ", trade_type='" + tradeType + '\'' +
                ", partnerid='" + partnerId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
