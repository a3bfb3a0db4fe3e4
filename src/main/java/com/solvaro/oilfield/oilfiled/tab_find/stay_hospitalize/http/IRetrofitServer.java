/*
 * Declares the HTTP endpoints as Retrofit methods: version reporting, hotel city list, hotel
 * search and details, reservation, Alipay and WeChat payment info, hotel comments, three order
 * lists, order details, evaluation, house detail, flea-market posting and the feedback list.
 * Proxies are produced by IRetrofitFactory and IRetrofitFactory2, so the same method reaches
 * whichever base URL its factory was built with. Most methods are form-encoded POSTs, and every
 * form field is a String, including paging values, counts and money. Responses go through the Gson
 * converter into the bean types named in each Call.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http;

import com.solvaro.oilfield.oilfiled.beans.ReleaseBean;
import com.solvaro.oilfield.oilfiled.beans.SaleBean;
import com.solvaro.oilfield.oilfiled.beans.feed.FeedBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.AliPayBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.BaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CityList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CommentList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelDetails;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderDetail;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.ReservationResult;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.WXPayBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Field and query names are sent exactly as written, so their case matters. For example,
 * getOrderCommentList sends hotelId and PageNo, while the other methods send hotelid and pageNo.
 * hotelSiteList takes no fields and is not marked form-encoded, because Retrofit rejects a
 * form-encoded method that has no field. houseCj sends its int bz as a query string. Each returned
 * Call does nothing until execute or enqueue, and it can run only once.
 */
public interface IRetrofitServer {

    /**
     * 查询更新版本
     * type => 类型
     * user => 用户
     * phoneBrand:手机品牌
     * phoneCode => 手机唯一标识码
     * phoneModel => 手机型号
     * phoneVersion => 手机系统版本
     * appVersion => app版本
     */
    @FormUrlEncoded
    @POST("user/sendAppVersion")
    Call<String> sendAppVersion(@Field("type") String type,
                                @Field("user") String user,
                                @Field("phoneBrand") String phoneBrand,
                                @Field("phoneCode") String phoneCode,
                                @Field("phoneModel") String phoneModel,
                                @Field("phoneVersion") String phoneVersion,
                                @Field("appVersion") String appVersion);

    /**
     * hosapal app：获取城市
     */
    @POST("o/appHotel/hotelSiteList")
    Call<CityList> hotelSiteList();

    /**
     * hosapal app：根据城市、关键字 查询酒店
     */
    @FormUrlEncoded
    @POST("o/appHotel/hotelList")
    Call<HotelList> hotelList(@Field("key") String key, @Field("city") String city, @Field("pageSize") String pageSize, @Field("pageNo") String pageNo);

    /**
     * hosapal app：酒店详情
     */
    @FormUrlEncoded
    @POST("o/appHotel/details")
    Call<BaseBean<HotelDetails>>details(@Field("hotelid") String hotelid);

    /**
     * hosapal app：预定
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/reservation")
    Call<ReservationResult> reservation(@Field("hotelid") String hotelid,
                                        @Field("roomtype") String roomtype,
                                        @Field("num") String num,
                                        @Field("people") String people,
                                        @Field("customerid") String customerid,
                                        @Field("name") String name,
                                        @Field("phone") String phone,
                                        @Field("idcard") String idcard,
                                        @Field("iseh") String iseh,
                                        @Field("remark") String remark,
                                        @Field("paytype") String paytype,
                                        @Field("arrivetime") String arrivetime,
                                        @Field("leavetime") String leavetime,
                                        @Field("green") String green);

    /**
     * hosapal app：获取支付宝订单信息
     */
    @FormUrlEncoded
    @POST("k/app/alipay/getAlipayOrderInfo")
    Call<AliPayBean> getAlipayOrderInfo(@Field("customerid") String customerid,
                                        @Field("ordernumber") String ordernumber,
                                        @Field("type") String type,
                                        @Field("money") String money,
                                        @Field("subject") String subject,
                                        @Field("body") String body);

    /**
     * hosapal app：获取微信对应的字符串
     */
    @FormUrlEncoded
    @POST("k/app/wechat/getOrderInfo")
    Call<WXPayBean> getOrderInfo(@Field("customerid") String customerid,
                                 @Field("ordernumber") String ordernumber,
                                 @Field("type") String type,
                                 @Field("money") String money);


    /**
     * hosapal app：查看用户评论酒店列表
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/getOrderCommentList")
    Call<BaseBean<CommentList>> getOrderCommentList(@Field("hotelId") String hotelId,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("PageNo") String PageNo);


    /**
     * hosapal app：全部订单
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/orderListAll")
    Call<BaseBean<OrderList>> orderListAll(@Field("customerid") String customerid,
                                           @Field("pageSize") String pageSize,
                                           @Field("pageNo") String pageNo);

    /**
     * hosapal app：未处理订单
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/orderListNC")
    Call<BaseBean<OrderList>> orderListNC(@Field("customerid") String customerid,
                                          @Field("pageSize") String pageSize,
                                          @Field("pageNo") String pageNo);

    /**
     * hosapal app：已预订记录
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/orderListHs")
    Call<BaseBean<OrderList>> orderListHs(@Field("customerid") String customerid,
                                          @Field("pageSize") String pageSize,
                                          @Field("pageNo") String pageNo);

    /**
     * hosapal app：获取订单详情
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/orderDetails")
    Call<OrderDetail> orderDetails(@Field("ordergoodsid") String ordergoodsid);

    /**
     * hosapal app：评论
     */
    @FormUrlEncoded
    @POST("o/appHotelOrder/orderEvaluate")
    Call<BaseBean> orderEvaluate(@Field("orderId") String orderId,
                                 @Field("customerId") String customerId,
                                 @Field("score") String score,
                                 @Field("content") String content);

    /**
     * 二手房详情
     * id:二手房id
     */
    @GET("house/houseCj")
    Call<SaleBean> houseCj(@Query("id") String id, @Query("bz") int bz);

    /**
     * 信息发布
     */
    @FormUrlEncoded
    @POST("fleamarket/save")
    Call<ReleaseBean> save(@Field("username") String username, @Field("password") String password, @Field("fleamarket") String fleamarket);

    /**
     * 意见反馈列表
     */
    @GET("opinion/list")
    Call<FeedBean> list(@Query("contact") String contact);
}
