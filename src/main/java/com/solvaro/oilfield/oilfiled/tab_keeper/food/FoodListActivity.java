/*
 * Shows a pull-to-refresh list of food entries fetched from Request.FoodListUrl by the static
 * downData, using filter values stored on the application's User. Both refresh and load more
 * always request page 1 and instead grow the page size by ten. Each successful response therefore
 * replaces foodListList as a whole rather than appending to it. downData answers by posting a
 * Message to the caller's Handler: what 1 carries the parsed rows, and what 2 carries an empty
 * list after a failure. Four filter bar buttons toggle filter fragments in one shared container,
 * and removeFilterFragment closes whichever one is open.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.FoodListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.FoodList;
import com.solvaro.oilfield.oilfiled.beans.FoodListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.tab_keeper.MapAroundActivity;
import com.solvaro.oilfield.oilfiled.utils.FoodSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodListActivity extends YbonBaseActivity {

	/**
	 * These are the tags under which the four filter fragments are added. The show methods and
	 * removeFilterFragment look fragments up by these names, so the four strings must stay
	 * distinct.
	 */
	public static String FRAGMENT_FILTER_TAG_TYPE = "food_filter_type";
	public static String FRAGMENT_FILTER_TAG_COMMUNITY = "food_filter_community";
	public static String FRAGMENT_FILTER_TAG_SORT = "food_filter_sort";
	public static String FRAGMENT_FILTER_TAG_FILTER = "food_filter_filter";

	// 列表
	// 滚动刷新
	// *******************************************************
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private ListView mListView;
	/**
	 * Page number sent with every request; nothing in this class changes it from 1.
	 */
	int index = 1;
	/**
	 * Page size. A refresh sets it to 10 and each load more adds 10 before requesting, giving 10,
	 * 20, 30 and so on, so one page holds every row loaded so far.
	 */
	int indexSize = 10;
	FoodListAdapter foodListAdapter;
	/**
	 * Both handlers are created anew on each refresh or load more. factorRequest reuses the
	 * handlerDown created last, so a refresh must have run before it is called.
	 */
	Handler handlerDown;
	Handler handlerUp;
	/**
	 * Only read to choose a branch; this class never changes it from 0.
	 */
	int tags = 0;
	/**
	 * This list is shared with foodListAdapter. The handlers clear and refill this same instance
	 * instead of replacing it, so the adapter always sees the current rows.
	 */
	List<FoodList> foodListList = new ArrayList<>();

	// *******************************************************

	@Override
	public int getLayout() {
		return R.layout.activity_food_list;
	}

	@Override
	public void initView() {
		super.initView();

		// 列表使用
		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
		mListView = (ListView) findViewById(R.id.test_list_view);
		User user = YbonApplication.getUser_2();
		// Copies the left community id into the current community id before the first automatic
		// refresh, so that refresh filters by it.
		user.setCommunity_Id(user.getLeftCommunityID());// 设置社区位置
		foodListAdapter = new FoodListAdapter(this, foodListList);
		initRefrash();// 刷新使用

		// Runs on the view's queue after 150 ms; autoRefresh fires onRefreshBegin below, which
		// issues the first request.
		ptrClassicFrameLayout.postDelayed(new Runnable() {// 刷新代码
					@Override
					public void run() {
						ptrClassicFrameLayout.autoRefresh(true);
					}
				}, 150);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(FoodListActivity.this,FoodDetailsActivity.class);
				// position indexes foodListList directly, which holds because the adapter was
				// built on that same list; the nested id goes out as a string extra named id.
				intent.putExtra("id", ""+ foodListList.get(position).getId().getId());
				startActivity(intent);
			}
		});

	}

	private void initRefrash() {
		// The handler is created inside this callback on the main thread, so the message posted
		// from the network callback is handled there too.
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				// 下拉刷新代码

				handlerDown = new Handler() {
					public void handleMessage(Message msg) {
						// The list is replaced only for what 1; on what 2 it keeps its rows.
						if (msg.what == 1) {
							foodListList.clear();
							foodListList.addAll((ArrayList<FoodList>) msg.obj);
						}
						switch (msg.what) {
						case 1:
							// A successful refresh sets the adapter again, which returns the list
							// to the top. It also turns load more back on if it had been switched
							// off.
							ptrClassicFrameLayout.refreshComplete();
							mListView.setAdapter(foodListAdapter);
							foodListAdapter.notifyDataSetChanged();
							if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
								ptrClassicFrameLayout.setLoadMoreEnable(true);
							}
							break;
						case 2:
							// On failure only the indicator is stopped and the old rows stay on
							// screen.
							ptrClassicFrameLayout.refreshComplete();
							foodListAdapter.notifyDataSetInvalidated();
							break;
						}
					};
				};
				if (tags == 0) {
					// Resetting to 10 means a refresh after several load mores shrinks the list
					// back to the first ten rows.
					indexSize = 10;
					User user = YbonApplication.getUser_2();
					downData(handlerDown, user.getFoodType(),
							user.getCommunity_Id(), user.getMinPrice(),
							user.getMaxPrice(), index, indexSize,
							FoodListActivity.this);
				} else {
					indexSize = 10;
					User user = YbonApplication.getUser_2();
					downData(handlerDown, user.getFoodType(),
							user.getCommunity_Id(), user.getMinPrice(),
							user.getMaxPrice(), index, indexSize,
							FoodListActivity.this);
				}
			}
		});

		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// 加载更多代码

				handlerUp = new Handler() {
					public void handleMessage(Message msg) {
						if (msg.what == 1) {
							foodListList.clear();
							foodListList.addAll((ArrayList<FoodList>) msg.obj);
						}
						switch (msg.what) {
						case 1:
							// A successful load more swaps in the larger page and sets the adapter
							// again, which jumps back to the top before the selection below.
							ptrClassicFrameLayout.loadMoreComplete(true);
							mListView.setAdapter(foodListAdapter);
							foodListAdapter.notifyDataSetInvalidated();
							// This moves the view toward the old end of the list: with indexSize
							// 20 it selects row 6, and with 30 it selects row 16.
							mListView.setSelection(indexSize- 14);
							break;
						case 2:
							// indexSize keeps its raised value after a failure. For example, if a
							// request for 20 fails, the next load more asks for 30.
							ptrClassicFrameLayout.loadMoreComplete(true);
							break;
						}
					};
				};

				// Raised before the request so the size sent matches it: 10 after a refresh
				// becomes 20 on the first load more.
				indexSize += 10;
				User user = YbonApplication.getUser_2();
				downData(handlerUp, user.getFoodType(), user.getCommunity_Id(),
						user.getMinPrice(), user.getMaxPrice(), index,
						indexSize, FoodListActivity.this);
			}
		});
	}

	/**
	 * Closes any open filter panel, then fetches with the given values at the current page number
	 * and size. The result goes through handlerDown, as a refresh's result does.
	 */
	public void factorRequest(String typeID, String Community, String minMoney,
			String MaxMoney) {
		removeFilterFragment();
		downData(handlerDown, typeID, Community, minMoney, MaxMoney, index,
				indexSize, FoodListActivity.this);
	}

	/**
	 * Builds the query and issues an asynchronous GET with FinalHttp. The result arrives later
	 * through handler, never as a return value, and the toasts use context c.
	 */
	public static void downData(final Handler handler, String sortids,
			String community, String minPrice, String maxPrice, int pageNumber,
			int pageSize, final Context c) {
		AjaxParams params = new AjaxParams();
		params.put("pageNumber", "" + pageNumber);
		params.put("pageSize", "" + pageSize);

		// Empty type and community values are still sent, as empty strings under the same keys.
		if (!"".equals(sortids)) {
			params.put("typeId", sortids);
		} else {
			params.put("typeId", "");
		}
		// The price range goes out under the GTE and LT keys only when minPrice is non-empty, and
		// maxPrice is passed as given. Otherwise empty minPrice and maxPrice keys are sent.
		if (!"".equals(minPrice)) {
			params.put("search_GTE_presentPrice", minPrice);
			params.put("search_LT_presentPrice", maxPrice);
		} else {
			params.put("minPrice", "");
			params.put("maxPrice", "");
		}
		if (!"".equals(community)) {
			params.put("sheQuId", community);
		} else {
			params.put("sheQuId", "");
		}

		String url = Request.FoodListUrl;

		FinalHttp fh = new FinalHttp();
		fh.get(url, params, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onSuccess(String s) {
				super.onSuccess(s);
				try {
					// getBoolean throws JSONException when success is missing or can't be read as
					// a boolean, and the catch turns that into what 2.
					JSONObject jo = new JSONObject(s);
					Boolean success = jo.getBoolean("success");
					// When success is false, on a JSON error, or on network failure, the handler
					// gets what 2 with an empty list so the indicator is stopped.
					if (success) {
						List<FoodList> foodLists = new ArrayList<>();
						// The same body is parsed again with Gson into FoodListBean to get typed
						// rows from result.content.
						Gson gson = new GsonBuilder().serializeNulls().create();
						FoodListBean foodListBean = gson.fromJson(s,
								FoodListBean.class);
						for (int i = 0; i < foodListBean.getResult()
								.getContent().length; i++) {
							foodLists.add(foodListBean.getResult().getContent()[i]);
						}
						Message msg = new Message();
						msg.obj = foodLists;
						// what comes from the flag Gson parsed, and the rows are attached in both
						// cases.
						msg.what = foodListBean.isSuccess() ? 1 : 2;
						handler.sendMessage(msg);
					} else {
						Toast.makeText(c, "服务器连接错误", Toast.LENGTH_SHORT).show();
						sendFailed(handler);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					sendFailed(handler);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// On a network or HTTP failure the code shows a toast, then posts what 2 so the
				// waiting indicator is released.
				super.onFailure(t, errorNo, strMsg);
				Toast.makeText(c, "获取网络数据失败", Toast.LENGTH_LONG).show();
				sendFailed(handler);
			}

		});

	}

	/**
	 * Posts what 2 with an empty list, so handlers that cast msg.obj still receive a list.
	 */
	private static void sendFailed(Handler handler) {
		Message msg = new Message();
		msg.obj = new ArrayList<FoodList>();
		msg.what = 2;
		handler.sendMessage(msg);
	}
	/*
	 * 选择美食中，保留首页选择信息，当退出美食系统后，默认为不选择
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back resets the stored food price and type positions to 0 and finishes. The key event is
		// still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			YbonApplication.getUser_2().setFood_money_pos(0);
			YbonApplication.getUser_2().setFood_type_pos(0);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	@OnClick({ R.id.img_food_back, R.id.img_food_map, R.id.img_food_search,
			R.id.tv_filterbar_food_type, R.id.tv_filterbar_food_comminunity,
			R.id.tv_filterbar_food_sort, R.id.tv_filterbar_food_filter,
			R.id.img_food_fb })
	public void onClick(View v) {
		// super.onClick runs first for every button, then the view id picks the action; the back
		// button repeats the back key's reset.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_food_back:// 返回
			YbonApplication.getUser_2().setFood_money_pos(0);
			YbonApplication.getUser_2().setFood_type_pos(0);
			finish();
			break;
		case R.id.img_food_map:// 地图
			startActivity(new Intent(this, MapAroundActivity.class));
			break;
		case R.id.img_food_search:// 美食搜索
			startActivity(new Intent(this, FoodSearchActivity.class));
			break;
		// Each of the four filter bar buttons toggles its own panel.
		case R.id.tv_filterbar_food_type:// 类型

			foodFilterTypeFragmentShow();

			break;
		case R.id.tv_filterbar_food_comminunity:// 区域

			foodFilterCommunityFragmentShow();

			break;
		case R.id.tv_filterbar_food_sort:// 排序

			foodFilterSortFragmentShow();
			break;
		case R.id.tv_filterbar_food_filter:// 筛选

			foodFilterFilterFragmentShow();
			break;
		case R.id.img_food_fb:// 发布
			Intent i = new Intent(this, FoodReleaseActivity.class);
			startActivity(i);
			break;
		}
	}

	@Override
	public synchronized void onEventMainThread(YbonEvent event) {
		super.onEventMainThread(event);
		// Event type 3 closes any open filter panel.
		if (event.getType() == 3) {
			removeFilterFragment();// 移除显示中的筛选Fragment
		}
	}

	/**
	 * If the tagged fragment is showing, it is removed. Otherwise a new instance replaces whatever
	 * is in food_filterbar_content, which also removes any other open filter panel, so only one
	 * shows at a time. commitAllowingStateLoss lets this run even after state has been saved.
	 */
	private void foodFilterTypeFragmentShow() {
		FoodFilterTypeFragment intentFragment = (FoodFilterTypeFragment) getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		if (intentFragment == null) {
			ft.replace(R.id.food_filterbar_content,
					new FoodFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			if (intentFragment.isAdded()) {
				ft.remove(intentFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else {
				ft.replace(R.id.food_filterbar_content,
						new FoodFilterTypeFragment(), FRAGMENT_FILTER_TAG_TYPE);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * Works the same as the type toggle, using the community tag and fragment.
	 */
	private void foodFilterCommunityFragmentShow() {
		FoodFilterCommunityFragment intentFragment = (FoodFilterCommunityFragment) getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_COMMUNITY);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		if (intentFragment == null) {
			ft.replace(R.id.food_filterbar_content,
					new FoodFilterCommunityFragment(),
					FRAGMENT_FILTER_TAG_COMMUNITY);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			if (intentFragment.isAdded()) {
				ft.remove(intentFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else {
				ft.replace(R.id.food_filterbar_content,
						new FoodFilterCommunityFragment(),
						FRAGMENT_FILTER_TAG_COMMUNITY);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * Works the same as the type toggle, using the sort tag and fragment.
	 */
	private void foodFilterSortFragmentShow() {
		FoodFilterSortFragment intentFragment = (FoodFilterSortFragment) getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_SORT);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		if (intentFragment == null) {
			ft.replace(R.id.food_filterbar_content,
					new FoodFilterSortFragment(), FRAGMENT_FILTER_TAG_SORT);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			if (intentFragment.isAdded()) {
				ft.remove(intentFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else {
				ft.replace(R.id.food_filterbar_content,
						new FoodFilterSortFragment(), FRAGMENT_FILTER_TAG_SORT);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * Works the same as the type toggle, using the filter tag and fragment.
	 */
	private void foodFilterFilterFragmentShow() {
		FoodFilterFilterFragment intentFragment = (FoodFilterFilterFragment) getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_FILTER);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		if (intentFragment == null) {
			ft.replace(R.id.food_filterbar_content,
					new FoodFilterFilterFragment(), FRAGMENT_FILTER_TAG_FILTER);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else {
			if (intentFragment.isAdded()) {
				ft.remove(intentFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else {
				ft.replace(R.id.food_filterbar_content,
						new FoodFilterFilterFragment(),
						FRAGMENT_FILTER_TAG_FILTER);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		ft.commitAllowingStateLoss();
	}

	/**
	 * Removes at most one panel, checking type, community, sort and filter in that order. It
	 * returns true only when none was showing, and because the show methods keep one panel open at
	 * most, the first match is the open one.
	 */
	private boolean removeFilterFragment() {
		boolean flag = false;
		Fragment fragmentType;
		Fragment fragmentCommunity;
		Fragment fragmentSort;
		Fragment fragmentFilter;
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		fragmentType = getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_TYPE);
		fragmentCommunity = getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_COMMUNITY);
		fragmentSort = getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_SORT);
		fragmentFilter = getSupportFragmentManager()
				.findFragmentByTag(FRAGMENT_FILTER_TAG_FILTER);

		if (fragmentType != null && fragmentType.isAdded()) {
			ft.remove(fragmentType);
			ft.commit();
			flag = false;
		} else if (fragmentCommunity != null && fragmentCommunity.isAdded()) {
			ft.remove(fragmentCommunity);
			ft.commit();
			flag = false;
		} else if (fragmentSort != null && fragmentSort.isAdded()) {
			ft.remove(fragmentSort);
			ft.commit();
			flag = false;
		} else if (fragmentFilter != null && fragmentFilter.isAdded()) {
			ft.remove(fragmentFilter);
			ft.commit();
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		// Clears application data and resets food_quyu when the activity is destroyed, so a later
		// visit starts from defaults.
		super.onDestroy();
		Tools.ClearAppactionData(); // 清空application数据
		YbonApplication.setFood_quyu("00");
	}

	/**
	 * Same page-growing scheme as initRefrash, but it filters by getTypeId instead of getFoodType
	 * and reports success or failure to PullToRefreshLayout.
	 */
	class MyListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// 下拉刷新代码

			handlerDown = new Handler() {
				public void handleMessage(Message msg) {
					// Unlike the classic path, the list is cleared on both outcomes, so a failed
					// refresh leaves the list empty.
					foodListList.clear();
					foodListList.addAll((ArrayList<FoodList>) msg.obj);
					switch (msg.what) {
					case 1:
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
						foodListAdapter.notifyDataSetInvalidated();
						break;
					case 2:
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
						foodListAdapter.notifyDataSetInvalidated();
						break;
					}
				};
			};

			if (tags == 0) {
				User user = YbonApplication.getUser_2();
				downData(handlerDown, user.getTypeId(), user.getCommunity_Id(),
						user.getMinPrice(), user.getMaxPrice(), index,
						indexSize, FoodListActivity.this);
			} else {
				handlerDown.sendEmptyMessage(1);
			}
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// 加载更多代码

			handlerUp = new Handler() {
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						foodListList.clear();
						foodListList.addAll((ArrayList<FoodList>) msg.obj);
					}
					switch (msg.what) {
					case 1:
						pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
						foodListAdapter.notifyDataSetInvalidated();
						// Here the jump goes to the first new row: after indexSize grows to 20, it
						// selects row 10.
						mListView.setSelection(indexSize - 10);
						break;
					case 2:
						pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
						break;
					}
				};
			};

			// As in the classic path, this is raised before the request and stays raised if the
			// request fails.
			indexSize += 10;
			User user = YbonApplication.getUser_2();
			downData(handlerUp, user.getTypeId(), user.getCommunity_Id(),
					user.getMinPrice(), user.getMaxPrice(), index, indexSize,
					FoodListActivity.this);
		}

	}

}
