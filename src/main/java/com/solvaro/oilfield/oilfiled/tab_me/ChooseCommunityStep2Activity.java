/*
 * Downloads the sub-areas of one community, sorts them by pinyin initial, and lists them with a
 * letter sidebar and a text filter. mCommunitys holds the full sorted list and alphaIndexer the
 * first row of each letter in it. The adapter shows either that list or a filtered copy, and the
 * sidebar finds positions differently in each case. A tap on a row calls choose, which either
 * finishes with a result at once or waits for the handler han after
 * Request.UpdateMySheQU_XiaoQUInfo. The download starts after the listeners are set, so early
 * typing just filters an empty list.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityModel;
import com.solvaro.oilfield.oilfiled.utils.GetPinyin;
import com.solvaro.oilfield.oilfiled.utils.PinyinComparator;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.views.ClearEditText;
import com.solvaro.oilfield.oilfiled.views.LetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的小区 step 2: the pinyin-indexed sub-area (xiaoqu) list of the community passed as "id"/"name".
 * A pick goes back with result 101 ("Xiaoid", "XiaoName") when "idcard" is set; otherwise with
 * result 1000 ("Sheid", "SheName", "Xiaoid", "XiaoName", "tag"), directly for isNet "no" or after
 * POST /api/user/setting for isNet "yes".
 */
public class ChooseCommunityStep2Activity extends YbonBaseActivity {
    ListView community_list;
    /**
     * Only the exact text "yes" routes a pick through the server; any other value, null included,
     * returns it directly.
     */
    String isNet;
    /**
     * When true it takes priority over isNet; it defaults to false when the extra is absent.
     */
    boolean idcard;
    /**
     * Community id, sent as sheQuId for the download and handed back as Sheid.
     */
    String id;
    String name;
    ArrayList<CommunityModel> mCommunitys = new ArrayList<>();
    /**
     * First row of each letter in the full list, for the letter bar.
     */
    HashMap<String, Integer> alphaIndexer = new HashMap<>();
    ListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_my_community_change_2;
    }

    @Override
    public void initView() {
        super.initView();
        ImageView img_common_back = (ImageView) findViewById(R.id.img_common_back);
        TextView tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        ClearEditText community_step2_filter_edit = (ClearEditText) findViewById(R.id.community_step2_filter_edit);
        LetterListView communityLetterListView = (LetterListView) findViewById(R.id.communityLetterListView);
        community_list = (ListView) findViewById(R.id.community_list);

        tv_common_title.setText("我的小区");
        img_common_back.setOnClickListener(this);

        isNet = getIntent().getStringExtra("isNet");
        idcard = getIntent().getBooleanExtra("idcard", false);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");

        adapter = new ListAdapter(this);
        community_list.setAdapter(adapter);

        communityLetterListView.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // alphaIndexer positions fit only the full list. When the adapter holds a filtered
                // list (a different object), the first row with that letter is searched in it
                // instead. For example, the full list A, A, B puts B at 2, while a filtered list
                // holding one B puts it at 0.
                Integer position = alphaIndexer.get(s);
                if (adapter.list != mCommunitys) {
                    position = null;
                    for (int i = 0; i < adapter.list.size(); i++) {
                        if (s.equals(adapter.list.get(i).getLetter())) {
                            position = i;
                            break;
                        }
                    }
                }
                // A letter with no rows leaves the scroll position as it is.
                if (position != null) {
                    community_list.setSelection(position);
                }
            }
        });

        community_step2_filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so deleting back to empty restores the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AjaxParams params = new AjaxParams();
        params.put("sheQuId", id);
        // The URL is Communityurl followed by xiaoQuList. There is no failure callback here, so a
        // network error leaves the list as it was, without a message.
        new FinalHttp().get(Request.Communityurl + "xiaoQuList", params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getBoolean throws when "success" is missing; that lands in the catch below
                    // and is only logged.
                    if (jsonObject.getBoolean("success")) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        // Cleared before refilling, so a repeated response replaces the rows
                        // instead of adding to them.
                        mCommunitys.clear();
                        for (int i = 0; i < array.length(); i++) {
                            CommunityModel model = new CommunityModel();
                            String comm_name = array.getJSONObject(i).getString("name");
                            model.setComm_name(comm_name);
                            model.setComm_id(array.getJSONObject(i).getString("id"));
                            String head = GetPinyin.getPinYinHeadChar(comm_name);
                            // The letter is the uppercased first pinyin initial; a null or empty
                            // initial falls back to "#". For example, an initial string "xq" gives
                            // "X".
                            model.setLetter(head == null || head.length() == 0 ? "#" : head.substring(0, 1).toUpperCase());
                            mCommunitys.add(model);
                        }
                        // getView shows a header whenever a row's letter differs from the row
                        // above, and alphaIndexer stores positions in this order, so sorting must
                        // happen before either is used.
                        Collections.sort(mCommunitys, new PinyinComparator());
                        alphaIndexer.clear();
                        for (int i = 0; i < mCommunitys.size(); i++) {
                            // Only the first occurrence is kept, so each letter maps to the top
                            // row of its group.
                            if (!alphaIndexer.containsKey(mCommunitys.get(i).getLetter())) {
                                alphaIndexer.put(mCommunitys.get(i).getLetter(), i);
                            }
                        }
                        // The same list object is passed, which is what the sidebar's identity
                        // check compares against.
                        adapter.setList(mCommunitys);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Case-sensitive substring match on the name that keeps the sorted order; it builds a new list
     * each time, so mCommunitys itself is never changed.
     */
    private void filterData(String s) {
        if (TextUtils.isEmpty(s)) {
            adapter.setList(mCommunitys);
            return;
        }
        List<CommunityModel> filtered = new ArrayList<>();
        for (CommunityModel community : mCommunitys) {
            if (community.getComm_name().contains(s)) {
                filtered.add(community);
            }
        }
        adapter.setList(filtered);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_common_back) {
            finish();
        }
    }

    /**
     * Three outcomes in priority order. With idcard set, only the sub-area is returned, with
     * result 101. With isNet "yes", the choice goes to the server first. Otherwise the community
     * and sub-area are returned at once with result 1000.
     */
    private void choose(String xiaoId, String xiaoName) {
        if (idcard) {
            Intent intent = new Intent();
            intent.putExtra("Xiaoid", xiaoId);
            intent.putExtra("XiaoName", xiaoName);
            setResult(101, intent);
            finish();
        } else if ("yes".equals(isNet)) {
            // This does not finish the screen: it stays open until han gets 11, and on 110 it
            // stays open with a toast so another row can be picked.
            Request.UpdateMySheQU_XiaoQUInfo(han, id, xiaoId, name, xiaoName);
        } else {
            Intent intent = new Intent();
            intent.putExtra("Sheid", id);
            intent.putExtra("SheName", name);
            intent.putExtra("Xiaoid", xiaoId);
            intent.putExtra("XiaoName", xiaoName);
            setResult(1000, intent);
            finish();
        }
    }

    /**
     * 11: the server saved the choice (bundle tag, si, sn, xi, xn); 110: the request failed.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The returned values come from the message bundle filled by the request code, not
            // from this activity's id and name fields.
            if (msg.what == 11) {
                Bundle data = msg.getData();
                Intent intent = new Intent();
                intent.putExtra("tag", data.getString("tag"));
                intent.putExtra("Sheid", data.getString("si"));
                intent.putExtra("SheName", data.getString("sn"));
                intent.putExtra("Xiaoid", data.getString("xi"));
                intent.putExtra("XiaoName", data.getString("xn"));
                setResult(1000, intent);
                finish();
            } else if (msg.what == 110) {
                Toast.makeText(ChooseCommunityStep2Activity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Holds whichever list setList last received, by reference; it starts empty until the download
     * completes.
     */
    private class ListAdapter extends BaseAdapter {
        private List<CommunityModel> list = new ArrayList<>();
        private LayoutInflater inflater;

        ListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        void setList(List<CommunityModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_community_step2, null);
            }
            TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
            TextView nameView = (TextView) convertView.findViewById(R.id.name);
            // Clicks are taken on var_x rather than through a ListView item click, so the listener
            // is bound again on every getView to match the model of the recycled row.
            RelativeLayout var_x = (RelativeLayout) convertView.findViewById(R.id.var_x);
            final CommunityModel model = list.get(position);
            nameView.setText(model.getComm_name());
            // The letter header shows only on the first row of its group.
            String previous = position > 0 ? list.get(position - 1).getLetter() : " ";
            // The blank string used for row 0 makes the first row show its header. Letters A, A, B
            // give headers on rows 0 and 2 only.
            if (!previous.equals(model.getLetter())) {
                alpha.setVisibility(View.VISIBLE);
                alpha.setText(model.getLetter());
            } else {
                alpha.setVisibility(View.GONE);
            }
            var_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choose(model.getComm_id(), model.getComm_name());
                }
            });
            return convertView;
        }
    }
}
