package com.jalvimex.doctor.wxapi;

import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import app.ui.base.RequestCodes;

/** WeChat returns here after a payment: a successful one posts the pay-success event (arg1 111). */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Message message = new Message();
            message.arg1 = RequestCodes.requestCode;
            EventBus.getDefault().post(message);
        }
    }
}
