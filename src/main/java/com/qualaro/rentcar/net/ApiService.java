/*
 * Declares the app's HTTP endpoints as a Retrofit interface, grouped into customer account,
 * regions and stations, car categories, orders, balance, invoices and templates, addresses, map
 * addresses and comments. Each method returns an RxJava Observable that sends its request when
 * subscribed. Retrofit builds each request from the annotations: @Query and @QueryMap go into the
 * URL, @Field and @FieldMap form-encode the body, and @Body sends a prebuilt RequestBody under
 * JSON headers. Replies are parsed by the Gson converter set in RetrofitClient, and methods typed
 * with a raw BaseEntity leave the payload type unspecified.
 */
package com.qualaro.rentcar.net;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Retrofit接口
 */

public interface ApiService {
    //客户信息
    @GET("android/Customer/info")
    Observable<BaseEntity<CommonEntity>> getCustomerInfo();

    //上传头像
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("android/Customer/changephoto")
    Observable<BaseEntity<CommonEntity>> changePhoto(@Body RequestBody base64img);

    /**
     * Registration values come from a caller-built map and are sent form-encoded in the POST body.
     */
    @FormUrlEncoded
    @POST("android/Customer/register")
    Observable<BaseEntity<CommonEntity>> register(@FieldMap Map<String, String> params);

    /**
     * Uses the same form-encoded map as register, but is sent with PUT to the password-reset path.
     */
    @FormUrlEncoded
    @PUT("android/Customer/findpwd")
    Observable<BaseEntity<CommonEntity>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * Asks for a registration SMS, with the mobile number passed as a query parameter.
     */
    @GET("android/Sms/register")
    Observable<BaseEntity<CommonEntity>> sendRegisterSms(@Query("mobile") String mobile);

    /**
     * Works like sendRegisterSms but calls the findpwd SMS path.
     */
    @GET("android/Sms/findpwd")
    Observable<BaseEntity<CommonEntity>> sendFindPwdSms(@Query("mobile") String mobile);

    /**
     * Credentials are sent form-encoded in the POST body as mobile, pwd and boss_id, with bossId
     * written as a decimal string.
     */
    @FormUrlEncoded
    @POST("android/Customer/login")
    Observable<BaseEntity<CommonEntity>> login(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("boss_id") int bossId);

    //修改用户名
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("android/Customer/changename")
    Observable<BaseEntity<CommonEntity>> changeName(@Body RequestBody names);

    /**
     * 城市
     */
    @GET("android/Common/getprovince")
    Observable<BaseEntity> getProvinces();

    /**
     * Retrofit leaves out a null pid, so the request then goes out with no pid parameter.
     */
    @GET("android/Common/getcity")
    Observable<BaseEntity> getCitiesByProvince(@Query("pid") Integer pid);

    /**
     * Unlike getCitiesByProvince, this call takes no parameters.
     */
    @GET("android/City/GetList")
    Observable<BaseEntity> getCities();

    /**
     * A null cityId leaves out city_id, as with the other nullable Integer query parameters here.
     */
    @GET("android/Station/getall")
    Observable<BaseEntity> getStations(@Query("city_id") Integer cityId);

    @GET("android/Airport/getall")
    Observable<BaseEntity> getAirports(@Query("city_id") Integer cityId);

    /**
     * The city id is sent under the name cid.
     */
    @GET("android/Common/getareas")
    Observable<BaseEntity> getAreas(@Query("cid") Integer cid);

    /**
     * 经营范围
     */

    @GET("android/CarCategory/GetAll")
    Observable<BaseEntity> getCarCategories(@QueryMap Map<String, Object> pager);

    /**
     * 收藏
     */

    @POST("android/car/togglecollect")
    Observable<BaseEntity<CommonEntity>> toggleCollect(@Query("cid") Integer cid);

    /**
     * 订单
     */

    @GET("android/order/OrderBaseList")
    Observable<BaseEntity<DataEntity>> getBaseOrderList(@QueryMap Map<String, Object> pager);

    /**
     * Reads one base order by id, alongside the base-order list and cancel paths.
     */
    @GET("android/order/basedetail")
    Observable<BaseEntity<CommonEntity>> getBaseOrderDetail(@Query("id") Integer id);

    /**
     * The cancel uses PUT with the id only in the query string and no request body.
     */
    @PUT("android/order/basecancel")
    Observable<BaseEntity<CommonEntity>> cancelBaseOrder(@Query("id") Integer id);

    /**
     * A parameterless GET under the invoice path that returns a raw BaseEntity.
     */
    @GET("android/invoice/getordertotal")
    Observable<BaseEntity> getOrderTotal();

    /**
     * The order travels as a JSON RequestBody that the caller builds.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("android/order/add")
    Observable<BaseEntity<CommonEntity>> addOrder(@Body RequestBody order);

    /**
     * Each map entry becomes a query parameter, and Object values are turned into strings by
     * Retrofit.
     */
    @GET("android/order/orderlist")
    Observable<BaseEntity<DataEntity>> getOrderList(@QueryMap Map<String, Object> pager);

    @GET("android/order/detail")
    Observable<BaseEntity<CommonEntity>> getOrderDetail(@Query("id") Integer id);

    /**
     * Follows the same PUT-with-query-id pattern as cancelBaseOrder, on the order path.
     */
    @PUT("android/order/cancel")
    Observable<BaseEntity<CommonEntity>> cancelOrder(@Query("id") Integer id);

    /**
     * There is no id parameter, so anything that identifies the order must travel in the JSON
     * body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("android/order/changememo")
    Observable<BaseEntity<CommonEntity>> changeOrderMemo(@Body RequestBody memo);

    /**
     * 余额
     */
    @GET("android/arap/getlist")
    Observable<BaseEntity<DataEntity>> getArapList(@QueryMap Map<String, Object> pager);

    /**
     * 发票
     */

    @GET("android/invoice/getlist")
    Observable<BaseEntity<DataEntity>> getInvoiceRecords(@QueryMap Map<String, Object> pager);

    @GET("android/invoice/getorderlist")
    Observable<BaseEntity<DataEntity>> getInvoiceOrders(@QueryMap Map<String, Object> pager);

    /**
     * The body is posted as JSON rather than as query or form fields.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("android/invoice/add")
    Observable<BaseEntity<CommonEntity>> addInvoice(@Body RequestBody ids);

    /**
     * 发票模板
     */

    @GET("android/Invoicetem/getlist")
    Observable<BaseEntity<DataEntity>> getInvoiceTemplateList(@QueryMap Map<String, Object> pager);

    @GET("android/Invoicetem/detail")
    Observable<BaseEntity<CommonEntity>> getInvoiceTemplateDetail(@Query("id") Integer id);

    /**
     * Template fields are form-encoded from a Map of Objects, so each value is written in its
     * string form.
     */
    @FormUrlEncoded
    @POST("android/Invoicetem/insert")
    Observable<BaseEntity<CommonEntity>> insertInvoiceTemplate(@FieldMap Map<String, Object> params);

    /**
     * Uses the same form-encoded map as insert but is sent with PUT, so the map must carry
     * whatever identifies the record.
     */
    @FormUrlEncoded
    @PUT("android/Invoicetem/update")
    Observable<BaseEntity<CommonEntity>> updateInvoiceTemplate(@FieldMap Map<String, Object> params);

    /**
     * Deletes by an id sent in the query string, with no body.
     */
    @DELETE("android/Invoicetem/delete")
    Observable<BaseEntity<CommonEntity>> deleteInvoiceTemplate(@Query("id") Integer id);

    /**
     * 通用地址
     */
    @GET("android/Address/getlist")
    Observable<BaseEntity<DataEntity>> getAddressList(@QueryMap Map<String, String> pager);

    @GET("android/Address/detail")
    Observable<BaseEntity<CommonEntity>> getAddressDetail(@Query("id") Integer id);

    /**
     * Address form maps take only String values, unlike the Object maps used for invoice
     * templates.
     */
    @FormUrlEncoded
    @POST("android/Address/insert")
    Observable<BaseEntity<CommonEntity>> insertAddress(@FieldMap Map<String, String> params);

    /**
     * Mirrors insertAddress but is sent with PUT.
     */
    @FormUrlEncoded
    @PUT("android/Address/update")
    Observable<BaseEntity<CommonEntity>> updateAddress(@FieldMap Map<String, String> params);

    @DELETE("android/Address/delete")
    Observable<BaseEntity<CommonEntity>> deleteAddress(@Query("id") Integer id);

    /**
     * 地图地址
     */

    @GET("android/mapaddress/getlist")
    Observable<BaseEntity<DataEntity>> getMapAddressList(@QueryMap Map<String, Object> pager);

    @GET("android/mapaddress/detail")
    Observable<BaseEntity<CommonEntity>> getMapAddressDetail(@Query("id") Integer id);

    /**
     * Uses the same String-valued form map as insertAddress, sent to the map-address path.
     */
    @FormUrlEncoded
    @POST("android/mapaddress/insert")
    Observable<BaseEntity<CommonEntity>> insertMapAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("android/mapaddress/update")
    Observable<BaseEntity<CommonEntity>> updateMapAddress(@FieldMap Map<String, String> params);

    /**
     * Like the other deletes, the id goes in the query string, with no body.
     */
    @DELETE("android/mapaddress/delete")
    Observable<BaseEntity<CommonEntity>> deleteMapAddress(@Query("id") Integer id);

    /**
     * 评论
     */

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("android/comment/sub")
    Observable<BaseEntity<CommonEntity>> submitComment(@Body RequestBody json);

    /**
     * The comment list is paged through query parameters taken from the map.
     */
    @GET("android/comment/getlist")
    Observable<BaseEntity<DataEntity>> getCommentList(@QueryMap Map<String, Object> pager);

    /**
     * A parameterless GET that returns a raw BaseEntity.
     */
    @GET("android/comment/gettemplate")
    Observable<BaseEntity> getCommentTemplate();

}
