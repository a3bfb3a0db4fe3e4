/*
 * Loads a paged list of experts from the server, turns each JSON entry into a FleaMarketList row
 * and shows the rows in a ListView with pull-to-refresh and load-more. Every request asks for page
 * index with page size indexSize. The reply replaces the whole shared list fleaMarketLists, so
 * loading more means asking for a bigger first page, not the next page. RequestYS reports the
 * outcome to whichever Handler it was given: what 1 for success and what 2 for failure. That
 * handler ends the refresh or load-more gesture and updates the adapter. Tapping a row opens
 * MedicalDoctorDeatilsActivity with that row's fields.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.Medical_HospicalListAdapter;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorFragment extends Fragment implements INetResult {
    /**
     * index is the page number sent and is not changed anywhere in this class. indexSize is the
     * page size: a refresh resets it to 10 and each load-more adds 10.
     */
    int index = 1, indexSize = 10;
    /**
     * Created on first use by showWaitDialog and set back to null by hideWaitDialog.
     */
    private ProgressDialog _waitDialog;
    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_hospital, container, false);
        // The views are looked up by hand here; the inject call below does not assign these two
        // fields.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
        mListView = (ListView) view.findViewById(R.id.test_list_view);
        ButterKnife.inject(this, view);
        initData(view);
        return view;
    }

    /**
     * Sends a GET to the expert list endpoint and rebuilds fleaMarketLists from the reply. It
     * sends han message 1 on success, including an empty result. It sends message 2 on a network
     * failure, a false "success" flag or a JSON error.
     */
    void RequestYS(final Handler han) {
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "" + index);
        params.put("pageSize", "" + indexSize);
        String url = Request.hospitalurl + "expert" + "/list";
        FinalHttp finalHttp = new FinalHttp();
        finalHttp.get(url, params, new AjaxCallBack<String>() {
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                han.sendEmptyMessage(2);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject detail = new JSONObject(s);
                    if (detail.getBoolean("success")) {
                        // Cleared before parsing, so each reply replaces the list; this matches
                        // the growing page size. If a later entry throws, the rows already added
                        // stay and message 2 is sent.
                        fleaMarketLists.clear();
                        JSONObject j = detail.getJSONObject("result");
                        JSONArray array = j.getJSONArray("content");
                        // An empty page still counts as success: message 1 ends the refresh
                        // showing an empty list, a short toast appears, and nothing more is
                        // parsed.
                        if (array.length() <= 0) {
                            han.sendEmptyMessage(1);
                            Toast.makeText(YbonApplication.yboConetext, "无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            FleaMarketList fleaMarketList = new FleaMarketList();
                            String title, fleaMarkerID, comUserId, location, quality, content, doctordetals;
                            JSONObject obj = array.getJSONObject(i);
                            if (!obj.isNull("id")) {
                                // id is a nested object whose own "id" field holds the value; a
                                // missing or null id gives "".
                                fleaMarkerID = obj.getJSONObject("id").getString("id");
                            } else {
                                fleaMarkerID = "";

                            }
                            if (!obj.isNull("name")) {
                                title = obj.getString("name");
                            } else {
                                title = "";
                            }
                            if (!obj.isNull("introduces")) {
                                content = obj.getString("introduces");
                            } else {
                                content = "";
                            }
                            if (!obj.isNull("title")) {
                                quality = obj.getString("title");
                            } else {
                                quality = "";
                            }
                            if (!obj.isNull("direction")) {
                                doctordetals = obj.getString("direction");
                            } else {
                                doctordetals = "";
                            }
                            fleaMarketList.setFleaMarkerID(fleaMarkerID);
                            fleaMarketList.setTitle(title);
                            // Joins title and direction with a dash. For example, title "A" and
                            // direction "B" give "A-B", and both missing give "-".
                            fleaMarketList.setQuality(quality + "-" + doctordetals);
                            // createUser is required: getJSONObject throws when it is missing or
                            // null, and the outer catch then ends the whole parse with message 2.
                            JSONObject user = obj.getJSONObject("createUser");
                            // The numeric id is kept as text, for example 42 becomes "42".
                            comUserId = user.getInt("id") + "";
                            fleaMarketList.setComUserId(comUserId);

                            // With a picPath such as "/a.jpg", the image is houseListImagurl2 +
                            // "/files/a.jpg". It is stored both as the single image and as a
                            // one-element list for the detail screen.
                            if (!obj.isNull("picPath")) {

                                ArrayList<String> arrayList = new ArrayList<>();
                                String img2 = obj.getString("picPath");
                                arrayList.add(Request.houseListImagurl2 + "/files" + img2);
                                fleaMarketList.setImg(Request.houseListImagurl2 + "/files" + img2);
                                fleaMarketList.setIamgeUrl(arrayList);

                            } else {
                                // Without a picture the list still holds one empty string, so the
                                // "url" extra is never an empty list.
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add("");
                                fleaMarketList.setImg("");
                                fleaMarketList.setIamgeUrl(arrayList);
                            }
                            // Any missing level or a JSON type error here gives an empty location
                            // instead of dropping the entry or aborting the parse.
                            try {
                                if (!user.isNull("business")) {
                                    JSONObject jjs = user.getJSONObject("business");
                                    if (!user.isNull("business")) {
                                        if (!jjs.isNull("name")) {
                                            location = jjs.getString("name");
                                        } else {
                                            location = "";
                                        }
                                    } else {
                                        location = "";
                                    }
                                } else {
                                    location = "";
                                }
                            } catch (JSONException ex) {
                                location = "";
                            }
                            fleaMarketList.setLocation(location);
                            fleaMarketList.setContent(content);
                            fleaMarketList.setDoctordetals(doctordetals);
                            fleaMarketLists.add(fleaMarketList);
                        }
                        han.sendEmptyMessage(1);
                    } else {
                        han.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    han.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Shared by the adapter, RequestYS and the item click listener; only the network callback
     * changes it.
     */
    ArrayList<FleaMarketList> fleaMarketLists;
    Medical_HospicalListAdapter fleaMarketListAdapter;
    /**
     * Each holds the most recent handler created for a refresh or a load-more.
     */
    Handler handlerDown;
    Handler handlerUp;
    /**
     * Read by the refresh code to choose a branch; no code in this class changes it from 0.
     */
    int tags=0;
    /**
     * The list and adapter must exist before the first refresh, because the handlers and the click
     * listener use them.
     */
    private void initData(View view) {
        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new Medical_HospicalListAdapter(getActivity(), fleaMarketLists);
        initRefrash();
        // Triggers onRefreshBegin 150 ms after the view is built, so the first page loads without
        // a pull.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MedicalDoctorDeatilsActivity.class);
                // The position indexes fleaMarketLists directly; the list view gets no header rows
                // in this class.
                FleaMarketList item = fleaMarketLists.get(position);
                intent.putExtra("id", item.getFleaMarkerID());
                intent.putExtra("con", item.getContent());
                intent.putExtra("name", item.getTitle());
                intent.putExtra("comUserId", item.getComUserId());
                intent.putStringArrayListExtra("url", item.getIamgeUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Wires the pull-down refresh and the load-more of the frame layout. Each gesture builds a
     * fresh Handler that RequestYS reports to.
     */
    private void initRefrash() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // On success the refresh ends, the adapter is attached and load-more is switched
                // on. On failure only the refresh ends, and the list keeps whatever RequestYS left
                // in it.
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(fleaMarketListAdapter);
                                fleaMarketListAdapter.notifyDataSetChanged();
                                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                                    ptrClassicFrameLayout.setLoadMoreEnable(true);
                                }
                                break;
                            case 2:
                                ptrClassicFrameLayout.refreshComplete();
                                fleaMarketListAdapter.notifyDataSetInvalidated();
                                break;
                        }
                    }
                };
                // Both branches reset the page size to 10, so a refresh after several load-mores
                // goes back to the first 10 rows; only the tags == 0 branch calls getUser_2 first.
                if (tags==0) {
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    RequestYS(handlerDown);
                }else {
                    indexSize = 10;
                    RequestYS(handlerDown);
                }
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handlerUp = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                mListView.setAdapter(fleaMarketListAdapter);
                                fleaMarketListAdapter.notifyDataSetInvalidated();
                                // Scrolls to indexSize - 14. For example, after the first
                                // load-more indexSize is 20, so the view jumps to row 6.
                                mListView.setSelection(indexSize - 14);
                                break;
                            case 2:
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };
                // Raised before the request, for example from 10 to 20, which asks for page 1 with
                // 20 rows. A failed load-more leaves the raised value in place.
                indexSize = indexSize + 10;
                YbonApplication.getUser_2();
                RequestYS(handlerUp);
            }
        });
    }


    /**
     * The INetResult callbacks here only close the wait dialog; onNoConnect also shows a toast.
     */
    @Override
    public void onRequestSuccess(int requestCode, Object obj) {
        hideWaitDialog();
    }

    @Override
    public void onRequestFaild(String errorno, String strMsg) {
        hideWaitDialog();
    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the existing dialog and builds one through DialogHelp only when none is held. The
     * second check covers the helper returning null.
     */
    public ProgressDialog showWaitDialog(String strMsg) {
        if (null == _waitDialog) {
            _waitDialog = DialogHelp.getWaitDialog(getActivity(), strMsg);
        }
        if (null != _waitDialog) {
            _waitDialog.setMessage(strMsg);
            _waitDialog.show();
        }
        return _waitDialog;
    }

    /**
     * Drops the reference after dismissing, so the next showWaitDialog builds a new dialog. Any
     * exception from dismiss is printed and swallowed.
     */
    public void hideWaitDialog() {
        try {
            if (null != _waitDialog) {
                _waitDialog.dismiss();
                _waitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh listener for PullToRefreshLayout that uses the same handler scheme. Unlike
     * initRefrash it does not reset indexSize on refresh.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                        case 2:
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            if (tags==0) {
                RequestYS(handlerDown);
            }else {
                // With a nonzero tags the refresh ends at once as a success, without any request.
                handlerDown.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            mListView.setAdapter(fleaMarketListAdapter);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // Moves to the first row of the new block, for example row 10 when
                            // indexSize has become 20.
                            mListView.setSelection(indexSize - 10);
                            break;
                        case 2:
                            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;
                    }
                }
            };
            indexSize = indexSize + 10;
            RequestYS(handlerUp);
        }
    }
}
