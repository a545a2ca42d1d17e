/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation. Each method
 * returns a Call that runs only when executed or enqueued. Paths are relative to the base URL
 * given to Retrofit, and most calls send the token in the Authorization header. Results come back
 * as fastjson JSONObject, except deleteCircle and logout, which return ApiResponse, so the
 * Retrofit instance needs a converter for both types.
 */
package app.net;

import com.alibaba.fastjson.JSONObject;
import api.response.model.ApiResponse;
import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Retrofit leaves out a header whose value is null, so this can be called before a token
     * exists.
     */
    @GET("api/login/authCode")
    Call<JSONObject> sendAuthCode(@Query("phoneNumber") String phoneNumber, @Header("Authorization") String token);

    /**
     * No Authorization header. The login fields travel as query parameters, and Retrofit rejects a
     * null map, key or value.
     */
    @GET("api/login/loginPhoneAndCode")
    Call<JSONObject> login(@QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/myFans")
    Call<JSONObject> getFans(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/serviceList")
    Call<JSONObject> getMedicineSetServices(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/seeSubscribe")
    Call<JSONObject> getSubscribeDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/coin/lotusToothCoinDetailedList")
    Call<JSONObject> getCoinRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/shareholderMeal")
    Call<JSONObject> getShareholderMeal(@Header("Authorization") String token);

    @GET("api/doctor/subscribeUserList")
    Call<JSONObject> getAppointmentRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Form-encoded POST: the fields are written into the request body as text, not into the URL.
     */
    @POST("api/circle/releaseCircle")
    @FormUrlEncoded
    Call<JSONObject> releaseCircle(@FieldMap Map<String, Object> fields, @Header("Authorization") String token);

    @GET("api/text/config/detail")
    Call<JSONObject> getTextDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bonusRecordList")
    Call<JSONObject> getDividendRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/medicalRecord/listApp")
    Call<JSONObject> getAttendanceRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Returns ApiResponse, not JSONObject, so callers read the result through that model.
     */
    @GET("api/circle/delCircle")
    Call<ApiResponse> deleteCircle(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/circle/myCircleList")
    Call<JSONObject> getCircleList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bindSuperior")
    Call<JSONObject> bindSuperior(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Has no api/ prefix and no token, and takes a map of String values only.
     */
    @GET("access_token")
    Call<JSONObject> getAccessToken(@QueryMap HashMap<String, String> hashMap);

    @GET("api/doctor/myAssignDetail")
    Call<JSONObject> getAssignDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Same path and token-only call as getMedicalSettlement below.
     */
    @GET("api/doctor/medicalSettlement")
    Call<JSONObject> getMedicineInfo(@Header("Authorization") String token);

    /**
     * The list is serialized by the registered converter as the JSON request body, not as query
     * parameters.
     */
    @POST("cms/medicalRecord/addApp")
    Call<JSONObject> submitInfo(@Body List<Map<String, Object>> list,  @Header("Authorization") String token);

    @GET("api/person/lotusPondprice")
    Call<JSONObject> getLotusInfo(@Header("Authorization") String token);

    @POST("api/coin/confirmExchange")
    Call<JSONObject> submitCoinRequest(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/medicalSettlement")
    Call<JSONObject> getMedicalSettlement(@Header("Authorization") String token);

    /**
     * Same path as getTextDetail, but without a token and with type as the only parameter.
     */
    @GET("api/text/config/detail")
    Call<JSONObject> getCommonText(@Query("type") String type);

    /**
     * No token here, nor in getServiceCategory below.
     */
    @GET("api/homePage/guidePageList")
    Call<JSONObject> getGuidePage(@Query("status") String status);

    @GET("api/homePage/medicalSettlementCategoryList")
    Call<JSONObject> getServiceCategory();

    @GET("api/person/fansCore")
    Call<JSONObject> getMyCenterVip(@Header("Authorization") String token);

    /**
     * The header comes before the query map here, so callers pass the token first.
     */
    @GET("api/person/myPouch")
    Call<JSONObject> getMyPouch(@Header("Authorization") String token, @QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/cancellation")
    Call<ApiResponse> logout(@Header("Authorization") String token);

    @GET("api/person/meal")
    Call<JSONObject> getVipPackages(@Header("Authorization") String token);

    /**
     * Same path and parameters as getInterrogationRecords.
     */
    @GET("api/doctor/consultationRecordList")
    Call<JSONObject> getConsultationRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/outpatientDepartmentList")
    Call<JSONObject> getMedicineSetStores(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/gift/rewardGiftRecord")
    Call<JSONObject> getRewardRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/lotusPondRecordList")
    Call<JSONObject> getLotusRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/consultationRecordList")
    Call<JSONObject> getInterrogationRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/examineMedicalSitineRecord")
    Call<JSONObject> auditAttendance(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * The feedback text goes in the URL query, not the request body.
     */
    @POST("api/feedback/submitFeedback")
    Call<JSONObject> submitFeedback(@Query("feedbackContent") String feedbackContent, @Header("Authorization") String token);

    @GET("api/doctor/myAssignUserList")
    Call<JSONObject> getAssignList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/updateUserSig")
    Call<JSONObject> updateUserSig(@Header("Authorization") String token);

    /**
     * The signed-in doctor's profile, membership and balances (UserInfoBean).
     */
    @GET("api/person/userInfo")
    Call<JSONObject> getUserInfo(@Header("Authorization") String token);

    @GET("api/doctor/subscribeStoreName")
    Call<JSONObject> getStoreNames(@Header("Authorization") String token);

    @POST("api/doctor/addConsultationRecord")
    Call<JSONObject> updateConsultStatus(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/medicalSettlementEdit")
    Call<JSONObject> submitMedicine(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/editPassword")
    Call<JSONObject> editPassword(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("cms/management/applyCash")
    Call<JSONObject> submitWithdrawal(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindAlipay")
    Call<JSONObject> bindAlipay(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindWx")
    Call<JSONObject> bindWx(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Withdrawal, wallet and attendance calls use the cms/ prefix rather than api/.
     */
    @GET("cms/management/app/getByUserId")
    Call<JSONObject> getWithdrawalList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/detailed/app/getByUserId")
    Call<JSONObject> getWalletRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/circle/follow")
    Call<JSONObject> followUser(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Multipart upload with one part. The token is the first argument here but the last in
     * the api/qiNiu/upload one.
     */
    @Multipart
    @POST("common/upload")
    Call<JSONObject> uploadFile(@Header("Authorization") String token,@Part MultipartBody.Part file);

    /**
     * Shares the Java name with the common/upload method but targets another path. Overload
     * resolution picks this one when the Part is the first argument.
     */
    @Multipart
    @POST("api/qiNiu/upload")
    Call<JSONObject> uploadFile( @Part MultipartBody.Part file,@Header("Authorization") String token);

    @GET("api/doctor/userOrderList")
    Call<JSONObject> getOrderList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/order/createOrder")
    Call<JSONObject> createOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);


    @POST("api/order/payOrder")
    Call<JSONObject> payOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

}
