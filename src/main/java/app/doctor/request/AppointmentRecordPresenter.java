/*
 * Fetches one page of appointment records for a store-name and time filter, and separately opens a
 * year-month-day picker dialog. loadRecords enqueues a Retrofit call and later hands either a
 * parsed AppointmentRecordBean or an error signal to the AppointmentRecordView given at
 * construction. showDatePicker builds the dialog and stores it in the picker field, and its custom
 * buttons act on whatever that field holds when tapped. The two methods share only these fields
 * and can be called in any order.
 */
package app.doctor.request;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class AppointmentRecordPresenter {
    /**
     * Receives every outcome of loadRecords; set once by the constructor.
     */
    public AppointmentRecordView view;
    /**
     * Holds the dialog from the latest showDatePicker call and stays null until the first call;
     * the custom button handlers read it at tap time.
     */
    public TimePickerView picker;

    public AppointmentRecordPresenter(AppointmentRecordView view){
        this.view=view;
    }
    /**
     * Returns at once and the result arrives later through the view. Every request asks for 10
     * records per page, so page only selects which block of 10 the server returns; name and time
     * are sent as given.
     */
    public void loadRecords(String name,String time,int page,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("storeName",name);
        params.put("time",time);
        params.put("pageNum",page);
        params.put("pageSize",10);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getAppointmentRecords(params,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit leaves the body null for HTTP error statuses, so those reach showError
                // along with empty bodies.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // The success test uses the "code" field inside the JSON body, which is
                    // separate from the HTTP status.
                    int code=response.body().getInteger("code");
                    if(EmptyUtils.isNotEmpty(code) && code==200){
                        // Turns the already-parsed body back into text and maps it onto the bean
                        // with fastjson.
                        AppointmentRecordBean bean=JSON.parseObject(response.body().toString(),AppointmentRecordBean.class);
                        view.showRecords(bean);
                    }else
                        view.showError();
                }else
                view.showError();
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network errors and body conversion failures end here, so the view gets the same
                // showError as for a non-200 code.
                view.showError();
            }
        });

    }

    /**
     * The listener receives a date only when the custom finish button calls returnData. The
     * selectable range runs from 56 years before to 56 years after the current year.
     */
    public void showDatePicker(Context context, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 is January; with current year Y, the earliest
        // selectable day is January 1 of Y−56.
        startDate.set(startDate.get(Calendar.YEAR)-56, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the last selectable day is December 31 of Y+56.
        endDate.set(endDate.get(Calendar.YEAR)+56, 11, 31);
        Calendar now = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(context, listener);
        // Shows only the year, month and day columns and hides hour, minute and second.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setRangDate(startDate, endDate);
        // Opens on today's date, which always lies inside the range above.
        builder.setDate(now);
        builder.setTextColorCenter(context.getResources().getColor(R.color.color_29cf61));
        // Empty labels remove the unit text after each column.
        builder.setLabel("", "", "", "", "", "");
        // Tapping outside dismisses the dialog without calling the listener.
        builder.setOutSideCancelable(true);
        // Custom layout: cancel closes the picker, finish returns the selection and closes it
        builder.setLayoutRes(R.layout.dialog_time_picker_medication_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvTitle=v.findViewById(R.id.tv_content) ;
                TextView tvModel=v.findViewById(R.id.tv_model);
                tvModel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the picker field at tap time, and by then build has assigned this
                        // dialog to it.
                        picker.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current wheel selection to the listener given to
                        // showDatePicker, and dismiss then closes the dialog after the confirmed
                        // choice.
                        picker.returnData();
                        picker.dismiss();
                    }
                });


            }
        });
        // A transparent divider hides the lines around the selected row.
        builder.setDividerColor(context.getResources().getColor(R.color.transparent));
        // Overwrites any earlier picker, so the button handlers act on the newest dialog.
        picker = builder.build();
        picker.show();
    }


    /**
     * showError carries no detail, so the implementing screen sees every kind of failure the same
     * way.
     */
    public interface AppointmentRecordView{
        void showRecords(AppointmentRecordBean records);
        void showError();
    }
}
