/*
 * Lists the compounds that belong to a community, whose id and name arrive as intent extras. They
 * are fetched over HTTP, sorted with PinyinComparator, grouped under first-letter headers,
 * filtered by the search box, and reachable through a side letter bar that floats the touched
 * letter in a window overlay. A row tap posts message 2 to han, and the isNet extra decides the
 * next step. With "no", the choice returns at once as result 1000. With "yes", an update is sent
 * through Request, and message 11 data later returns as that result. mCommunitys, alphaIndexer and
 * sections are shared between the network callback, the handler, the filter and the adapter.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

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

public class ChooseCommunityStep2ActivityTZ extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.community_step2_filter_edit)
    ClearEditText community_step2_filter_edit;
    @InjectView(R.id.community_list)
    ListView community_list;
    @InjectView(R.id.communityLetterListView)
    LetterListView communityLetterListView;
    /**
     * Maps an upper-cased letter to the position of the first row carrying it in the adapter's
     * current list. ListAdapter replaces it whenever its list is set.
     */
    private HashMap<String, Integer> alphaIndexer;
    private Handler handler;
    /**
     * Runnable posted on handler to hide the overlay; it never runs on its own thread.
     */
    private OverlayThread overlayThread;

    @Override
    public int getLayout() {
        return R.layout.activity_my_community_change_2;
    }

    /**
     * Has the same length as the displayed list and is non-null only where a new letter starts.
     * For example, letters A, A, B give {"A", null, "B"} and alphaIndexer {A=0, B=2}.
     */
    private String[] sections;

    ListAdapter adapter;

    /**
     * TextView added straight to the WindowManager. It is null while the activity is paused.
     */
    TextView overlay;
    FinalHttp fh;
    String id;
    String name;
    ArrayList<CommunityModel> mCommunitys;

    /**
     * Only "no" and "yes" give a row tap any effect in message 2. Any other value, or a missing
     * extra, leaves the tap ignored.
     */
    String isNet;

    PinyinComparator pinyinComparator;

    @Override
    @OnClick({R.id.img_common_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.img_common_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {

        // The overlay lives outside the activity's view tree, so it is removed from the window
        // manager here and nulled so onResume can add a fresh one.
        if (overlay != null) {
            WindowManager wm = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(overlay);
            overlay = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps a second overlay from being added while one is still attached.
        if (overlay == null) {
            initOverlay();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("我的小区");

        fh = new FinalHttp();
        pinyinComparator = new PinyinComparator();

        // id is sent as sheQuId in the request below. id and name are also copied into the result
        // intent on the "no" path.
        isNet = getIntent().getStringExtra("isNet");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        mCommunitys = new ArrayList<>();

        communityLetterListView
                .setOnTouchingLetterChangedListener(new LetterListViewListener());

        alphaIndexer = new HashMap<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        initOverlay();

        String url = Request.Communityurl + "xiaoQuList";
        AjaxParams params = new AjaxParams();
        params.put("sheQuId", id);
        // Expects a reply of the form {success, result: [{name, id}, ...]}. A false success, or a
        // JSON error, leaves mCommunitys empty with no adapter set.
        fh.get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        for (int i = 0; i < array.length(); i++) {
                            CommunityModel command = new CommunityModel();
                            String comm_name = array.getJSONObject(i).getString("name");
                            String comm_id = array.getJSONObject(i).getString("id");
                            command.setComm_name(comm_name);
                            command.setComm_id(comm_id);

                            // The section letter is the first character of the head-char string,
                            // upper-cased. A head-char string of "hy", for example, gives "H".
                            String comm = GetPinyin.getPinYinHeadChar(comm_name);
                            char[] arr = comm.toCharArray();
                            command.setLetter(String.valueOf(arr[0]).toUpperCase());

                            mCommunitys.add(command);
                        }

                        // Hands the filled list to han, which sorts it and installs the adapter.
                        han.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        community_step2_filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every text change.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });


    }

    /**
     * Returns without effect until message 1 has created the adapter, so text typed before the
     * list loads is applied only on the next change. Empty text shows mCommunitys itself again.
     * Otherwise the match is a case-sensitive substring test on comm_name, and the sorted order is
     * kept because mCommunitys is already sorted.
     */
    private void filterData(String s) {
        if (adapter == null) {
            return;
        }
        List<CommunityModel> filterCommunitys = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            filterCommunitys = mCommunitys;
        } else {
            filterCommunitys.clear();
            for (CommunityModel community : mCommunitys) {
                if (community.getComm_name().contains(s)) {
                    filterCommunitys.add(community);
                }
            }
        }
        // setList rebuilds the letter index for the filtered rows, so the side bar jumps within
        // what is shown.
        adapter.setList(filterCommunitys);
    }


    /**
     * Handles three message codes: 1 (data loaded), 2 (row tapped) and 11 (update reply data). It
     * is created with the activity, so its messages run on that thread's looper.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    community_list.setOnItemClickListener(new CityListOnItemClick());
                    // Sorting must come before the adapter is built, because the adapter's index
                    // assumes rows with the same letter are adjacent.
                    Collections.sort(mCommunitys, pinyinComparator);
                    adapter = new ListAdapter(ChooseCommunityStep2ActivityTZ.this, mCommunitys);
                    community_list.setAdapter(adapter);
                    break;
                case 2:
                    if ("no".equals(isNet)) {
                        String name = msg.getData().getString("name");
                        String id = msg.getData().getString("id");
                        // The intent only carries result data back to the caller with code 1000.
                        // It pairs the community from the extras with the tapped compound.
                        Intent intents = new Intent(ChooseCommunityStep2ActivityTZ.this, ChooseCommunityStep1Activity.class);
                        intents.putExtra("Sheid", ChooseCommunityStep2ActivityTZ.this.id);
                        intents.putExtra("SheName", ChooseCommunityStep2ActivityTZ.this.name);
                        intents.putExtra("Xiaoid", id);
                        intents.putExtra("XiaoName", name);
                        setResult(1000, intents);
                        finish();
                    } else if ("yes".equals(isNet)) {
                        String xiaoid = msg.getData().getString("id");
                        String xiaoname = msg.getData().getString("name");
                        // han is passed along, and the activity stays open after this call.
                        Request.UpdateMySheQU_XiaoQUInfo(han,ChooseCommunityStep2ActivityTZ.this.id,xiaoid,ChooseCommunityStep2ActivityTZ.this.name,xiaoname);
                    }
                    break;
                case 11:
                    // Returns the same four extras as the "no" path plus "tag", all taken from the
                    // message data rather than from the intent.
                    String sn = msg.getData().getString("sn");
                    String si = msg.getData().getString("si");
                    String xn = msg.getData().getString("xn");
                    String xi = msg.getData().getString("xi");
                    Intent intents = new Intent(ChooseCommunityStep2ActivityTZ.this, ChooseCommunityStep1Activity.class);
                    intents.putExtra("tag",msg.getData().getString("tag"));
                    intents.putExtra("Sheid", si);
                    intents.putExtra("SheName", sn);
                    intents.putExtra("Xiaoid", xi);
                    intents.putExtra("XiaoName", xn);
                    setResult(1000, intents);
                    finish();
                    break;
            }
        }
    };


    class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }


    private class LetterListViewListener implements
            LetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters with no rows in the current list are ignored.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                community_list.setSelection(position);
                // sections[position] is non-null here because alphaIndexer and sections are filled
                // at the same positions.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Cancelling the pending hide restarts the 1.5 second timer, so the overlay stays
                // up while the finger moves across letters.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            // The overlay may already have been removed in onPause by the time this delayed hide
            // runs.
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the displayed list by reference. Both the constructor and setList rebuild the
     * activity's alphaIndexer and sections from it.
     */
    private class ListAdapter extends BaseAdapter {
        private List<CommunityModel> list;
        private LayoutInflater inflater;

        public ListAdapter(Context context, List<CommunityModel> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            // Replaces the activity's index map. Positions are computed over this list, and
            // setList rebuilds them for each new list.
            alphaIndexer = new HashMap<>();
            sections = new String[list.size()];
            String currentchar = "";
            for (int index = 0; index < list.size(); index++) {
                // A space as the previous letter makes row 0 start a section unless its own letter
                // is a space.
                String previouschar = " ";
                if (index - 1 >= 0)
                    previouschar = list.get(index - 1).getLetter();

                if (!previouschar.equals(list.get(index).getLetter())) {

                    currentchar = list.get(index).getLetter();

                    alphaIndexer.put(currentchar, index);
                    sections[index] = currentchar;
                }
            }
        }

        /**
         * Same index build as the constructor, then a redraw. Filtered letters B, B, C, for
         * example, give {B=0, C=2}.
         */
        public void setList(List<CommunityModel> list){
            this.list = list;
            alphaIndexer = new HashMap<>();
            sections = new String[list.size()];
            for (int index = 0; index < list.size(); index++) {
                String previouschar = index - 1 >= 0 ? list.get(index - 1).getLetter() : " ";
                if (!previouschar.equals(list.get(index).getLetter())) {
                    alphaIndexer.put(list.get(index).getLetter(), index);
                    sections[index] = list.get(index).getLetter();
                }
            }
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
            ViewHolder holder;
            // Inflated rows keep their child views in a ViewHolder tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.list_item_community_step2, null);
                holder = new ViewHolder();
                holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                holder.var_x = (RelativeLayout) convertView.findViewById(R.id.var_x);
                holder.name = (TextView) convertView
                        .findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(this.list.get(position).getComm_name());

            String currentStr = this.list.get(position).getLetter();
            // Uses the same previous-letter comparison as the index build, so a header shows
            // exactly at the positions listed in alphaIndexer.
            String previewStr = (position - 1) >= 0 ? this.list.get(position - 1).getLetter() : " ";
            if (!previewStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            // The listener is set again on every bind so a recycled row reports its current
            // position. id and name are read from the adapter's list at click time.
            holder.var_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    // Code 2 carries the tapped compound's id and name to han.
                    msg.what = 2;
                    Bundle bundle = new Bundle();
                    String name = list.get(position).getComm_name();
                    String id = list.get(position).getComm_id();
                    bundle.putString("id",id);
                    bundle.putString("name",name);
                    msg.setData(bundle);
                    han.sendMessage(msg);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
            RelativeLayout var_x;
        }
    }


    private void initOverlay() {
        // Starts invisible until a letter is touched.
        overlay = (TextView) LayoutInflater.from(this).inflate(
                R.layout.letter_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        // As a non-focusable, non-touchable translucent window, the overlay lets touches and key
        // input pass to the activity beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,

                PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        wm.addView(overlay, lp);
    }
}
