/*
 * Searches community notices by title and lists the matches. The search button sends one GET with
 * a fixed size of 20, type 2, the typed title and the user's community id. onSuccess replaces
 * activityList with the parsed content and posts to noticeDataHandler, which invalidates the
 * adapter. The inner adapter reads the same ArrayList instance it was given, so changes to
 * activityList show up on the next redraw. Tapping a row opens the notice details with that
 * entry's title, file id and id.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesList;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.pullableview.PullableListView;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class SheQuGonggaoSearchActivity extends YbonBaseActivity {
    @InjectView(R.id.search_txt)
    EditText searchTxt;
    @InjectView(R.id.search_clears)
    ImageView searchClears;
    @InjectView(R.id.listview)
    PullableListView listview;

    communityNoticeAdapter adapter;
    /**
     * Handed to the adapter by reference; onSuccess clears and refills this exact instance.
     */
    ArrayList<CommunityActivitiesList> activityList = new ArrayList<CommunityActivitiesList>();

    @Override
    public int getLayout(){
        return R.layout.activity_community_search;
    }

    @Override
    public void initView(){
        super.initView();
        adapter = new communityNoticeAdapter(activityList);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SheQuGonggaoSearchActivity.this, CommunityNoticeDetials.class);
                // The file id is passed under the "url" key.
                intent.putExtra("title",activityList.get(position).getTitle());
                intent.putExtra("url",activityList.get(position).getFile_id());
                intent.putExtra("id",activityList.get(position).getId().getId()+"");
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.search_back, R.id.search_buttons, R.id.search_clears})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_buttons:
                // Only an empty field is rejected; whitespace-only titles are sent.
                if("".equals(searchTxt.getText().toString())){
                    Toast.makeText(this, "请填写搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                AjaxParams ajaxParams = new AjaxParams();
                // One request of at most 20 entries; there is no paging on this screen.
                ajaxParams.put("size", "20");
                ajaxParams.put("type", "2");
                ajaxParams.put("title", searchTxt.getText().toString());
                User user = YbonApplication.getUser_2();
                // The left community id is sent unless it is null, empty or the text "null", which
                // all become "". For example, "null" is sent as "".
                ajaxParams.put("shequ_id", (user.getLeftCommunityID()!= null && !"".equals(user.getLeftCommunityID())&&!"null".equals(user.getLeftCommunityID())?user.getLeftCommunityID():""));
                FinalHttp fh = new FinalHttp();
                fh.get(Request.communityActivityUrl, ajaxParams, new AjaxCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The list is emptied before parsing, so a bad response leaves an empty
                        // list once the handler redraws it.
                        activityList.clear();
                        CommunityActivitiesListBean bean;
                        try {
                            // Gson reports malformed JSON with a RuntimeException; catching it
                            // turns a parse error into the same null path as a missing result.
                            bean = new Gson().fromJson(t,CommunityActivitiesListBean.class);
                        } catch (RuntimeException e) {
                            bean = null;
                        }
                        // A missing bean, result or content shows the failure toast and still
                        // redraws, so the cleared list is shown.
                        if(bean == null || bean.getResult() == null || bean.getResult().getContent() == null){
                            Toast.makeText(SheQuGonggaoSearchActivity.this, "获取网络数据失败",
                                    Toast.LENGTH_LONG).show();
                            noticeDataHandler.sendEmptyMessage(1);
                            return;
                        }
                        // An empty result shows a notice dialog, then falls through: the loop adds
                        // nothing and the redraw still happens.
                        if(bean.getResult().getContent().length <= 0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    SheQuGonggaoSearchActivity.this);
                            LayoutInflater inflater = LayoutInflater
                                    .from(SheQuGonggaoSearchActivity.this);
                            View view = inflater.inflate(R.layout.custom_dialog,
                                    null);
                            builder.setTitle("提示");
                            builder.setView(view); // 设置弹出框显示的自定义内容
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.cancel();
                                        }

                                    });

                            // Showing a dialog on a finishing activity would fail, so it is
                            // skipped once the screen is closing.
                            if (!isFinishing()) {
                                builder.create().show(); // 显示弹出框
                            }
                        }
                        for (int i = 0; i < bean.getResult().getContent().length; i++) {
                            CommunityActivitiesList activities = bean.getResult().getContent()[i];
                            activityList.add(activities);
                        }
                        // The redraw goes through the Handler instead of calling the adapter here
                        // directly.
                        noticeDataHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        super.onFailure(t, errorNo, strMsg);
                        Toast.makeText(SheQuGonggaoSearchActivity.this, "获取网络数据失败",
                                Toast.LENGTH_LONG).show();
                    }

                });
                break;
            case R.id.search_clears:
                searchTxt.setText("");
                searchClears.setVisibility(View.GONE);
                break;
        }
    }


    Handler noticeDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reacts to any message code; the senders here use 1.
            adapter.notifyDataSetInvalidated();

        }
    };

    /**
     * Renders activityList rows. getItem and getItemId return placeholders, so the click listener
     * reads activityList by position instead.
     */
    class communityNoticeAdapter extends BaseAdapter{
        ArrayList<CommunityActivitiesList> items;
        public communityNoticeAdapter(ArrayList<CommunityActivitiesList> items) {
            super();
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a new row is inflated and its views cached in a ViewHolder tag only
            // when convertView is null; otherwise the cached holder is reused.
            View view = null;
            ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(SheQuGonggaoSearchActivity.this).inflate(R.layout.community_notice_list_item, null);

                holder.iv_community_notice = (ImageView)view.findViewById(R.id.iv_community_notice);
                holder.tv_community_notice_content = (TextView) view.findViewById(R.id.tv_community_notice_content);
                holder.tv_community_notice_num = (TextView)view.findViewById(R.id.tv_community_notice_num);
                holder.tv = (TextView)view.findViewById(R.id.tv_community_notice_item);
                holder.tv_community_notice_rb = (RatingBar)view.findViewById(R.id.tv_community_notice_rb);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            String title = items.get(position).getTitle();
            String content = items.get(position).getContent();
            String noticeNum = items.get(position).getId().getNum();
            // The cast drops any fraction of the score, so a score of 4.5 shows 4 stars.
            int evNum = (int)items.get(position).getId().getScrop();
            holder.tv.setText(title);
            holder.tv_community_notice_content.setText(Tools.getHtmlText(content));
            holder.tv_community_notice_num.setText(noticeNum);
            holder.tv_community_notice_rb.setRating(evNum);
            // The image file name is appended to the fixed image base path.
            String url = Request.houseListImagurl2+items.get(position).getImgFile();
            ImageLoader.getInstance().displayImage(url,holder.iv_community_notice);
            return view;
        }
    }
    /**
     * Caches one row's child views so getView avoids repeated findViewById calls on reused rows.
     */
    public final class ViewHolder{
        public TextView tv;
        public RatingBar tv_community_notice_rb;
        public ImageView iv_community_notice;
        public TextView tv_community_notice_content;
        public TextView tv_community_notice_num;

    }
}
