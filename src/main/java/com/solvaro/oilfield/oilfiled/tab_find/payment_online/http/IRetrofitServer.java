/*
 * Declares the payment HTTP endpoints as Retrofit GET calls whose arguments all travel as query
 * parameters, plus a set of integer codes. Each method returns an unstarted Call that the caller
 * must enqueue or execute. The Gson converter parses each reply into a PayBaseBean typed as
 * Object, String or raw, depending on the endpoint.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online.http;

import com.solvaro.oilfield.oilfiled.tab_find.payment_online.bean.PayBaseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IRetrofitServer {
    /**
     * Plain int codes grouped by their tens digit; nothing in this interface reads them, so
     * callers must pass one in themselves, for example as an int argument.
     */
    int ALL_ESTATE = 11;
    int ALL_HOUSE = 13;
    int ALL_LD = 12;
    int BIND_HOUSE = 14;
    int COUPON_QUERY = 33;
    int PAY = 31;
    int PAY_HIS = 42;
    int PAY_QUERY = 32;
    int QUERY_UNPAY = 21;

    /**
     * 统一下单
     */
    @GET("UnionPay")
    Call<PayBaseBean<Object>> UnionPay(@Query("transype") int type,
                             @Query("id") String id,
                             @Query("username") String username,
                             @Query("userphone") String userphone,
                             @Query("time") String time,
                             @Query("totalAmount") String count,
                             @Query("billCount") String billCount,
                             @Query("billContent") String billContent,
                             @Query("reserve") String reserve,
                             @Query("paytype") String paytype);

    /**
     * 检测支付结果
     */
    @GET("chaeckpay")
    Call<PayBaseBean<String>> chaeckpay( @Query("transype") int type,
                               @Query("billNo") String count);

    /**
     * 检测是否有欠费
     */
    @GET("qfcx")
    Call<PayBaseBean<String>> qfcx( @Query("transype") int type,
                         @Query("id") String count);

    /**
     * 小区名称查询
     */
    @GET("xqlb")
    Call<PayBaseBean<String>> xqlb(@Query("transype") int type,
                                   @Query("xqname") String count);

    /**
     * 小区楼栋和居民查询
     */
    @GET("xqld")
    Call<PayBaseBean<String>> xqld( @Query("transype") int type,
                         @Query("ldid") String count);



    /**
     * 根据用户名查询已绑定服务
     */
    @GET("cxbdfw")
    Call<PayBaseBean<String>> cxbdfw( @Query("username") String type);

    /**
     * 小区服务查询
     */
    @GET("xqfw")
    Call<PayBaseBean<String>> xqfw( @Query("transype") int type,
                          @Query("id") String count);

    /**
     * 历史缴费查询
     */
    @GET("historypay")
    Call<PayBaseBean<String>> historypay( @Query("transype") int type,
                               @Query("id") String xqid,
                               @Query("datetime") String time);

    /**
     * 解除绑定服务
     */
    @GET("jcbdfw")
    Call<PayBaseBean<String>> jcbdfw( @Query("id") String xqid,
                               @Query("username") String time);

    /**
     * 查询优惠券
     */
    @GET("chaeckyhj")
    Call<PayBaseBean<String>> chaeckyhj( @Query("transype") int type,
                               @Query("userphone") String userPhone,
                               @Query("id") String id);

    /**
     * 服务绑定
     */
    @GET("fwbd")
    Call<PayBaseBean> fwbd( @Query("transype") int type,
                                         @Query("id") String id,
                                         @Query("usernameCH") String usernameCH,
                                         @Query("houseno") String houseno,
                                         @Query("username") String username,
                                         @Query("xqname") String xqname);
}
