/*
 * Shows a paged list of comments for the item whose id comes in the launching intent.
 * Pull-to-refresh and load-more both call RequestCommentList. It fetches the comment list from the
 * community server, rebuilds the shared fleaMarketLists and signals a Handler with what 1 on
 * success or 2 on failure. Paging keeps pageNumber at 1 and grows pageSize by 10 on each
 * load-more, so every request refetches everything shown so far plus ten more. Comments are stored
 * in FleaMarketList beans, with score, author, time, avatar URL and text in the scrop, title,
 * location, img and doctordetals fields.
 */
package com.solvaro.oilfield.oilfiled.public_comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.PublicCommentAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FleaMarketList;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicCommentActivity extends YbonBaseActivity {
	@Override
	public int getLayout() {
		return R.layout.activity_public_comment;
	}

	@InjectView(R.id.tv_common_title)
	TextView tv_common_title;
	@InjectView(R.id.consult_search)
	ImageView consult_search;
	@InjectView(R.id.consult_fb)
	TextView consult_fb;

	private ListView mListView;
	// 适配器
	PublicCommentAdapter comentadapter;
	/**
	 * Shared by the adapter and the request callback. It is cleared and refilled from each
	 * response, so it holds the latest full page.
	 */
	ArrayList<FleaMarketList> fleaMarketLists;
	// 分页参数
	int index = 1;
	/**
	 * index is always 1. indexSize is the page size sent to the server: a refresh resets it to 10,
	 * and each load-more adds 10 before requesting.
	 */
	int indexSize = 10;Handler handlerDown, handlerUp;
	/**
	 * Set to 1 by the first refresh. In MyListener, a later refresh then completes without a
	 * request.
	 */
	int tags = 0;
	// 跳转过来的
	String id;
	/**
	 * 上下拉的控件
	 */
	private PtrClassicFrameLayout ptrClassicFrameLayout;

	@Override
	public void initView() {
		super.initView();

		tv_common_title.setText("评论"); 
		consult_search.setVisibility(View.GONE);
		consult_fb.setVisibility(View.GONE);
		fleaMarketLists = new ArrayList<>();

		// Read before the first refresh; every request sends it as the "id" parameter.
		id = getIntent().getStringExtra("id");
		comentadapter = new PublicCommentAdapter(PublicCommentActivity.this,
				fleaMarketLists);

		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
		mListView = (ListView) findViewById(R.id.test_list_view);
		initRefrash();

		 // The first load comes from an automatic refresh 100 ms after setup, which runs
		 // onRefreshBegin just like a user pull.
		 ptrClassicFrameLayout.postDelayed(new Runnable() {
		     @Override public void run() {
		     ptrClassicFrameLayout.autoRefresh(true);
		     }
		     }, 100);
	}

	private void initRefrash() {
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {

				// A fresh Handler is made per refresh. On success it reattaches the adapter and
				// turns load-more back on if an earlier load turned it off.
				handlerDown = new Handler() {
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
						case 1:
							ptrClassicFrameLayout.refreshComplete();
							mListView.setAdapter(comentadapter);
							comentadapter.notifyDataSetChanged();
							if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
								ptrClassicFrameLayout.setLoadMoreEnable(true);
							}
							break;

						case 2:
							ptrClassicFrameLayout.refreshComplete();
							comentadapter.notifyDataSetInvalidated();
							break;
						}
					};
				};

				// Both branches reset the page size to 10 and request; tags only records that a
				// first refresh has happened.
				if (tags == 0) {
					tags = 1;
					indexSize = 10;
					YbonApplication.getUser_2();
					RequestCommentList(handlerDown);
				} else {
					indexSize = 10;
					YbonApplication.getUser_2();
					RequestCommentList(handlerDown);
				}

			}
		});

		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				handlerUp = new Handler() {
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
						case 1:
							// Load-more stays available only when at least as many rows came back
							// as were asked for. For example, asking for 20 and getting 17 turns
							// it off.
							ptrClassicFrameLayout.loadMoreComplete(fleaMarketLists.size() >= indexSize);
							mListView.setAdapter(comentadapter);
							comentadapter.notifyDataSetInvalidated();
							// The reload restarts the list at the top, so it scrolls back near the
							// old end. After growing to a page size of 20, the selection is row 6.
							mListView.setSelection(indexSize - 14);
							break;

						case 2:
							ptrClassicFrameLayout.loadMoreComplete(true);
							comentadapter.notifyDataSetInvalidated();
							break;
						}
					};
				};

				// The size grows before the request, so the server returns rows 1 through
				// indexSize in a single page.
				indexSize = indexSize + 10;
				YbonApplication.getUser_2();
				RequestCommentList(handlerUp);
			}
		});
	}

	void RequestCommentList(Handler handler) {

		AjaxParams params = new AjaxParams();
		params.put("pageNumber", index + "");
		params.put("pageSize", indexSize + "");
		params.put("id", id);
		String geturl = Request.Communityurl + "comment/list";
		FinalHttp fh = new FinalHttp();
		fh.get(geturl, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {

					// Cleared before parsing. A response with success false leaves the list empty,
					// and a parse error partway through leaves only the rows read so far.
					fleaMarketLists.clear();

					JSONObject jsonObject = new JSONObject(t);
					boolean success = jsonObject.getBoolean("success");
					if (success) {
						JSONObject result = jsonObject
								.getJSONObject("result");
						JSONArray content = result.getJSONArray("content");

						for (int i = 0; i < content.length(); i++) {
							JSONObject jsonObject2 = content
									.getJSONObject(i);
							 FleaMarketList FleaMarketList  = new FleaMarketList();
							 String Content = jsonObject2.getString("content");
						String Fraction= jsonObject2.getString("fraction");
						// publishTime is a long timestamp that Tools.transferLongToDate turns into
						// the display string.
						String PublishTime= Tools.transferLongToDate( jsonObject2.getLong("publishTime"));
						
						
						JSONObject publishUser = jsonObject2.getJSONObject("publishUser");
						String NameCH = publishUser.getString("nameCH");
						
						String HeadPhoto= publishUser.getString("headPhoto");
						 
						FleaMarketList.setScrop(Fraction); 
						FleaMarketList.setTitle(NameCH);	
						FleaMarketList.setLocation(PublishTime); 
						// headPhoto is a path that is appended to the image base URL.
						FleaMarketList.setImg(Request.houseListImagurl3+HeadPhoto);
						FleaMarketList.setDoctordetals(Content); 
						 
						fleaMarketLists.add(FleaMarketList);
						}

						// Sent only after the whole array has parsed. The false-success,
						// JSON-error and network-failure paths all send 2 instead.
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(2);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				handler.sendEmptyMessage(2);
			}
		});
	}

	/**
	 * 下拉的监听回调
	 *
	 */
	class MyListener implements PullToRefreshLayout.OnRefreshListener {

		/**
		 * Drives a PullToRefreshLayout with the same request. Unlike the frame handler, a repeat
		 * refresh here does not fetch again.
		 */
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

			handlerDown = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					case 1:
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
						comentadapter.notifyDataSetInvalidated();
						break;

					case 2:
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
						comentadapter.notifyDataSetInvalidated();
						break;
					}
				};
			};

			if (tags == 0) {
				tags = 1;
				YbonApplication.getUser_2();
				RequestCommentList(handlerDown);
			} else {
				// After the first refresh, later pulls finish at once as successful and keep the
				// list as it is.
				handlerDown.sendEmptyMessage(1);
			}

		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

			handlerUp = new Handler() {
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
					case 1:
						pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
						comentadapter.notifyDataSetInvalidated();
						break;

					case 2:
						pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
						comentadapter.notifyDataSetInvalidated();
						break;
					}
				};
			};

			// Same paging as the frame's load-more: the size grows by 10 and the whole range is
			// fetched again.
			indexSize = indexSize + 10;
			RequestCommentList(handlerUp);
		}

	}

	@Override
	@OnClick({R.id.img_common_back})
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_common_back:
			finish();
			break;

		}
	}
}
