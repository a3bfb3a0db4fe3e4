/*
 * Shows one hotel, whose id arrives as the Intent extra "hotelid". initView wires the room-type
 * list and calls loadData, which starts two asynchronous requests. The details response fills the
 * image, score, summary, phone, name and room types. The comment response fills the single comment
 * block with the first comment returned. Tapping a room type opens ActivityReservation with the
 * hotel and room data, the contact row opens the dialer, and the all-comments text opens
 * ActivityCommentList. Only the details call is kept, so onDestroy can cancel it.
 */
package com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.adapter.RoomTypeAdapter;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.BaseBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.CommentList;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.HotelDetails;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.bean.RoomType;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityHotelDetails extends GSBaseActivity {
    @InjectView(R.id.tv_common_title)
    TextView title;
    @InjectView(R.id.back_jt)
    LinearLayout back;
    @InjectView(R.id.hotel_detail_tv_score)
    TextView tvScore;
    @InjectView(R.id.hotel_detail_rl_contact)
    RelativeLayout rlContact;
    @InjectView(R.id.hotel_detail_tv_summary)
    TextView tvSummary;
    @InjectView(R.id.hotel_detail_iv_img)
    ImageView ivImg;
    @InjectView(R.id.hotel_detail_lv_list)
    ListViewForScrollView list;
    @InjectView(R.id.item_comment_score)
    TextView tvCommentScore;
    @InjectView(R.id.item_comment_name)
    TextView tvCommentName;
    @InjectView(R.id.item_comment_time)
    TextView tvCommentTime;
    @InjectView(R.id.item_comment_content)
    TextView tvCommentContent;
    @InjectView(R.id.hotel_comment_tv_all)
    TextView tvCommentAll;
    /**
     * The adapter receives this same list instance, so addAll followed by notifyDataSetChanged
     * updates the rows; replacing the list object would detach it from the adapter.
     */
    List<RoomType> roomTypes=new ArrayList<>();
    RoomTypeAdapter adapter;
    /**
     * hotelid comes from the Intent, while hotelphone and hotelname stay null until the details
     * response arrives.
     */
    String hotelid;//酒店id
    String hotelphone;//酒店联系方式
    String hotelname;//酒店名字
    /**
     * Kept so that onDestroy can cancel the request still in flight.
     */
    Call<BaseBean<HotelDetails>> detailsCall;



    @Override
    public int getLayout() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        title.setText("酒店详情");
        adapter=new RoomTypeAdapter(this,roomTypes);
        list.setAdapter(adapter);
        // Read before loadData, which sends it with both requests.
        hotelid=getIntent().getStringExtra("hotelid");
        loadData();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ActivityHotelDetails.this,ActivityReservation.class);
                intent.putExtra("hotelid",hotelid);
                intent.putExtra("hotelname",hotelname);
                // position indexes roomTypes directly, since it is the adapter's backing list.
                intent.putExtra("roomtype",roomTypes.get(position).getRoomType());
                intent.putExtra("imgUrl",roomTypes.get(position).getRoompicture());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取酒店详情和最新的评论数据
     */
    public void loadData(){
        // Both responses are delivered to their callbacks on the main thread, so the views can be
        // updated there directly.
        detailsCall=IRetrofitFactory.getInstance().details(hotelid);
        detailsCall.enqueue(new retrofit2.Callback<BaseBean<HotelDetails>>() {
            @Override
            public void onResponse(Call<BaseBean<HotelDetails>> call, Response<BaseBean<HotelDetails>> response) {
                // A null body (no parsed content) shows a generic message; a body whose isSuccess
                // is false shows the server's own message.
                if(response.body()==null||!response.body().isSuccess()){
                    Toast.makeText(ActivityHotelDetails.this,response.body()==null?"请求失败，请稍后重试":response.body().getMsg(),Toast.LENGTH_LONG).show();
                    return;
                }
                HotelDetails data=response.body().getData();
                // The picture path from the response is appended to BASE_URL before Glide loads it
                // into ivImg.
                Glide.with(ActivityHotelDetails.this).load(IRetrofitFactory.BASE_URL+data.getPic()).into(ivImg);
                tvScore.setText(data.getStarrating());
                tvSummary.setText(data.getHotelintroduce());
                hotelphone=data.getHotelphone();
                hotelname=data.getHotelname();
                // Rows are appended rather than replaced; loadData runs once, from initView.
                roomTypes.addAll(data.getRoomType());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseBean<HotelDetails>> call, Throwable t) {
                // Cancellation from onDestroy also arrives here, so no toast is shown for a screen
                // that is closing.
                if(call.isCanceled()){
                    return;
                }
                Toast.makeText(ActivityHotelDetails.this,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
            }
        });
        // This call is not stored, so onDestroy cannot cancel it; with the arguments "1" and "1",
        // only the first item of the list is used.
        IRetrofitFactory.getInstance().getOrderCommentList(hotelid,"1","1").enqueue(new retrofit2.Callback<BaseBean<CommentList>>() {
            @Override
            public void onResponse(Call<BaseBean<CommentList>> call, Response<BaseBean<CommentList>> response) {
                if(response.body()==null||!response.body().isSuccess()){
                    Toast.makeText(ActivityHotelDetails.this,response.body()==null?"请求失败，请稍后重试":response.body().getMsg(),Toast.LENGTH_LONG).show();
                    return;
                }
                //没有评论时不显示
                if(response.body().getData().getList().isEmpty()){
                    return;
                }
                // Only index 0 is shown; the name is a fixed anonymous-user prefix followed by the
                // customer id.
                tvCommentScore.setText(response.body().getData().getList().get(0).getScore());
                tvCommentName.setText("匿名用户"+response.body().getData().getList().get(0).getCustomerId());
                tvCommentTime.setText(response.body().getData().getList().get(0).getCommentTime());
                tvCommentContent.setText(response.body().getData().getList().get(0).getContent());
            }

            @Override
            public void onFailure(Call<BaseBean<CommentList>> call, Throwable t) {
                Log.e("error",t.toString());
                Toast.makeText(ActivityHotelDetails.this,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null only if loadData never ran.
        if(detailsCall!=null){
            detailsCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.back_jt, R.id.hotel_detail_rl_contact,R.id.hotel_comment_tv_all})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_jt:
                finish();
                break;
            case R.id.hotel_detail_rl_contact:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelphone));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.hotel_comment_tv_all:
                Intent intent1=new Intent(this,ActivityCommentList.class);
                intent1.putExtra("hotelid",hotelid);
                startActivity(intent1);
                break;

        }
    }
}
