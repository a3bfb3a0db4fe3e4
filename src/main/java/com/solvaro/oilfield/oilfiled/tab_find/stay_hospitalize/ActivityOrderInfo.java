/*
 * Order detail screen that takes the order ids from the launching Intent, requests the detail
 * through IRetrofitFactory, and fills the injected text views when the response arrives. The
 * callback also stores orderState, money and ordernum, which onClick later reads to choose between
 * ActivityPay and ActivityAppraiseSub from the single action view. Until a successful response is
 * handled, orderState stays 0 and tapping the action view does nothing.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.OrderDetail;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOrderInfo extends GSBaseActivity {
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.order_tv_status)
    TextView status;
    @InjectView(R.id.order_tv_todo)
    TextView todo;
    @InjectView(R.id.order_info_tv_hotelname)
    TextView hotelname;
    @InjectView(R.id.order_info_tv_roomtype)
    TextView roomtype;
    @InjectView(R.id.order_info_tv_day)
    TextView day;
    @InjectView(R.id.order_info_tv_price)
    TextView price;
    @InjectView(R.id.order_info_tv_people)
    TextView people;
    @InjectView(R.id.order_info_tv_peoplenum)
    TextView peoplenum;
    @InjectView(R.id.order_info_tv_roomnum)
    TextView roomnum;
    @InjectView(R.id.order_info_tv_phone)
    TextView phone;
    @InjectView(R.id.order_info_tv_idcard)
    TextView idcard;
    @InjectView(R.id.order_info_tv_isgreen)
    TextView isgreen;
    @InjectView(R.id.order_info_tv_gmark)
    TextView gmark;
    @InjectView(R.id.order_info_tv_remark)
    TextView remark;
    /**
     * orderId is only forwarded to the next screens; ordergoodsId is the key sent with the detail
     * request.
     */
    String orderId;
    String ordergoodsId;
    int orderState;
    String money;
    String ordernum;
    String payType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and loadData so both ids are set when the request is built; a
        // missing extra leaves them null.
        orderId = getIntent().getStringExtra("orderId");
        ordergoodsId = getIntent().getStringExtra("ordergoodsId");
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    @OnClick({R.id.back_jt,R.id.order_tv_todo})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_jt:
                finish();
                break;
            case R.id.order_tv_todo:
                // Status 5 is the state given the payment label in onResponse; money and ordernum
                // come from that same response, and type "0" is passed to ActivityPay as is.
                if(orderState==5){
                    Intent intent=new Intent(this,ActivityPay.class);
                    intent.putExtra("type","0");
                    intent.putExtra("money",money);
                    intent.putExtra("ordernum",ordernum);
                    intent.putExtra("orderId",orderId);
                    startActivity(intent);
                }else if(orderState==2){
                    Intent intent=new Intent(this,ActivityAppraiseSub.class);
                    intent.putExtra("orderId",orderId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void initView() {
        title.setText("订单详情");
        super.initView();
    }

    public void loadData(){
        // enqueue runs the request asynchronously; Retrofit on Android delivers the callback on
        // the main thread, so views are set directly in it.
        IRetrofitFactory.getInstance().orderDetails(ordergoodsId).enqueue(new
                        Callback<OrderDetail>() {
                            @Override
                            public void onResponse(Call<OrderDetail> call, Response<OrderDetail>
                                    response) {
                                // A null body, such as on an HTTP error status, shows the response
                                // message and leaves the screen open and empty.
                                if(response.body()==null){
                                    Toast.makeText(ActivityOrderInfo.this,response.message(),Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // A server-side failure shows its message and closes the screen.
                                if(!response.body().isSuccess()){
                                    Toast.makeText(ActivityOrderInfo.this,response.body().getMsg
                                            (),Toast.LENGTH_LONG).show();
                                    finish();
                                    return;
                                }
                                OrderDetail.OrderInfo info=response.body().getData();
                                // Status arrives as a numeric string; Integer.valueOf throws on
                                // anything else, and the value indexes Constant.orderStates, so it
                                // must fall within that array. Example: "5" gives orderState 5 and
                                // the label orderStates[5].
                                orderState=Integer.valueOf(info.getOrderStatus());
                                status.setText(Constant.orderStates[orderState]);
                                ordernum=info.getOrderNum();
                                // Only statuses "2" and "5" keep the action view, with a review or
                                // payment label matching the branches in onClick; any other status
                                // hides it.
                                if("2".equals(info.getOrderStatus())){
                                    todo.setText("去评价");
                                }else if("5".equals(info.getOrderStatus())){
                                    todo.setText("去缴费");
                                }else{
                                    todo.setVisibility(View.GONE);
                                }
                                hotelname.setText(info.getHotelname());
                                // Room type is also a numeric string used as an index, this time
                                // into Constant.roomtypes.
                                roomtype.setText(Constant.roomtypes[Integer.valueOf(info.getRoomType())]);
                                day.setText(" 共"+info.getDays()+"晚");
                                money=info.getPrice();
                                price.setText("¥"+money);
                                people.setText("入住人:"+info.getName());
                                peoplenum.setText("入住人数:"+info.getNumber()+"人");
                                roomnum.setText("预订房数:"+info.getRoomnum()+"间");
                                phone.setText("联系电话:"+info.getPhone());
                                idcard.setText("身份证号:"+info.getIdcard());
                                // Only exactly "0" means the green medical service is wanted; any
                                // other value, null included, shows the not-needed text.
                                isgreen.setText("0".equals(info.getMedicalTreatment())?"需要绿色就医医疗服务":"不需要绿色就医医疗服务");
                                // Only an empty string shows the no-remarks placeholder; null is
                                // not equal to "" and is concatenated as the text null. The same
                                // holds for remarks below.
                                gmark.setText("".equals(info.getGreenremarks())?"暂无备注":"就医备注:"+info.getGreenremarks());
                                remark.setText("".equals(info.getRemarks())?"暂无备注":"备注:"+info.getRemarks());
                                payType=info.getPayType();
                            }

                            @Override
                            public void onFailure(Call<OrderDetail> call, Throwable t) {
                                // Network or conversion errors only show the throwable's text; the
                                // screen stays open with its views unfilled.
                                Toast.makeText(ActivityOrderInfo.this,t.toString(),Toast.LENGTH_LONG).show();
                            }
                        });
    }
    @Override
    public int getLayout() {
        return R.layout.activity_order_info;
    }
}
