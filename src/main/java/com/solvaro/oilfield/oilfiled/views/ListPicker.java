/*
 * Shows a two-column picker: the left ListView lists top-level communities and the right ListView
 * lists entries from the application, and a click on the right column is published over EventBus.
 * Callers set the preselected left and right names with setLeftValue and setRightValue, then call
 * initialize(), which runs initData before initView. initData turns those names into row
 * positions. initView inflates the two-list layout, attaches adapters marked with those positions
 * and wires the click handlers. The getters later read the selection fields.
 */
package com.solvaro.oilfield.oilfiled.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.CommunityAdapter;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.utils.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPicker extends LinearLayout {

    /** Context used by this view */
    private Context mContext;


    private LayoutInflater mInflater;


    private ListView lvLeft, lvRight;

    public View.OnClickListener mListener;


    // 第一层级的数据
    ArrayList<CommunityBean> LevelOne=new ArrayList<CommunityBean>();
    /**
     * Maps each left name to its right names; it is read when turning mCurRight into mPosRight.
     */
    private Map<String, String[]> details;
    /**
     * Row indexes of the current selections; -1 means none, which getLeftVaue reports as an empty
     * string.
     */
    private int mPosLeft = -1, mPosRight = -1;

    /**
     * Names set by the setters before initialize() and matched against the lists in initData;
     * mCurRight also holds the last right-hand click.
     */
    private String mCurLeft, mCurRight;

    final ArrayList<CommunityBean> acb = new ArrayList<CommunityBean>();

    public ListPicker(Context context) {
        super(context);
        init(context);
    }

    public ListPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        this.mContext = context;
    }



    /**
     * Call this after setLeftValue and setRightValue, because initData reads those names only
     * once. initData runs first so that initView's adapters receive the resolved positions.
     */
    public void initialize(){
        initData();
        initView();
    }

    void GetRequetSheQuLevel(){     //联网得到社区，小区的层级关系
        FinalHttp fh=new FinalHttp();
        // The GET is asynchronous, so initData carries on without waiting for this response.
        fh.get(Request.Communityurl + "sheQuList", new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                //json字段化
                try {
                    JSONObject jsonObjects = new JSONObject(o);
                    // A response whose success flag is false adds nothing, and a malformed body is
                    // caught and only logged.
                    if (jsonObjects.getBoolean("success")) {
                        JSONArray jsonArrayUser = jsonObjects.getJSONArray("result");
                        for (int i = 0; i < jsonArrayUser.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String areaName = jsonArrayUser.getJSONObject(i).getString("name");
                            communityBean.setCommunityId(jsonArrayUser.getJSONObject(i).getString("id"));
                            communityBean.setCommunityName(areaName);
                            // Appends to the list that the LevelOne field holds at the moment the
                            // response is handled.
                            LevelOne.add(communityBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }});

    }

    private void initData() {
        GetRequetSheQuLevel();


        Map<String, String[]> details = new HashMap<String, String[]>();
        details.put("A", new String[] { "A1", "A2", "A3" });
        details.put("B", new String[] { "B1", "B2", "B3" });
        details.put("C", new String[] { "C1", "C2", "C3" });
        details.put("D", new String[] { "D1", "D2", "D3" });
        details.put("E", new String[] { "E1", "E2", "E3" });
        details.put("F", new String[] { "F1", "F2", "F3" });
        details.put("G", new String[] { "G1", "G2", "G3" });
        details.put("H", new String[] { "H1", "H2", "H3" });

        this.details = details;

        // Replaces the field with the application's community list. The loop then picks the first
        // row whose name equals mCurLeft and leaves mPosLeft at -1 when nothing matches or
        // mCurLeft is null.
        LevelOne =YbonApplication.getQSheQu().getAcb();
        int nlen = LevelOne.size();
        for(int i =0; i < nlen; i++){
            String ss= LevelOne.get(i).getCommunityName();
            if(ss.equals(mCurLeft)){
                mPosLeft = i;
                break;
            }
        }

        // Example: names ["A","B"] with mCurLeft "B" give mPosLeft 1; details.get("B") is
        // {"B1","B2","B3"}, so mCurRight "B2" gives mPosRight 1. A left name that is not a key
        // yields null, so nlen is 0 and mPosRight stays -1.
        if(mPosLeft >= 0){       //配置右侧当前选择的元素位置
            String ss= LevelOne.get(mPosLeft).getCommunityName();
            String[] strs = details.get(ss);
            nlen = strs == null ? 0 : strs.length;
            for(int i=0; i < nlen; i++){
                if(strs[i].equals(mCurRight)){
                    mPosRight = i;
                    break;
                }
            }
        }
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        // Passing this view as the parent attaches the layout to the picker, so both lists are
        // looked up inside it.
        View v = mInflater.inflate(R.layout.custom_twofold_listview, this);
        lvLeft = (ListView) v.findViewById(R.id.lvLeft);
        lvRight = (ListView) v.findViewById(R.id.lvRight);

        final CommunityAdapter lAdapter = new CommunityAdapter(mContext, LevelOne);
        lAdapter.setCheckedPosition(mPosLeft);
        lvLeft.setAdapter(lAdapter);
        // 右侧选中某个值
        String[] strs;

        if(mPosLeft >= 0 && mPosRight >= 0) strs = details.get(LevelOne.get(mPosLeft).getCommunityName());


        // This local list shadows the acb field; the right adapter and the right click handler
        // both use this one.
        final ArrayList<CommunityBean> acb=YbonApplication.getQSheQ_XiaoQu().getXiaoQu();
        final CommunityAdapter rAdapter = new CommunityAdapter(mContext, acb);

        rAdapter.setCheckedPosition(mPosRight);

        lvRight.setAdapter(rAdapter);

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectCommunityId=LevelOne.get(position).getCommunityId();
                // Clears the right choice because it belonged to the previous left row;
                // getRightValue returns null until a right row is clicked.
                mCurRight = null;

                lAdapter.setCheckedPosition(position);
                lAdapter.setCheckedView(view);
                mPosLeft = position;
                // Passes the clicked left position and the same right list to the adapter, which
                // decides what the right column shows.
                rAdapter.setData(position, acb);
            }
        });

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The right value is the name of the clicked row of the list the right adapter
                // shows. The event posted next carries code 1 and this value.
                mCurRight = acb.get(position).getCommunityName();

                //EventBus发布消息，发送的对象为右侧选中的值
                EventBus.getDefault().post(new YbonEvent(1,mCurRight));

            }
        });
    }

    /**
     * Get Left Value
     *
     */
    public String getLeftVaue() {
        if(mPosLeft>= 0) {
            return LevelOne.get(mPosLeft).getCommunityName();
        }
        return "";
    }

    /**
     * Set Left Value
     *
     */
    public void setLeftValue(String ss) {
        // Only initData reads this, so it takes effect at the next initialize() call.
        mCurLeft = ss;
    }

    /**
     * Get Right Value
     *
     */
    public String getRightValue() {
        // May be null when nothing was set, or after a left click has cleared it.
        return mCurRight;
    }

    /**
     * Set Right Value
     *
     */
    public void setRightValue(String ss) {
        mCurRight = ss;
    }
}
