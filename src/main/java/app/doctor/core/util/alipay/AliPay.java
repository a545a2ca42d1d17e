package app.doctor.core.util.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.ui.base.RequestCodes;

/**
 * Pays a server-signed order with the Alipay SDK. PayTask blocks, so it runs off the main thread;
 * a paid result (resultStatus 9000) posts the pay-success event (arg1 111), anything else nothing.
 */
public class AliPay {

    public static class Builder {
        public AliPay build() {
            return new AliPay();
        }
    }

    public void pay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            if ("9000".equals(result.get("resultStatus"))) {
                Message message = new Message();
                message.arg1 = RequestCodes.requestCode;
                EventBus.getDefault().post(message);
            }
        }).start();
    }
}
