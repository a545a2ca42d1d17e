/*
 * Loads a page of wallet records and shows a date picker. loadWalletRecords posts the page number,
 * a fixed page size of 10, a record type, a time string and the user id, then passes a
 * MyWalletBean or an error to the constructor's callback. showTimePicker builds a date-only picker
 * with a custom title layout and stores it in timePicker, which the layout's buttons read when
 * clicked. formatDate renders a Date as yyyy-MM-dd.
 */
package app.doctor.request;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyWalletBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class WalletPresenter {

    public WalletCallback callback;
    /**
     * Replaced on every showTimePicker call. The confirm and cancel handlers read this field when
     * clicked, so they act on the most recently built picker.
     */
    public TimePickerView timePicker;

    public interface WalletCallback{
        void onWalletLoaded(MyWalletBean walletBean);
        void onWalletError();
    }

    public WalletPresenter(WalletCallback callback){
        this.callback = callback;
    }

    public void loadWalletRecords(int pageNum, int status, String userId, String time, String token){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // status is sent under the key type; time and userId go as given.
        params.put("type", status);
        params.put("time",time);
        params.put("userId",userId);
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getWalletRecords(params, token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.onWalletError();
            }
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                    // A missing code reads as 0 and is reported through onWalletError.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200){
                        MyWalletBean walletBean = GsonUtils.fromJson(response.body().toJSONString(),MyWalletBean.class);
                        callback.onWalletLoaded(walletBean);
                    }else callback.onWalletError();
                }else callback.onWalletError();
            }
        });
    }

    public String formatDate(Date date){
        // Uses the default locale and a new formatter on each call. A day in March, for example,
        // comes out as the year, then 03, then the day, zero-padded to two digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }


    public void showTimePicker(Context context,OnTimeSelectListener timeSelectListener){
        Calendar startTime = Calendar.getInstance();
        // Calendar months count from 0, so month 0 with day 1 is January 1. If the current year is
        // N, the range starts on January 1 of N−56. Hour and minute keep the current values.
        startTime.set(startTime.get(Calendar.YEAR)-56,0,1);
        Calendar endTime = Calendar.getInstance();
        // Month 11 is December, so the range ends on December 31 of N+56. From N−56 to N+56
        // inclusive gives 113 selectable years.
        endTime.set(endTime.get(Calendar.YEAR)+56,11,31);
        Calendar now = Calendar.getInstance();
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context,timeSelectListener);
        //年月日时分秒的显示与否
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setRangDate(startTime,endTime);
        // The picker opens on the current date.
        timePickerBuilder.setDate(now);
        timePickerBuilder.setTextColorCenter(context.getResources().getColor(R.color.c_ffffff));
        timePickerBuilder.setLabel("","","","","","");
        // Tapping outside the picker closes it as well as the cancel button.
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.setLayoutRes(R.layout.layout_title_time_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // These ids must exist in layout_title_time_select. Otherwise findViewById returns
                // null and the setOnClickListener calls below throw NullPointerException.
                TextView btnSubmit = (TextView) v.findViewById(R.id.tv_wallet_filter_date_confirm);
                TextView  btnCancel = (TextView) v.findViewById(R.id.tv_wallet_filter_date_cancle);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_wallet_filter_date_title);
                TextView yearView = (TextView) v.findViewById(R.id.yearTView);
                yearView.setVisibility(View.VISIBLE);
                // Cancel dismisses without calling timeSelectListener.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm hands back the picked date, then dismisses; cancel only dismisses.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePickerBuilder.setDividerColor(context.getResources().getColor(R.color.c_50000000));
        // Assigned before show(), so the button handlers find a built picker.
        timePicker = timePickerBuilder.build();
        timePicker.show();
    }
}
