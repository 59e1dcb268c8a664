package com.qualaro.rentcar.net;

import b.a.g_2;

import c.aa;

import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;

import e.c.d_2;
import e.c.e_2;
import e.c.f;
import e.c.k;
import e.c.o;
import e.c.p;
import e.c.t;
import e.c.u;

import java.util.Map;

/**
 * Retrofit接口
 */

public interface ApiService {
    //客户信息
    @f(a = "android/Customer/info")
    g_2<BaseEntity<CommonEntity>> getCustomerInfo();

    //上传头像
    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @p(a = "android/Customer/changephoto")
    g_2<BaseEntity<CommonEntity>> changePhoto(@e.c.a_2 aa base64img);

    /**
     * Form-encoded calls send each map entry as a field; the map keys must match the server's
     * field names.
     */
    @e_2
    @o(a = "android/Customer/register")
    g_2<BaseEntity<CommonEntity>> register(@d_2 Map<String, String> params);

    @e_2
    @p(a = "android/Customer/findpwd")
    g_2<BaseEntity<CommonEntity>> resetPassword(@d_2 Map<String, String> params);

    /**
     * The mobile number goes in the query string, not in the body.
     */
    @f(a = "android/Sms/register")
    g_2<BaseEntity<CommonEntity>> sendRegisterSms(@t(a = "mobile") String mobile);

    @f(a = "android/Sms/findpwd")
    g_2<BaseEntity<CommonEntity>> sendFindPwdSms(@t(a = "mobile") String mobile);

    /**
     * Login sends mobile, pwd and boss_id as separate form fields.
     */
    @e_2
    @o(a = "android/Customer/login")
    g_2<BaseEntity<CommonEntity>> login(@e.c.c_2(a = "mobile") String mobile, @e.c.c_2(a = "pwd") String pwd, @e.c.c_2(a = "boss_id") int bossId);

    //修改用户名
    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @p(a = "android/Customer/changename")
    g_2<BaseEntity<CommonEntity>> changeName(@e.c.a_2 aa names);

    /**
     * 城市
     */
    @f(a = "android/Common/getprovince")
    g_2<BaseEntity> getProvinces();

    /**
     * Each lookup passes its parent id as a query parameter; a null Integer leaves that parameter
     * out.
     */
    @f(a = "android/Common/getcity")
    g_2<BaseEntity> getCitiesByProvince(@t(a = "pid") Integer pid);

    @f(a = "android/City/GetList")
    g_2<BaseEntity> getCities();

    /**
     * Stations and airports are both filtered by the same city_id parameter.
     */
    @f(a = "android/Station/getall")
    g_2<BaseEntity> getStations(@t(a = "city_id") Integer cityId);

    @f(a = "android/Airport/getall")
    g_2<BaseEntity> getAirports(@t(a = "city_id") Integer cityId);

    @f(a = "android/Common/getareas")
    g_2<BaseEntity> getAreas(@t(a = "cid") Integer cid);

    /**
     * 经营范围
     */

    @f(a = "android/CarCategory/GetAll")
    g_2<BaseEntity> getCarCategories(@u Map<String, String> pager);

    /**
     * 收藏
     */

    @o(a = "android/car/togglecollect")
    g_2<BaseEntity<CommonEntity>> toggleCollect(@t(a = "cid") Integer cid);

    /**
     * 订单
     */

    @f(a = "android/order/OrderBaseList")
    g_2<BaseEntity<DataEntity>> getBaseOrderList(@u Map<String, String> pager);

    /**
     * Base orders and normal orders use separate paths for list, detail and cancel.
     */
    @f(a = "android/order/basedetail")
    g_2<BaseEntity<CommonEntity>> getBaseOrderDetail(@t(a = "id") Integer id);

    /**
     * Cancelling passes only the id in the query string, with no body.
     */
    @p(a = "android/order/basecancel")
    g_2<BaseEntity<CommonEntity>> cancelBaseOrder(@t(a = "id") Integer id);

    /**
     * Returns a raw BaseEntity with no typed payload, so callers parse the data themselves.
     */
    @f(a = "android/invoice/getordertotal")
    g_2<BaseEntity> getOrderTotal();

    /**
     * JSON endpoints take a prebuilt body, and these headers mark it and the reply as JSON.
     */
    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @o(a = "android/order/add")
    g_2<BaseEntity<CommonEntity>> addOrder(@e.c.a_2 aa order);

    /**
     * Paged lists take paging and filter values as query parameters from the map.
     */
    @f(a = "android/order/orderlist")
    g_2<BaseEntity<DataEntity>> getOrderList(@u Map<String, String> pager);

    @f(a = "android/order/detail")
    g_2<BaseEntity<CommonEntity>> getOrderDetail(@t(a = "id") Integer id);

    @p(a = "android/order/cancel")
    g_2<BaseEntity<CommonEntity>> cancelOrder(@t(a = "id") Integer id);

    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @p(a = "android/order/changememo")
    g_2<BaseEntity<CommonEntity>> changeOrderMemo(@e.c.a_2 aa memo);

    /**
     * 余额
     */
    @f(a = "android/arap/getlist")
    g_2<BaseEntity<DataEntity>> getArapList(@u Map<String, String> pager);

    /**
     * 发票
     */

    @f(a = "android/invoice/getlist")
    g_2<BaseEntity<DataEntity>> getInvoiceRecords(@u Map<String, String> pager);

    @f(a = "android/invoice/getorderlist")
    g_2<BaseEntity<DataEntity>> getInvoiceOrders(@u Map<String, String> pager);

    /**
     * The invoice ids are sent as one JSON body rather than as separate parameters.
     */
    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @o(a = "android/invoice/add")
    g_2<BaseEntity<CommonEntity>> addInvoice(@e.c.a_2 aa ids);

    /**
     * 发票模板
     */

    @f(a = "android/Invoicetem/getlist")
    g_2<BaseEntity<DataEntity>> getInvoiceList(@u Map<String, String> pager);

    @f(a = "android/Invoicetem/detail")
    g_2<BaseEntity<CommonEntity>> getInvoiceDetail(@t(a = "id") Integer id);

    @e_2
    @o(a = "android/Invoicetem/insert")
    g_2<BaseEntity<CommonEntity>> insertInvoice(@d_2 Map<String, String> params);

    @e_2
    @p(a = "android/Invoicetem/update")
    g_2<BaseEntity<CommonEntity>> updateInvoice(@d_2 Map<String, String> params);

    /**
     * Deleting sends the id in the query string, with no body.
     */
    @e.c.b_2(a = "android/Invoicetem/delete")
    g_2<BaseEntity<CommonEntity>> deleteInvoice(@t(a = "id") Integer id);

    /**
     * 通用地址
     */
    @f(a = "android/Address/getlist")
    g_2<BaseEntity<DataEntity>> getAddressList(@u Map<String, String> pager);

    @f(a = "android/Address/detail")
    g_2<BaseEntity<CommonEntity>> getAddressDetail(@t(a = "id") Integer id);

    @e_2
    @o(a = "android/Address/insert")
    g_2<BaseEntity<CommonEntity>> insertAddress(@d_2 Map<String, String> params);

    @e_2
    @p(a = "android/Address/update")
    g_2<BaseEntity<CommonEntity>> updateAddress(@d_2 Map<String, String> params);

    @e.c.b_2(a = "android/Address/delete")
    g_2<BaseEntity<CommonEntity>> deleteAddress(@t(a = "id") Integer id);

    /**
     * 地图地址
     */

    @f(a = "android/mapaddress/getlist")
    g_2<BaseEntity<DataEntity>> getMapAddressList(@u Map<String, String> pager);

    @f(a = "android/mapaddress/detail")
    g_2<BaseEntity<CommonEntity>> getMapAddressDetail(@t(a = "id") Integer id);

    @e_2
    @o(a = "android/mapaddress/insert")
    g_2<BaseEntity<CommonEntity>> insertMapAddress(@d_2 Map<String, String> params);

    @e_2
    @p(a = "android/mapaddress/update")
    g_2<BaseEntity<CommonEntity>> updateMapAddress(@d_2 Map<String, String> params);

    /**
     * Unlike the other deletes this one is also marked form-encoded, though it only passes a query
     * parameter.
     */
    @e.c.b_2(a = "android/mapaddress/delete")
    @e_2
    g_2<BaseEntity<CommonEntity>> deleteMapAddress(@t(a = "id") Integer id);

    /**
     * 评论
     */

    @k(a = {
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @o(a = "android/comment/sub")
    g_2<BaseEntity<CommonEntity>> submitComment(@e.c.a_2 aa json);

    @f(a = "android/comment/getlist")
    g_2<BaseEntity<DataEntity>> getCommentList(@u Map<String, String> pager);

    /**
     * Returns an untyped BaseEntity like the city and category lookups.
     */
    @f(a = "android/comment/gettemplate")
    g_2<BaseEntity> getCommentTemplate();

}
