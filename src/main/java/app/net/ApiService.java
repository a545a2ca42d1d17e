package app.net;

import d.a.a.e_2;
import g.w;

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
    Call<e_2> getAuthCode(@Query("phoneNumber") String phoneNumber, @Header("Authorization") String token);

    /**
     * Login takes no Authorization header. Every map entry goes into the query string, and a null
     * key or value makes Retrofit throw.
     */
    @GET("api/login/loginPhoneAndCode")
    Call<e_2> loginPhoneAndCode(@QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/myFans")
    Call<e_2> getMyFans(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/serviceList")
    Call<e_2> getServiceList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/seeSubscribe")
    Call<e_2> seeSubscribe(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/coin/lotusToothCoinDetailedList")
    Call<e_2> getLotusToothCoinDetailedList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/shareholderMeal")
    Call<e_2> getShareholderMeal(@Header("Authorization") String token);

    @GET("api/doctor/subscribeUserList")
    Call<e_2> getSubscribeUserList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * This is the only form-encoded call. content and picVoid go in the request body rather than
     * the URL.
     */
    @POST("api/circle/releaseCircle")
    @FormUrlEncoded
    Call<e_2> releaseCircle(@Field("content") String content, @Field("picVoid") String picVoid, @Header("Authorization") String token);

    @GET("api/text/config/detail")
    Call<e_2> getTextConfigDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bonusRecordList")
    Call<e_2> getBonusRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/medicalRecord/listApp")
    Call<e_2> getMedicalRecordListApp(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/circle/delCircle")
    Call<e_2> deleteCircle(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/circle/myCircleList")
    Call<e_2> getMyCircleList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/bindSuperior")
    Call<e_2> bindSuperior(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * This path has no "api/" prefix and no Authorization header, and all values must be strings.
     */
    @GET("access_token")
    Call<e_2> getAccessToken(@QueryMap HashMap<String, String> hashMap);

    @GET("api/doctor/myAssignDetail")
    Call<e_2> getMyAssignDetail(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Same path and header as getMedicalSettlement, so both methods send an identical request.
     */
    @GET("api/doctor/medicalSettlement")
    Call<e_2> getMedicalSettlementDetail(@Header("Authorization") String token);

    /**
     * The list is the whole request body, so this POST carries no query parameters.
     */
    @POST("cms/medicalRecord/addApp")
    Call<e_2> addMedicalRecordApp(@Body List<Map<String, Object>> list,  @Header("Authorization") String token);

    @GET("api/person/lotusPondprice")
    Call<e_2> getLotusPondPrice(@Header("Authorization") String token);

    @POST("api/coin/confirmExchange")
    Call<e_2> confirmExchange(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/medicalSettlement")
    Call<e_2> getMedicalSettlement(@Header("Authorization") String token);

    /**
     * Same path as getTextConfigDetail, but without a token and with type as the only parameter.
     */
    @GET("api/text/config/detail")
    Call<e_2> getTextConfigByType(@Query("type") String type);

    @GET("api/homePage/guidePageList")
    Call<e_2> getGuidePageList(@Query("status") String status);

    @GET("api/homePage/medicalSettlementCategoryList")
    Call<e_2> getMedicalSettlementCategoryList();

    @GET("api/person/fansCore")
    Call<e_2> getFansCore(@Header("Authorization") String token);

    /**
     * The header comes before the map here, the reverse of the other methods.
     */
    @GET("api/person/myPouch")
    Call<e_2> getMyPouch(@Header("Authorization") String token, @QueryMap HashMap<String, Object> hashMap);

    @GET("api/person/cancellation")
    Call<e_2> cancelAccount(@Header("Authorization") String token);

    @GET("api/person/meal")
    Call<e_2> getMeal(@Header("Authorization") String token);

    /**
     * Same path and parameters as listConsultationRecords.
     */
    @GET("api/doctor/consultationRecordList")
    Call<e_2> getConsultationRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/outpatientDepartmentList")
    Call<e_2> getOutpatientDepartmentList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/gift/rewardGiftRecord")
    Call<e_2> getRewardGiftRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/person/lotusPondRecordList")
    Call<e_2> getLotusPondRecordList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("api/doctor/consultationRecordList")
    Call<e_2> listConsultationRecords(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/examineMedicalSitineRecord")
    Call<e_2> examineMedicalSiteRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Even though this is a POST, feedbackContent travels URL-encoded in the query, so long text
     * gives a long URL.
     */
    @POST("api/feedback/submitFeedback")
    Call<e_2> submitFeedback(@Query("feedbackContent") String feedbackContent, @Header("Authorization") String token);

    @GET("api/doctor/myAssignUserList")
    Call<e_2> getMyAssignUserList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/updateUserSig")
    Call<e_2> updateUserSig(@Header("Authorization") String token);

    @GET("api/doctor/subscribeStoreName")
    Call<e_2> getSubscribeStoreName(@Header("Authorization") String token);

    @POST("api/doctor/addConsultationRecord")
    Call<e_2> addConsultationRecord(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/doctor/medicalSettlementEdit")
    Call<e_2> editMedicalSettlement(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/editPassword")
    Call<e_2> editPassword(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("cms/management/applyCash")
    Call<e_2> applyCash(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindAlipay")
    Call<e_2> bindAlipay(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/person/bindWx")
    Call<e_2> bindWx(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/management/app/getByUserId")
    Call<e_2> getManagementByUserId(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @GET("cms/detailed/app/getByUserId")
    Call<e_2> getDetailedByUserId(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/circle/follow")
    Call<e_2> followCircle(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    /**
     * Multipart upload with one part. The token is the first argument here but the last in
     * uploadToQiNiu.
     */
    @Multipart
    @POST("common/upload")
    Call<e_2> uploadFile(@Header("Authorization") String token,@Part w.b_2 file);

    @Multipart
    @POST("api/qiNiu/upload")
    Call<e_2> uploadToQiNiu( @Part w.b_2 file,@Header("Authorization") String token);

    @GET("api/doctor/userOrderList")
    Call<e_2> getUserOrderList(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

    @POST("api/order/createOrder")
    Call<e_2> createOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);


    @POST("api/order/payOrder")
    Call<e_2> payOrder(@QueryMap Map<String, Object> queryMap, @Header("Authorization") String token);

}
