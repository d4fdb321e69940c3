/*
 * Declares the Retrofit endpoints the app calls. Each method maps to one path relative to a base
 * URL that is set where Retrofit builds this interface, and returns a Call whose JSON body is
 * converted into one of the Parser types. Login and verifyLogin send only form fields, and every
 * other method takes the Authorization header value as its first argument. Several paths have two
 * overloads: a multipart one that carries a file part and a form-encoded one without it, with the
 * same path and result type. Each request sends Accept: application/json.
 */
package com.zenvolia.spykerjeans.activity.netowork;

import com.zenvolia.spykerjeans.activity.Parser.CompanyHeadParser;
import com.zenvolia.spykerjeans.activity.Parser.LoginParser;
import com.zenvolia.spykerjeans.activity.Parser.ManagerParser;
import com.zenvolia.spykerjeans.activity.Parser.OrderDetailParser;
import com.zenvolia.spykerjeans.activity.Parser.OrderListParser;
import com.zenvolia.spykerjeans.activity.Parser.PaymentParser;
import com.zenvolia.spykerjeans.activity.Parser.PaymentTypeParser;
import com.zenvolia.spykerjeans.activity.Parser.VerifyOTPParser;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * Form-encoded POST whose only input is the mobile field, with no Authorization header.
     */
    @Headers("Accept:application/json")
    @POST("Auth/getOTP")
    @FormUrlEncoded
    Call<LoginParser> Login(@Field("mobile") String mobile);

    /**
     * Sends mobile and otp as form fields with no Authorization header, and reads the reply as
     * VerifyOTPParser, the result type that most write endpoints here share.
     */
    @Headers("Accept:application/json")
    @POST("Auth/getLogin")
    @FormUrlEncoded
    Call<VerifyOTPParser> verifyLogin(@Field("mobile") String mobile, @Field("otp") String otp);

    @Headers("Accept:application/json")
    @POST("driverregister")
    @Multipart
    Call<VerifyOTPParser> addDriverDetails(@Header("Authorization") String AuthorizationValue, @Part("docket_no") RequestBody docket_no,
                                           @Part("mobile") RequestBody mobile, @Part("first_name") RequestBody first_name,
                                           @Part("last_name") RequestBody last_name, @Part("email") RequestBody email,
                                           @Part("truck_no") RequestBody truck_no, @Part MultipartBody.Part part
    );

    /**
     * Has the same path and result as the multipart overload but sends no file. Java picks the
     * overload by argument type: String fields call this one and RequestBody parts call the other.
     */
    @Headers("Accept:application/json")
    @POST("driverregister")
    @FormUrlEncoded
    Call<VerifyOTPParser> addDriverDetails(@Header("Authorization") String AuthorizationValue, @Field("docket_no") String docket_no,
                                           @Field("mobile") String mobile, @Field("first_name") String first_name,
                                           @Field("last_name") String last_name, @Field("email") String email,
                                           @Field("truck_no") String truck_no
    );

    /**
     * Multipart overload of the OTP check, with otp as the last part after the file part.
     */
    @Headers("Accept:application/json")
    @POST("otpVerification")
    @Multipart
    Call<VerifyOTPParser> DriverVerifyOTP(@Header("Authorization") String AuthorizationValue, @Part("docket_no") RequestBody docket_no,
                                          @Part("mobile") RequestBody mobile, @Part("first_name") RequestBody first_name,
                                          @Part("last_name") RequestBody last_name, @Part("email") RequestBody email,
                                          @Part("truck_no") RequestBody truck_no, @Part MultipartBody.Part part, @Part("otp") RequestBody otp
    );

    /**
     * The parameter order differs from the multipart overload because otp comes straight after
     * mobile, so arguments passed by position must follow this signature.
     */
    @Headers("Accept:application/json")
    @POST("otpVerification")
    @FormUrlEncoded
     Call<VerifyOTPParser> DriverVerifyOTP(@Header("Authorization") String AuthorizationValue, @Field("docket_no") String docket_no,
                                          @Field("mobile") String mobile, @Field("otp") String otp, @Field("first_name") String first_name,
                                          @Field("last_name") String last_name, @Field("email") String email,
                                          @Field("truck_no") String truck_no
    );

    /**
     * Sends company_code as a form field and converts the reply into CompanyHeadParser.
     */
    @Headers("Accept:application/json")
    @POST("getparentdata")
    @FormUrlEncoded
    Call<CompanyHeadParser> getCompanyHead(@Header("Authorization") String AuthorizationValue,
                                           @Field("company_code") String company_code
    );


    /**
     * Retrofit adds one part for each element of the files array. GPSImage is a separate single
     * part, and latitude, longitude and date_time go as text parts beside order_id.
     */
    @Headers("Accept:application/json")
    @POST("order/images")
    @Multipart
    Call<VerifyOTPParser> uploadDriverImages(@Header("Authorization") String AuthorizationValue,
                                             @Part MultipartBody.Part[] files,
                                             @Part("order_id") RequestBody order_id,
                                             @Part MultipartBody.Part GPSImage,
                                             @Part("latitude") RequestBody latitude,
                                             @Part("longitude") RequestBody longitude,
                                             @Part("date_time") RequestBody date_time
    );

    @Headers("Accept:application/json")
    @POST("order/addpayment")
    @Multipart
    Call<VerifyOTPParser> addPaymentDetails(@Header("Authorization") String AuthorizationValue, @Part("party_code") RequestBody party_code,
                                            @Part MultipartBody.Part image, @Part("amount") RequestBody amount,
                                            @Part("payment_type") RequestBody payment_type, @Part("date_time") RequestBody date_time,
                                            @Part("remark") RequestBody remark, @Part("cheque_rtgs") RequestBody cheque_rtgs
    );

    /**
     * Paged GET: page and per_page are ints. Retrofit drops a null order_status or party_code from
     * the query string instead of sending it empty.
     */
    @Headers("Accept:application/json")
    @GET("order/list")
    Call<OrderListParser> getOrderList(@Header("Authorization") String AuthorizationValue,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page,
                                       @Query("order_status") String order_status,
                                       @Query("party_code") String party_code);

    /**
     * Paged like the order list. The region, area, company and company list calls all share
     * ManagerParser as their result.
     */
    @Headers("Accept:application/json")
    @GET("regional/manager")
    Call<ManagerParser> getRegionalManager(@Header("Authorization") String AuthorizationValue,
                                           @Query("page") int page,
                                           @Query("per_page") int per_page);


    /**
     * Narrows the list with region_manager_id in addition to page and per_page.
     */
    @Headers("Accept:application/json")
    @GET("area/manager")
    Call<ManagerParser> getAreaManager(@Header("Authorization") String AuthorizationValue,
                                           @Query("region_manager_id") String region_manager_id,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page);

    /**
     * Narrows the list with area_manager_id in addition to page and per_page.
     */
    @Headers("Accept:application/json")
    @GET("company")
    Call<ManagerParser> getCompany(@Header("Authorization") String AuthorizationValue,
                                       @Query("area_manager_id") String area_manager_id,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page);

    /**
     * Sends no query parameters, so the server decides how much of the list comes back.
     */
    @Headers("Accept:application/json")
    @GET("companylist")
    Call<ManagerParser> getCompanyList(@Header("Authorization") String AuthorizationValue);


    /**
     * Requests one order by the order_id query value.
     */
    @Headers("Accept:application/json")
    @GET("order/detail")
    Call<OrderDetailParser> orderDetail(@Header("Authorization") String AuthorizationValue,
                                        @Query("order_id") String order_id);

    /**
     * GET with only the Authorization header; its result type is PaymentTypeParser.
     */
    @Headers("Accept:application/json")
    @GET("payment/type")
    Call<PaymentTypeParser> paymentTypeList(@Header("Authorization") String AuthorizationValue);

    /**
     * Paged like the order list. A null party_code or status is left out of the query string.
     */
    @Headers("Accept:application/json")
    @GET("payment/primarylist")
    Call<PaymentParser> paymentList(@Header("Authorization") String AuthorizationValue,
                                    @Query("page") int page,
                                    @Query("per_page") int per_page,
                                    @Query("party_code") String party_code,
                                    @Query("status") String status);

    /**
     * Reads the profile into the same VerifyOTPParser type that the verify and update calls
     * return.
     */
    @Headers("Accept:application/json")
    @GET("profile/view")
    Call<VerifyOTPParser> viewProfile(@Header("Authorization") String AuthorizationValue);

    /**
     * Paged like the order list but with no status or party filters.
     */
    @Headers("Accept:application/json")
    @GET("driver/orders")
    Call<OrderListParser> getDriverOrderList(
                                       @Header("Authorization") String AuthorizationValue,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page
                                       );

    /**
     * Multipart overload for a profile update that includes an image part. A null image part is
     * omitted from the body.
     */
    @Headers("Accept:application/json")
    @POST("profile/update")
    @Multipart
    Call<VerifyOTPParser> save_updateProfile(@Header("Authorization") String AuthorizationValue,
                                             @Part MultipartBody.Part image,
                                             @Part("first_name") RequestBody first_name,
                                             @Part("last_name") RequestBody last_name,
                                             @Part("email") RequestBody email
    );

    /**
     * Form-encoded overload of the same path, used when there is no image. It is chosen by the
     * String argument types.
     */
    @Headers("Accept:application/json")
    @POST("profile/update")
    @FormUrlEncoded
    Call<VerifyOTPParser> save_updateProfile(@Header("Authorization") String AuthorizationValue,
                                             @Field("first_name") String first_name,
                                             @Field("last_name") String last_name,
                                             @Field("email") String email
    );

    /**
     * Posts docket_no and mobile_no as form fields. Note the field is named mobile_no here, not
     * mobile as in the other calls.
     */
    @Headers("Accept:application/json")
    @POST("changedriver")
    @FormUrlEncoded
    Call<VerifyOTPParser> changeDriver(@Header("Authorization") String AuthorizationValue,
                                       @Field("docket_no") String docket_no,
                                       @Field("mobile_no") String mobile_no
    );


}
