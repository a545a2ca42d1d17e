package app.net;

import com.alibaba.fastjson.JSONObject;
import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method returns a Call that sends nothing until it is executed or enqueued. A token
 * argument is sent as the Authorization header exactly as passed.
 */
public interface ApiService {

    @GET("api/login/authCode")
    Call<JSONObject> getAuthCode(@Query("phoneNumber") String phoneNumber, @Header("Authorization") String token);

    /**
     * Login takes no Authorization header. Every map entry goes into the query string, and a null
     * key or value makes Retrofit throw.
     */
    @GET("api/login/loginPhoneAndCode")
    Call<JSONObject> loginPhoneAndCode(@QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/myFans")
    Call<JSONObject> getMyFans(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/serviceList")
    Call<JSONObject> getServiceList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/seeSubscribe")
    Call<JSONObject> seeSubscribe(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/coin/lotusToothCoinDetailedList")
    Call<JSONObject> getLotusToothCoinDetailedList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/shareholderMeal")
    Call<JSONObject> getShareholderMeal(@Header("Authorization") String token);

    @GET("api/doctor/subscribeUserList")
    Call<JSONObject> getSubscribeUserList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * This is the only form-encoded call. content and picVoid go in the request body rather than
     * the URL.
     */
    @POST("api/circle/releaseCircle")
    @FormUrlEncoded
    Call<JSONObject> releaseCircle(@Field("content") String content, @Field("picVoid") String picVoid, @Header("Authorization") String token);

    @GET("api/text/config/detail")
    Call<JSONObject> getTextConfigDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bonusRecordList")
    Call<JSONObject> getBonusRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/medicalRecord/listApp")
    Call<JSONObject> getMedicalRecordListApp(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/circle/delCircle")
    Call<JSONObject> deleteCircle(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/circle/myCircleList")
    Call<JSONObject> getMyCircleList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bindSuperior")
    Call<JSONObject> bindSuperior(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * This path has no "api/" prefix and no Authorization header, and all values must be strings.
     */
    @GET("access_token")
    Call<JSONObject> getAccessToken(@QueryMap HashMap<String, String> hashMap);

    @GET("api/doctor/myAssignDetail")
    Call<JSONObject> getMyAssignDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Same path and header as getMedicalSettlement, so both methods send an identical request.
     */
    @GET("api/doctor/medicalSettlement")
    Call<JSONObject> getMedicalSettlementDetail(@Header("Authorization") String token);

    /**
     * The list is the whole request body, so this POST carries no query parameters.
     */
    @POST("cms/medicalRecord/addApp")
    Call<JSONObject> addMedicalRecordApp(@Body List<Map<String, Object>> list,  @Header("Authorization") String token);

    @GET("api/person/lotusPondprice")
    Call<JSONObject> getLotusPondPrice(@Header("Authorization") String token);

    @POST("api/coin/confirmExchange")
    Call<JSONObject> confirmExchange(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/medicalSettlement")
    Call<JSONObject> getMedicalSettlement(@Header("Authorization") String token);

    /**
     * Same path as getTextConfigDetail, but without a token and with type as the only parameter.
     */
    @GET("api/text/config/detail")
    Call<JSONObject> getTextConfigByType(@Query("type") String type);

    @GET("api/homePage/guidePageList")
    Call<JSONObject> getGuidePageList(@Query("status") String status);

    @GET("api/homePage/medicalSettlementCategoryList")
    Call<JSONObject> getMedicalSettlementCategoryList();

    @GET("api/person/fansCore")
    Call<JSONObject> getFansCore(@Header("Authorization") String token);

    /**
     * The header comes before the map here, the reverse of the other methods.
     */
    @GET("api/person/myPouch")
    Call<JSONObject> getMyPouch(@Header("Authorization") String token, @QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/cancellation")
    Call<JSONObject> cancelAccount(@Header("Authorization") String token);

    @GET("api/person/meal")
    Call<JSONObject> getMeal(@Header("Authorization") String token);

    /**
     * Same path and parameters as listConsultationRecords.
     */
    @GET("api/doctor/consultationRecordList")
    Call<JSONObject> getConsultationRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/outpatientDepartmentList")
    Call<JSONObject> getOutpatientDepartmentList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/gift/rewardGiftRecord")
    Call<JSONObject> getRewardGiftRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/lotusPondRecordList")
    Call<JSONObject> getLotusPondRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/consultationRecordList")
    Call<JSONObject> listConsultationRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/examineMedicalSitineRecord")
    Call<JSONObject> examineMedicalSiteRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Even though this is a POST, feedbackContent travels URL-encoded in the query, so long text
     * gives a long URL.
     */
    @POST("api/feedback/submitFeedback")
    Call<JSONObject> submitFeedback(@Query("feedbackContent") String feedbackContent, @Header("Authorization") String token);

    @GET("api/doctor/myAssignUserList")
    Call<JSONObject> getMyAssignUserList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/updateUserSig")
    Call<JSONObject> updateUserSig(@Header("Authorization") String token);

    @GET("api/doctor/subscribeStoreName")
    Call<JSONObject> getSubscribeStoreName(@Header("Authorization") String token);

    @POST("api/doctor/addConsultationRecord")
    Call<JSONObject> addConsultationRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/medicalSettlementEdit")
    Call<JSONObject> editMedicalSettlement(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/editPassword")
    Call<JSONObject> editPassword(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("cms/management/applyCash")
    Call<JSONObject> applyCash(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindAlipay")
    Call<JSONObject> bindAlipay(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindWx")
    Call<JSONObject> bindWx(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/management/app/getByUserId")
    Call<JSONObject> getManagementByUserId(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/detailed/app/getByUserId")
    Call<JSONObject> getDetailedByUserId(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/circle/follow")
    Call<JSONObject> followCircle(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Multipart upload with one part. The token is the first argument here but the last in
     * uploadToQiNiu.
     */
    @Multipart
    @POST("common/upload")
    Call<JSONObject> uploadFile(@Header("Authorization") String token,@Part MultipartBody.Part file);

    @Multipart
    @POST("api/qiNiu/upload")
    Call<JSONObject> uploadToQiNiu( @Part MultipartBody.Part file,@Header("Authorization") String token);

    @GET("api/doctor/userOrderList")
    Call<JSONObject> getUserOrderList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/order/createOrder")
    Call<JSONObject> createOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);


    @POST("api/order/payOrder")
    Call<JSONObject> payOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

}
