/*
 * Collects a room booking for one hotel room type and sends it to the server. Extras from the
 * starting intent give the hotel, room type and image, and initView prefills the guest details
 * from the logged-in user and sets the stay to today through tomorrow. Taps go to onClick, which
 * changes the room and guest counts, toggles the green-channel answer, opens editors for the
 * remark and the dates, or submits. Editor results come back in onActivityResult and update the
 * date fields and labels. reservation() checks the form and posts it through Retrofit; on success
 * it saves the guest details and opens either payment or order details.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.ReservationResult;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.Constant;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.DoubleClickUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.MatcherUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ActivityReservation
 * 预定
 */
public class ActivityReservation extends GSBaseActivity {

    /**
     * These are the request codes used when starting the remark editor and the date picker;
     * onActivityResult compares the returned result code with these same values to decide how to
     * read the result bundle.
     */
    public static final int EDIT = 1;
    public static final int EDIT_TIME = 2;

    @InjectView(R.id.tv_common_title) TextView title;
    @InjectView(R.id.back_jt) LinearLayout back;
    @InjectView(R.id.reservation_tv_name) TextView reservationTvName;
    @InjectView(R.id.reservation_tv_stime) TextView reservationTvStime;
    @InjectView(R.id.reservation_tv_etime) TextView reservationTvEtime;
    @InjectView(R.id.reservation_tv_room_type) TextView reservationTvRommType;
    @InjectView(R.id.reservation_tv_time) TextView reservationTvTime;
    @InjectView(R.id.reservation_et_person_name) EditText reservationEtPersonName;
    @InjectView(R.id.reservation_et_person_phone) EditText reservationEtPersonPhone;
    @InjectView(R.id.reservation_et_card) EditText reservationEtIDCard;
    @InjectView(R.id.reservation_tv_online) TextView reservationTvOnline;
    @InjectView(R.id.reservation_tv_offline) TextView reservationTvOffline;
    @InjectView(R.id.reservation_tv_roomnum) TextView reservationTvRoom;
    @InjectView(R.id.reservation_tv_room_add) TextView reservationTvRoomAdd;
    @InjectView(R.id.reservation_tv_room_minus) TextView reservationTvRoomMinus;
    @InjectView(R.id.reservation_tv_personnum) TextView reservationTvPerson;
    @InjectView(R.id.reservation_tv_person_add) TextView reservationTvPersonAdd;
    @InjectView(R.id.reservation_tv_person_minus) TextView reservationTvPersonMinus;
    @InjectView(R.id.reservation_tv_mark) TextView reservationTvMark;
    @InjectView(R.id.reservation_tv_day) TextView reservationTvDay;
    @InjectView(R.id.reservation_tv_isgreen_y) TextView isGreenYes;
    @InjectView(R.id.reservation_tv_isgreen_n) TextView isGreenNo;
    @InjectView(R.id.reservation_input_isgreen) EditText etGreen;
    @InjectView(R.id.reservation_iv_img)
    ImageView img;

    /**
     * person, phone, idcard, mark, customerid and greenmark are overwritten from the form each
     * time reservation() runs, so their initial values are never sent.
     */
    public String hotelid = "";//酒店ID
    public String name = "";//酒店名字
    public String roomtype = "";//房间类型
    public String sTime= "";//入住时间
    public String eTime = "";//离店时间
    /**
     * roomNum and personNum start at 1, and onClick keeps them between 1 and 5.
     */
    public int roomNum = 1;//房间数量
    public int personNum = 1;//人数
    public String time = "";//共几晚
    public String person = "";//预定人
    public String phone ="";//联系电话
    public String idcard = "";//身份证号
    /**
     * "0" means yes and "1" means no, matching the yes and no buttons in onClick. With the default
     * "1", greenmark is sent empty unless the user picks yes.
     */
    public String iseh = "1";//是否满足绿色通道要求
    public String mark = "";//备注
    /**
     * payType stays empty until the online or offline button sets it to "0" or "1" just before
     * reservation() runs; "0" later selects the payment screen.
     */
    public String payType = "";//支付方式
    public String customerid = "";//预定人客户ID
    /**
     * arrivetime and leavetime hold yyyy-MM-dd strings; the date labels and the epoch values sent
     * to the server are both derived from them.
     */
    public String arrivetime = "";//到达时间
    public String leavetime = "";//离开时间
    public String greenmark = "";//其他情况
    public String hotelname = "";//酒店名
    private String imgUrl;//房间图片
    /**
     * spu stores the name, phone and ID card of the last booking the server accepted.
     */
    SharedPreferenceUtil spu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras and spu are set before super.onCreate, so any setup it starts already finds
        // roomtype, hotelid, hotelname, imgUrl and spu in place.
        roomtype = getIntent().getStringExtra("roomtype");
        hotelid = getIntent().getStringExtra("hotelid");
        hotelname = getIntent().getStringExtra("hotelname");
        imgUrl = getIntent().getStringExtra("imgUrl");
        spu = new SharedPreferenceUtil(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("房间预订");
        // The form is prefilled from the current user; reservation() reads the user again to get
        // customerid.
        User user = YbonApplication.getUser_2();
        reservationEtPersonName.setText(user.getNameCH());
        reservationEtPersonPhone.setText(user.getPhone());
        reservationEtIDCard.setText(user.getIdCard());
        // roomtype is a numeric string from the intent and is used as an index into
        // Constant.roomtypes to get the label.
        reservationTvRommType.setText(Constant.roomtypes[Integer.valueOf(roomtype)]);
        reservationTvName.setText(hotelname);
        // The date string is split on "-", and its second and third parts become the label, so a
        // value of the form YYYY-MM-DD shows as "MM月DD日". Today to tomorrow is one night, which
        // matches the initial "1晚".
        arrivetime = TimeUtil.dateFormat(new Date());
        reservationTvStime.setText(arrivetime.split("-")[1]+"月"+arrivetime.split("-")[2]+"日");
        leavetime = TimeUtil.dateFormat(TimeUtil.getTomorrow());
        reservationTvEtime.setText(leavetime.split("-")[1]+"月"+leavetime.split("-")[2]+"日");
        reservationTvDay.setText("1晚");
        // The image base URL comes from the hotel.pictures.url system property, with a built-in
        // fallback, and imgUrl is appended as it is.
        Glide.with(this).load(System.getProperty("hotel.pictures.url", "http://203.0.113.55")+imgUrl).into(img);
    }

    /**
     * Any blank field gives one generic toast. After that, name, phone, ID card and the order of
     * the dates are checked in that order, and checking stops at the first failure. Throws
     * ParseException if either date is not in "yyyy-MM-dd" form.
     */
    public void reservation() throws ParseException {
        // Values are read from the views on every call, so edits made after an earlier failed
        // attempt are picked up.
        customerid = YbonApplication.getUser_2().getUserid();
        person = reservationEtPersonName.getText().toString();
        phone = reservationEtPersonPhone.getText().toString();
        idcard = reservationEtIDCard.getText().toString();
        // The label shows the "备注:" prefix added in onActivityResult; the remark goes without it.
        mark = reservationTvMark.getText().toString().replaceFirst("^备注:", "");
        // arrivetime and leavetime already hold dates from initView, so usually only the three
        // text inputs can be empty here.
        if( !"".equals(person) && !"".equals(phone) && !"".equals(idcard)
                && !"".equals(arrivetime) && !"".equals(leavetime)){
            if(!MatcherUtils.isChinese(person)){
                Toast.makeText(ActivityReservation.this,"姓名应为全中文",Toast.LENGTH_LONG).show();
                return;
            } else if (!MatcherUtils.isPhone(phone)){
                Toast.makeText(ActivityReservation.this,"电话号码有误",Toast.LENGTH_LONG).show();
                return;
            } else if(!MatcherUtils.isCardNo(idcard)){
                Toast.makeText(ActivityReservation.this,"身份证号有误",Toast.LENGTH_LONG).show();
                return;
            }
            // The green-channel note is sent only when the user answered yes; otherwise it is
            // cleared, so a note typed earlier is not sent.
            if("0".equals(iseh))
                greenmark = etGreen.getText().toString();
            else
                greenmark = "";
            // Parsing uses the device's default time zone, so each date becomes local midnight.
            // Equal dates fail this check, so the stay must be at least one night.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (sdf.parse(leavetime).getTime() <= sdf.parse(arrivetime).getTime()) {
                Toast.makeText(ActivityReservation.this,"离店时间应大于入住时间",Toast.LENGTH_LONG).show();
                return;
            }
            // The counts go as strings and the dates as epoch milliseconds of local midnight. The
            // call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
            // thread, which is why they can show toasts directly.
            IRetrofitFactory.getInstance().reservation(hotelid, roomtype, roomNum+"", personNum+"", customerid,
                    person, phone, idcard, iseh, mark, payType, sdf.parse(arrivetime).getTime()+"",
                    sdf.parse(leavetime).getTime() + "", greenmark)
                    .enqueue(new Callback<ReservationResult>() {
                        @Override
                        public void onResponse(Call<ReservationResult> call, Response<ReservationResult> response) {
                            // Retrofit gives no body for an HTTP error response, so in that case
                            // the status code and message are shown instead.
                            if (response.body() == null) {
                                Toast.makeText(ActivityReservation.this, response.code() + " " + response.message(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The server's message is shown whether or not the booking succeeded;
                            // only a successful booking moves on.
                            Toast.makeText(ActivityReservation.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            if(response.body().isSuccess()){
                                ReservationResult.Reservation o = response.body().getData();
                                // The guest details are saved only after the server accepts the
                                // booking.
                                spu.setRName(person);
                                spu.setRPhone(phone);
                                spu.setRCard(idcard);

                                // payType "0" comes from the online button and leads to payment
                                // with the order ID, amount and order number; any other value
                                // opens the order details screen.
                                if ( "0".equals(payType) ) {
                                    Intent intent = new Intent(ActivityReservation.this,ActivityPay.class);
                                    intent.putExtra("orderId",o.getOrderid());
                                    intent.putExtra("type","0");
                                    intent.putExtra("money",o.getMoney());
                                    intent.putExtra("ordernum",o.getOrdernum());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent( ActivityReservation.this,ActivityOrderInfo.class );
                                    intent.putExtra("ordergoodsId", o.getOrdergoodsid());
                                    intent.putExtra("orderId",o.getOrderid());
                                    intent.putExtra("money",o.getMoney());
                                    startActivity(intent);
                                }
                                // The form closes after either screen is started, so Back does not
                                // return to a booking that was already submitted.
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<ReservationResult> call, Throwable t) {
                            // Network and conversion failures show the exception text, and the
                            // form stays open so it can be sent again.
                            Toast.makeText(ActivityReservation.this, t.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
        }
        else {
            Toast.makeText(ActivityReservation.this, "请填写完整订单信息", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.back_jt,R.id.reservation_ll_etime,R.id.reservation_ll_mark,R.id.reservation_ll_stime,
            R.id.reservation_tv_offline,R.id.reservation_tv_online,R.id.reservation_tv_person_add,
            R.id.reservation_tv_person_minus,R.id.reservation_tv_room_add,R.id.reservation_tv_room_minus,
            R.id.reservation_ll_room_type,R.id.reservation_ll_person_name,R.id.reservation_ll_person_phone,
            R.id.reservation_ll_card,R.id.reservation_tv_isgreen_y,R.id.reservation_tv_isgreen_n})
    @Override
    public void onClick(View view){
        // The base class sees every click first. The rows for room type, name, phone and ID card
        // have no case in the switch below, so only super.onClick handles them.
        super.onClick(view);
        Intent intent;
        switch(view.getId()){
            // Yes fills its own button, outlines No, sets iseh to "0" and shows etGreen; the No
            // case below does the reverse.
            case R.id.reservation_tv_isgreen_y://是
                isGreenNo.setBackground(getResources().getDrawable(R.drawable.btn_orange_empty));
                isGreenNo.setTextColor(getResources().getColor(R.color.orange));
                isGreenYes.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
                isGreenYes.setTextColor(getResources().getColor(R.color.white));
                iseh = "0";
                etGreen.setVisibility(View.VISIBLE);
                break;
            case R.id.reservation_tv_isgreen_n://否
                isGreenNo.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
                isGreenNo.setTextColor(getResources().getColor(R.color.white));
                isGreenYes.setBackground(getResources().getDrawable(R.drawable.btn_orange_empty));
                isGreenYes.setTextColor(getResources().getColor(R.color.orange));
                iseh = "1";
                etGreen.setVisibility(View.GONE);
                break;
            // Both pay buttons set payType before submitting, because reservation() reads it in
            // its callback. reservation() is skipped when DoubleClickUtil.isFastClick() returns
            // true. A ParseException from a bad date is only logged, so the user sees no message.
            case R.id.reservation_tv_offline:
                payType = "1";
                try {
                    if (!DoubleClickUtil.isFastClick()) {
                        reservation();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.reservation_tv_online:
                payType = "0";
                try {
                    if (!DoubleClickUtil.isFastClick()) {
                        reservation();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // At a limit the increment or decrement is skipped, but the button styles and the
            // label are still refreshed; for example, tapping add at 5 leaves 5.
            case R.id.reservation_tv_person_add:
                if(personNum<5)
                    personNum++;
                cheakPersonChange();
                reservationTvPerson.setText(personNum+"");
                break;
            case R.id.reservation_tv_person_minus:
                if(personNum>1)
                    personNum--;
                cheakPersonChange();
                reservationTvPerson.setText(personNum+"");
                break;
            case R.id.reservation_tv_room_add:
                if(roomNum<5)
                    roomNum++;
                cheakRoomChange();
                reservationTvRoom.setText(roomNum+"");
                break;
            case R.id.reservation_tv_room_minus:
                if(roomNum>1)
                    roomNum--;
                cheakRoomChange();
                reservationTvRoom.setText(roomNum+"");
                break;
            // The remark editor is told which TextView to fill; its result bundle hands that ID
            // back to onActivityResult.
            case R.id.reservation_ll_mark:
                intent = new Intent(ActivityReservation.this,ActivityEditInfo.class);
                intent.putExtra("id",R.id.reservation_tv_mark);
                startActivityForResult(intent,EDIT);
                break;
            // Both date rows open the same picker with request code EDIT_TIME. The type extra
            // comes back in the result and decides which date is replaced.
            case R.id.reservation_ll_stime:
                intent = new Intent(ActivityReservation.this,ActivitySelectDate.class);
                intent.putExtra("type","stime");
                startActivityForResult(intent,EDIT_TIME);
                break;
            case R.id.reservation_ll_etime:
                intent = new Intent(ActivityReservation.this,ActivitySelectDate.class);
                intent.putExtra("type","etime");
                startActivityForResult(intent,EDIT_TIME);
                break;
            case R.id.back_jt:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch depends on resultCode; any other code, such as a cancel, changes nothing
        // here.
        if(resultCode == EDIT){
            TextView textView;
            Bundle bundle = data.getBundleExtra("result");
            // The ID returned by the editor picks the view to update.
            textView = (TextView) findViewById(bundle.getInt("id"));
            // The "备注:" prefix is for the label only; reservation() sends the remark without it.
            textView.setText("备注:"+bundle.getString("result"));

        }else if(resultCode == EDIT_TIME){
            Bundle bundle = data.getBundleExtra("result");
            // Any type other than "stime" replaces the departure date.
            if("stime".equals(bundle.getString("type"))){
                arrivetime = bundle.getString("date");
                reservationTvStime.setText(arrivetime.split("-")[1]+"月"+arrivetime.split("-")[2]+"日");
            }else {
                leavetime = bundle.getString("date");
                reservationTvEtime.setText(leavetime.split("-")[1]+"月"+leavetime.split("-")[2]+"日");
            }
            if(!"".equals(reservationTvStime.getText())&&!"".equals(reservationTvEtime.getText())){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long sttime=0,endtime=0;
                try {
                    sttime = sdf.parse(arrivetime).getTime();
                    endtime = sdf.parse(leavetime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The night count is the number of whole days between local midnights. For
                // example, dates three days apart differ by 259200000 ms, and dividing by 86400000
                // gives "3晚". If a parse failed, its value stays 0.
                if(endtime>sttime){
                    int time = (int) ((endtime-sttime)/(1000*60*60*24));
                    reservationTvDay.setText(time+"晚");
                }else{
                    // The rejected date is still stored in its field and shown; reservation()
                    // refuses to send it.
                    Toast.makeText(ActivityReservation.this,"离店时间应大于入住时间",Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Greys the add button at 5 and the minus button at 1, and sets both back to orange in
     * between. It runs after every tap on a counter, so the buttons show which way the count can
     * still move.
     */
    public void cheakPersonChange(){
        if(personNum==5){
            reservationTvPersonAdd.setBackground(getResources().getDrawable(R.drawable.btn_grey_full));
        }else if (personNum==1) {
            reservationTvPersonMinus.setBackground(getResources().getDrawable(R.drawable.btn_grey_full));
        } else {
            reservationTvPersonAdd.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
            reservationTvPersonMinus.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
        }
    }

    /**
     * Applies the same styling rule to the room count and its two buttons.
     */
    public void cheakRoomChange(){
        if(roomNum==5){
            reservationTvRoomAdd.setBackground(getResources().getDrawable(R.drawable.btn_grey_full));
        }else if (roomNum==1) {
            reservationTvRoomMinus.setBackground(getResources().getDrawable(R.drawable.btn_grey_full));
        } else {
            reservationTvRoomAdd.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
            reservationTvRoomMinus.setBackground(getResources().getDrawable(R.drawable.btn_orange_full));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reservation;
    }
}
