/*
 * Shows an order's amount and number, lets the user pick Alipay or WeChat Pay, and starts the
 * chosen payment. onCreate reads type, orderId, ordernum and money from intent extras before
 * calling the base onCreate, and initView puts them into the labels. Submit asks the server
 * through IRetrofitFactory for a signed order for the chosen method. The Alipay path runs the SDK
 * on a worker thread and passes its result map to mHandler, which shows the outcome and moves on
 * when the status is 9000. The WeChat path builds a PayReq from the server reply and sends it to
 * the WeChat API.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.AliPayBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.PayResult;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.WXPayBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_keeper.Event.OrderEvent;
import com.solvaro.oilfield.oilfiled.tab_keeper.MarkShopActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPay extends GSBaseActivity {


    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.order_tv_price)
    TextView price;
    @InjectView(R.id.order_tv_mark)
    TextView mark;
    @InjectView(R.id.inpour_rl_ali)
    RelativeLayout ali;
    @InjectView(R.id.inpour_rl_wx)
    RelativeLayout wx;
    @InjectView(R.id.inpour_iv_ali)
    public ImageView ivAli;
    @InjectView(R.id.inpour_iv_wx)
    public ImageView ivWX;
    @InjectView(R.id.btn_pay_submit)
    TextView submit;
    @Override
    public void initView() {
        title.setText("支付");
        // money is shown exactly as received. If the extra was absent, the label reads "null"
        // after the currency sign.
        price.setText("¥"+money);
        // A type of "0" shows ordernum, and any other value shows orderId. The caller must pass a
        // type extra, because type.equals throws on null.
        mark.setText(type.equals("0")?"住房订单编号—"+ordernum:"商品订单编号—"+orderId);
        super.initView();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are read before super.onCreate. initView, both pay requests and the result handler
        // read these fields later.
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        ordernum = getIntent().getStringExtra("ordernum");
        money = getIntent().getStringExtra("money");
        super.onCreate(savedInstanceState);
    }


    @Override
    @OnClick({R.id.back_jt,R.id.inpour_rl_ali,R.id.inpour_rl_wx,R.id.btn_pay_submit})
    public void onClick(View v) {
        // Base handling runs for every tapped id before this screen's own cases.
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_jt:
                finish();
                break;
            // Picking a method only swaps the two check icons and records payType. Nothing is sent
            // to the server until submit is tapped.
            case R.id.inpour_rl_wx:
                ivWX.setBackgroundResource(R.drawable.icon_pay_select);
                ivAli.setBackgroundResource(R.drawable.icon_pay_unselect);
                payType = 1;
                break;
            case R.id.inpour_rl_ali:
                ivWX.setBackgroundResource(R.drawable.icon_pay_unselect);
                ivAli.setBackgroundResource(R.drawable.icon_pay_select);
                payType = 0;
                break;
            case R.id.btn_pay_submit:
                // Only one of these two ifs can fire, because payType is only ever set to 0 or 1.
                if (payType == 1){
                    payForWX();
                }
                if (payType == 0){
                    payForAli();
                }

                break;
            default:break;

        }
    }

    /**
     * 0 means Alipay and 1 means WeChat Pay. Because it starts at 0, submit uses Alipay if no row
     * was tapped.
     */
    int payType = 0;

    /**
     * This is set as what on the Message built in alipay. handleMessage casts msg.obj without
     * checking what, so this Handler must receive only alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;
    String orderId;
    String ordernum;
    String money;
    String customerid;
    String type;

    private void payForAli() {
        // customerid is read again on every submit, from the user object that
        // YbonApplication.getUser_2 returns.
        customerid = YbonApplication.getUser_2().getUserid();
        IRetrofitFactory.getInstance().getAlipayOrderInfo(customerid,orderId,"101",money,"胜利管家","1").enqueue(new Callback<AliPayBean>() {
            @Override
            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
               // When the response has no body, as Retrofit gives for a non-2xx status, it is
               // dropped with no message. Only transport failures reach onFailure and show the
               // toast.
               if (response.body() !=null){
                   alipay(response.body().getData());
               }
            }

            @Override
            public void onFailure(Call<AliPayBean> call, Throwable t) {
                Toast.makeText(ActivityPay.this,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
            }
        });
    }
    private void payForWX() {
        customerid = YbonApplication.getUser_2().getUserid();
        IRetrofitFactory.getInstance().getOrderInfo(customerid,orderId,"101",money).enqueue(new Callback<WXPayBean>() {
            @Override
            public void onResponse(Call<WXPayBean> call, Response<WXPayBean> response) {
                if (response.body() !=null){
                    wxPay(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<WXPayBean> call, Throwable t) {
                Toast.makeText(ActivityPay.this,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The handler is created along with the activity on the main thread, so handleMessage runs
     * there and may show toasts and start activities. The alipay worker thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the map that payV2 returned. PayResult wraps it to give the result text
            // and the status code.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回的结果信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ActivityPay.this,"支付成功",Toast.LENGTH_SHORT).show();
                // Housing orders, with type "0", go to ActivityOrderList. Other orders first post
                // an OrderEvent carrying orderId on the default EventBus, then open
                // MarkShopActivity. Both branches call finish, so back does not return to this
                // payment screen.
                if (type.equals("0")){
                    Intent i = new Intent(ActivityPay.this,ActivityOrderList.class);
                    startActivity(i);
                    finish();
                }else {
                    OrderEvent event = new OrderEvent();
                    event.setOrderId(orderId);
                    EventBus.getDefault().post(event);
                Intent i = new Intent(ActivityPay.this,MarkShopActivity.class);
                startActivity(i);
                finish();
                }
            } else {
                // Every status other than 9000 ends here, and the screen stays open so the user
                // can try again.
                Toast.makeText(ActivityPay.this,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result is
        // handed back through mHandler instead of touching the UI from that thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityPay.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                alipay.getVersion();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    String WXAPP_ID = "WX_APP_ID_PLACEHOLDER";
    public void wxPay(WXPayBean.WXBean wxBean){
        // ordernum is saved to preferences before the request goes out, because this method
        // neither waits for nor receives the WeChat result.
        SharedPreferenceUtil util = new SharedPreferenceUtil(this);
        util.setOrder(ordernum);
        // The API object is created and registered with the same app id that is put into the
        // request.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this,WXAPP_ID);
        msgApi.registerApp(WXAPP_ID);
        PayReq request = new PayReq();
        request.appId = WXAPP_ID;
        // The partner, prepay, nonce, package, timestamp and sign values are copied unchanged from
        // the server reply that payForWX fetched.
        request.partnerId = wxBean.getPartnerid();
        request.prepayId= wxBean.getPrepayid();
        request.nonceStr= wxBean.getNoncestr();
        request.packageValue = "Sign=WXPay";
        request.packageValue = wxBean.getPackageValue();
        request.timeStamp= wxBean.getTimestamp();
        request.sign= wxBean.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pay;
    }
}
