/*
 * Shows a feedback form with a list of the user's earlier feedback and admin replies. initView
 * fills the contact field from stored preferences and installs MyListAdapter. It then calls
 * loadFeedBack, which fetches past entries by the user's phone through Retrofit. The response
 * swaps the shared list field, which the adapter reads directly. Sending posts the typed content
 * and the user's phone with FinalHttp. The activity closes after any server answer or network
 * failure, but stays open if the response cannot be parsed.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.feed.Content;
import com.solvaro.oilfield.oilfiled.beans.feed.FeedBean;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.http.IRetrofitFactory2;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.AutoUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.TimeUtil;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends YbonBaseActivity{
    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.et_feedback_content)
    EditText et_feedback_content;
    @InjectView(R.id.et_feedback_tel)
    EditText et_feedback_tel;
    @InjectView(R.id.btn_feedback_send)
    Button btn_feedback_send;
    @InjectView(R.id.list_feedback)
    ListView list_feedback;

    /**
     * Backing data for MyListAdapter; it starts empty, so no rows show until loadFeedBack replaces
     * it.
     */
    List<Content> list = new ArrayList<>();

    SharedPreferenceUtil spu;
    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("意见反馈");
        spu = new SharedPreferenceUtil(FeedbackActivity.this);
        et_feedback_tel.setText(spu.getUser());
        // The adapter is created before loadFeedBack runs because the load callback calls
        // notifyDataSetChanged on it.
        listAdapter = new MyListAdapter();
        list_feedback.setAdapter(listAdapter);
        loadFeedBack();
    }

    private void loadFeedBack() {
        IRetrofitFactory2.getInstance()
                .list(YbonApplication.getUser_2().getPhone())
                .enqueue(new Callback<FeedBean>() {
                    @Override
                    public void onResponse(Call<FeedBean> call, Response<FeedBean> response) {
                        // A null body or an empty content list hides the whole ListView; otherwise
                        // the list reference is replaced, not appended to, and the adapter
                        // redraws.
                        if (response.body() == null || response.body().getResult().getContent().isEmpty()){
                            list_feedback.setVisibility(View.GONE);
                        }else {
                            list = response.body().getResult().getContent();
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<FeedBean> call, Throwable t) {
                        Toast.makeText(FeedbackActivity.this,"请求失败，请稍后重试",Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    @OnClick({R.id.img_common_back,R.id.btn_feedback_send})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.btn_feedback_send:
                String content = et_feedback_content.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only content is sent.
                if ("".equals(content)){
                    Toast.makeText(FeedbackActivity.this,"请填写意见内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The contact sent is the logged-in user's phone, not the text in et_feedback_tel.
                String contact = YbonApplication.getUser_2().getPhone();
                AjaxParams params = new AjaxParams();
                params.put("content",content);
                params.put("contact",contact);

                FinalHttp http = new FinalHttp();
                http.post(Request.yijianfnkui, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        try {
                            JSONObject json = new JSONObject(t);
                            boolean result = json.getBoolean("success");
                            // A true or false result both show a toast and then close the screen.
                            if (result){
                                Toast.makeText(FeedbackActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(FeedbackActivity.this,"提交出错",Toast.LENGTH_SHORT).show();
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FeedbackActivity.this,"提交出错",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        Toast.makeText(FeedbackActivity.this,"提交出错",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * Created in initView; the Retrofit callback notifies it when the list changes.
     */
    MyListAdapter listAdapter;
    class MyListAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item id is simply the row position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null ;
            // A new row is inflated, scaled with AutoUtils and given a ViewHolder in its tag;
            // recycled rows reuse that holder, so the lookups run once per row view.
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(FeedbackActivity.this)
                                            .inflate(R.layout.item_feedback,null);
                AutoUtils.auto(convertView);
                viewHolder.tvFeedBackContent = (TextView)convertView.findViewById(R.id.feed_content);
                viewHolder.tvFeedBackTime = (TextView) convertView.findViewById(R.id.feed_time);
                viewHolder.getTvFeedBack = (TextView) convertView.findViewById(R.id.feed_back_content);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }


            // getTime is passed to new Date(long), so it is read as epoch milliseconds.
            String time = TimeUtil.dateFormat(new Date(list.get(position).getTime()));
            viewHolder.tvFeedBackTime.setText("反馈时间："+time);
            viewHolder.tvFeedBackContent.setText("反馈内容："+list.get(position).getContent());

            // A row whose sfhf equals "未回复" hides the reply view. Any other value, including null,
            // shows "管理员回复：" followed by hfnr. Visibility is set in both branches because recycled
            // rows may carry the previous row's state.
            if ("未回复".equals(list.get(position).getSfhf())){
                viewHolder.getTvFeedBack.setVisibility(View.GONE);
            }else {
                viewHolder.getTvFeedBack.setVisibility(View.VISIBLE);
                viewHolder.getTvFeedBack.setText("管理员回复："+list.get(position).getHfnr());
            }

            return convertView;
        }

        /**
         * Caches the three text views of an inflated row so getView does not look them up again.
         */
        class ViewHolder{
            TextView tvFeedBackTime ;
            TextView tvFeedBackContent ;
            TextView getTvFeedBack ;
        }
    }

}
