/*
 * Lists hospitals fetched over HTTP, with pull-to-refresh and load-more. `onCreateView` inflates
 * the layout and calls `initData`. `initData` creates the shared list and its adapter, installs
 * the refresh and load-more handlers, and starts an automatic refresh 150 ms later. Each refresh
 * or load-more builds a fresh `Handler` and passes it to `RequeseNewHouseList`. That method
 * requests page `index` with page size `indexSize`, rebuilds `fleaMarketLists` from the JSON, and
 * sends message 1 or 2. The handler then ends the pull gesture and refreshes the adapter.
 * Load-more grows `indexSize` by 10 and fetches from the first page again, so each response
 * replaces the whole list rather than appending to it. Tapping a row opens
 * `MedicalDeatilsActivity` with that row's item and its image list.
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

public class HospitalFragment extends Fragment implements INetResult {

    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Created on first `showWaitDialog` and set back to null by `hideWaitDialog`.
     */
    private ProgressDialog _waitDialog;
    Medical_HospicalListAdapter fleaMarketListAdapter;
    /**
     * The same list object is given to the adapter and rebuilt by the request callback; the
     * handlers notify the adapter after each rebuild.
     */
    ArrayList<FleaMarketList> fleaMarketLists;

    /**
     * Both handlers are replaced on each refresh or load-more, so the request in flight posts to
     * the handler created for it.
     */
    Handler handlerDown;
    Handler handlerUp;

    /**
     * Sent as `pageNumber` and starts at 1; load-more grows `indexSize` rather than this value.
     */
    int index = 1;
    /**
     * Sent as `pageSize`. A refresh resets it to 10 and each load-more adds 10, so after two
     * load-mores the request asks for 30 rows.
     */
    int indexSize = 10;

    /**
     * Chooses a branch in the refresh and `MyListener` callbacks; at 0, `MyListener` fetches,
     * otherwise it only signals completion.
     */
    int tags = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_hospital, container, false);
        // Both views must exist in `fragment_health_hospital`, because `initData` uses them right
        // away.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
        mListView = (ListView) view.findViewById(R.id.test_list_view);
        ButterKnife.inject(this, view);
        initData(view);
        return view;
    }

    private void initData(View view) {
        fleaMarketLists = new ArrayList<>();
        fleaMarketListAdapter = new Medical_HospicalListAdapter(getActivity(), fleaMarketLists);
        // Handlers are installed before the delayed `autoRefresh` call, so the automatic refresh
        // reaches `onRefreshBegin`.
        initRefrash();

        // Runs 150 ms later on the UI thread, after this method has returned the view.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MedicalDeatilsActivity.class);
                // `position` indexes the shared list directly, so it relies on the adapter having
                // been notified since the list was last rebuilt.
                FleaMarketList f = fleaMarketLists.get(position);
                // Each parsed item is given an image list of at least one entry, so the detail
                // screen always gets a non-empty list.
                ArrayList<String> image = f.getIamgeUrl();
                Bundle bundle = new Bundle();
                bundle.putSerializable("arry", f);
                bundle.putStringArrayList("image", image);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initRefrash() {

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handlerDown = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Message 1 means the list was rebuilt or the request ended without a
                        // server error. Message 2 means the server answered with `success` false.
                        switch (msg.what) {
                            case 1:
                                ptrClassicFrameLayout.refreshComplete();
                                mListView.setAdapter(fleaMarketListAdapter);
                                fleaMarketListAdapter.notifyDataSetChanged();
                                // Load-more is switched on once a refresh completes, so it can be
                                // used from then on.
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
                if (tags == 0) {
                    // Both branches reset the page size to 10 and send the same request.
                    indexSize = 10;
                    YbonApplication.getUser_2();
                    RequeseNewHouseList(handlerDown);
                } else {
                    indexSize = 10;
                    RequeseNewHouseList(handlerDown);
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
                                // Scrolls near where the earlier rows ended. For example, after
                                // the first load-more `indexSize` is 20, so the selection is row
                                // 6.
                                mListView.setSelection(indexSize - 14);
                                break;

                            case 2:
                                ptrClassicFrameLayout.loadMoreComplete(true);
                                break;
                        }
                    }
                };

                // The page size grows before the request, so 10 rows become a first page of 20
                // that replaces the list.
                indexSize = indexSize + 10;
                YbonApplication.getUser_2();
                RequeseNewHouseList(handlerUp);
            }
        });
    }

    void RequeseNewHouseList(final Handler handler) {
        // Appends `list` to the hospital base URL and sends both paging values as query
        // parameters.
        String url = Request.hospitalurl + "list";
        AjaxParams params = new AjaxParams();
        params.put("pageNumber", index + "");
        params.put("pageSize", indexSize + "");

        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // A failed request also sends message 1, so the pull gesture ends and the
                // unchanged list is redrawn.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The list is cleared only when the server reports success, so a `success`
                        // false reply leaves the old rows in place.
                        fleaMarketLists.clear();
                        JSONObject object = jsonObject.getJSONObject("result");
                        JSONArray array = object.getJSONArray("content");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                FleaMarketList f = new FleaMarketList();
                                // `isNull` is true for both a missing key and a JSON null, so
                                // either one becomes an empty string instead of throwing.
                                String id = object1.isNull("id") ? "" : object1.getString("id");
                                String name = object1.isNull("name") ? "" : object1.getString("name");
                                String introduces = object1.isNull("introduces") ? "" : object1.getString("introduces");
                                String regadd = object1.isNull("registerAddress") ? "" : object1.getString("registerAddress");
                                String per = object1.isNull("contactPerson") ? "" : object1.getString("contactPerson");
                                String tel = object1.isNull("contactTel") ? "" : object1.getString("contactTel");

                                f.setFleaMarkerID(id);
                                f.setTitle(name);
                                // The JSON keys land as follows: `contactTel` goes into quality,
                                // `contactPerson` into the contact person, `registerAddress` into
                                // the address, and `introduces` into both location and doctor
                                // details.
                                f.setQuality(tel);
                                f.setTelPer(per);
                                f.setAddres(regadd);
                                f.setLocation(introduces);
                                f.setDoctordetals(introduces);
                                // Only the first file of `businessPhoto.files` is used, prefixed
                                // with `houseListImagurl`. Without a photo or any files, the item
                                // gets one empty string as its image, so `getIamgeUrl` still has
                                // one element.
                                if (!object1.isNull("businessPhoto")) {
                                    JSONObject photo = object1.getJSONObject("businessPhoto");
                                    JSONArray files = photo.getJSONArray("files");
                                    if (files.length() > 0) {
                                        JSONObject photo1 = files.getJSONObject(0);
                                        String imageurl = Request.houseListImagurl + photo1.getString("articlePath");
                                        ArrayList<String> g = new ArrayList<>();
                                        g.add(imageurl);
                                        f.setIamgeUrl(g);
                                        f.setImg(imageurl);
                                    } else {
                                        ArrayList<String> g = new ArrayList<>();
                                        g.add("");
                                        f.setIamgeUrl(g);
                                        f.setImg("");
                                    }
                                } else {
                                    ArrayList<String> g = new ArrayList<>();
                                    g.add("");
                                    f.setIamgeUrl(g);
                                    f.setImg("");
                                }

                                fleaMarketLists.add(f);
                                handler.sendEmptyMessage(1);
                            }

                        } else {
                            // With empty content the list stays cleared, so message 1 redraws an
                            // empty list, and a toast reports the empty result.
                            handler.sendEmptyMessage(1);
                            Toast.makeText(YbonApplication.yboConetext, "无数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The server's `message` text is shown as a toast.
                        handler.sendEmptyMessage(2);
                        Toast.makeText(YbonApplication.yboConetext, jsonObject.getString("message"), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error still ends the refresh with message 1. The list keeps whatever
                    // items were added before the failing entry.
                    handler.sendEmptyMessage(1);
                }

            }
        });

    }

    @Override
    public void onRequestSuccess(int requestType, Object obj) {
        // Both request results only close the wait dialog.
        hideWaitDialog();
    }

    @Override
    public void onRequestFaild(String errorCode, String msg) {
        hideWaitDialog();
    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示
     *
     * @return 等待框
     */
    public ProgressDialog showWaitDialog(String dialogText) {
        // The dialog is built once and reused, and later calls only change its text before showing
        // it again.
        if (_waitDialog == null) {
            _waitDialog = DialogHelp.getWaitDialog(getActivity(), dialogText);
        }
        if (_waitDialog != null) {
            _waitDialog.setMessage(dialogText);
            _waitDialog.show();
        }
        return _waitDialog;
    }

    /**
     * 隐藏等待框
     */
    public void hideWaitDialog() {
        try {
            // Setting the field to null makes the next `showWaitDialog` build a new dialog. Any
            // exception from `dismiss` is caught and only logged.
            if (_waitDialog != null) {
                _waitDialog.dismiss();
                _waitDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A refresh listener for `PullToRefreshLayout` that uses the same request and the shared
     * handler fields as the handlers above.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout refresh) {
            handlerDown = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            refresh.refreshFinish(PullToRefreshLayout.SUCCEED);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            break;

                        case 2:
                            refresh.refreshFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };
            if (tags == 0) {
                RequeseNewHouseList(handlerDown);
            } else {
                // When `tags` is not 0, no request is sent; the refresh is just marked successful.
                handlerDown.sendEmptyMessage(1);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout refresh) {

            handlerUp = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            mListView.setAdapter(fleaMarketListAdapter);
                            fleaMarketListAdapter.notifyDataSetInvalidated();
                            // After this load-more adds 10, the selection lands on the first new
                            // row. For example, going from 10 to 20 selects row 10.
                            mListView.setSelection(indexSize - 10);
                            break;

                        case 2:
                            refresh.loadmoreFinish(PullToRefreshLayout.FAIL);
                            break;
                    }
                }
            };

            indexSize = indexSize + 10;
            RequeseNewHouseList(handlerUp);
        }

    }

}
