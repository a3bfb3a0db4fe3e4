/*
 * Shows a list of second-hand houses fetched from the server with FinalHttp GET requests and
 * parsed with Gson into one list that backs the adapter. A pull-down refresh, a load-more and a
 * filter result all call a request method with the community id, price range and house type from
 * the application-wide User. Each request replaces the list and reports to a Handler with message
 * 1 or 2. The Handler ends the refresh or load-more indicator and redraws the list. Four filter
 * panels open and close as fragments in one container and are found again by their tag strings.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SecondHandHouseListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseList;
import com.solvaro.oilfield.oilfiled.beans.SecondHandHouseListBean;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SecondHousedSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房
 */

public class SecondHandHouseActivity extends YbonBaseActivity
{

	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private ListView mListView;

	Handler handlerDown;
	Handler handlerUp;
	String houseid;
	SecondHandHouseListAdapter secondHandHouseListAdapter;
	//分页的页数
	int index = 1;
	/**
	 * Sent as pageSize. Load-more adds 10, and a pull-down refresh sets it back to 10.
	 */
	int indexSize = 10;
	int tags=0;//标记上拉还是下拉 0是默认为下拉

	/**
	 * The adapter and every response callback share this list object. Each successful response
	 * clears it first, so it holds only the latest response.
	 */
	List<SecondHandHouseList> secondHandHouseListList = new ArrayList<SecondHandHouseList>();

	/**
	 * These tags let the show methods and removeFilterFragment find the panel currently in the
	 * filter container.
	 */
	public static String FRAGMENT_FILTER_TAG_LOCATION = "second_hand_house_filter_location";
	public static String FRAGMENT_FILTER_TAG_PRICE = "second_hand_house_filter_price";
	public static String FRAGMENT_FILTER_TAG_HOUSETYPE = "second_hand_house_filter_housetype";
	public static String FRAGMENT_FILTER_TAG_MORE = "second_hand_house_filter_more";

	@Override
	public void initView()
	{
		super.initView();
		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
		mListView = (ListView) findViewById(R.id.test_list_view);
		TextView tv = (TextView) findViewById(R.id.tv_community_title);
		tv.setText("二手房");
		// Copies the left community id into the community id, so the first load is filtered by
		// that community.
		User user = YbonApplication.getUser_2();
		 user.setCommunity_Id(user.getLeftCommunityID());
		// The adapter wraps the same list that the callbacks refill, so notifying it is enough to
		// show new data.
		secondHandHouseListAdapter = new SecondHandHouseListAdapter(this,
				secondHandHouseListList);

		initRefrash();

		// Starts a refresh 150 ms after setup. That refresh runs onRefreshBegin and creates
		// handlerDown, which factorRequest and the hot and new buttons use later.
		ptrClassicFrameLayout.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				ptrClassicFrameLayout.autoRefresh(true);
			}
		}, 150);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i,
									long id)
			{
				Intent intent = new Intent(SecondHandHouseActivity.this, SecondHandHouseDetailsActivity.class);
				// Reads the house id from the item at the tapped position and passes it as a
				// string extra named "id".
				intent.putExtra("id", ""+secondHandHouseListList.get(i).getId().getId());
				startActivity(intent);
			}
		});
	}

	/* 下拉刷新与上拉加载 */
	private void initRefrash()
	{
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler()
		{
			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{


				// A new Handler is made on every pull-down and replaces handlerDown. Later filter,
				// hot and new requests report through whichever one was made last.
				handlerDown = new Handler()
				{
					@Override
					public void handleMessage(Message msg)
					{
						switch (msg.what)
						{
							case 1:// 结束刷新
								ptrClassicFrameLayout.refreshComplete();
								// Sets the adapter again before notifying, and turns load-more
								// back on once a refresh has succeeded.
								mListView.setAdapter(secondHandHouseListAdapter);
								secondHandHouseListAdapter.notifyDataSetChanged();
								if (!ptrClassicFrameLayout.isLoadMoreEnable())
								{
									ptrClassicFrameLayout.setLoadMoreEnable(true);
								}
								break;
							case 2:
								ptrClassicFrameLayout.refreshComplete();
								secondHandHouseListAdapter.notifyDataSetInvalidated();
								break;
						}
					}
				};
				// Either branch resets the page size to 10 and reloads with the user's stored
				// filter values.
				if (tags == 0)
				{
					indexSize = 10;
					User user = YbonApplication.getUser_2();
					downDate(handlerDown,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
				}else{
					indexSize = 10;
					User user = YbonApplication.getUser_2();
					downDate(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
				}
			}
		});

		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void loadMore()
			{
				// 刷新数据，显示数据
				handlerUp = new Handler()
				{
					@Override
					public void handleMessage(Message msg)
					{
						switch (msg.what)
						{
							case 1:// 结束刷新
								ptrClassicFrameLayout.loadMoreComplete(true);
								mListView.setAdapter(secondHandHouseListAdapter);
								secondHandHouseListAdapter.notifyDataSetInvalidated();
								// 保持原来位置
								mListView.setSelection(indexSize - 14);
								break;
							case 2:
								ptrClassicFrameLayout.loadMoreComplete(true);
								break;
						}
					}
				};

				// 每次10条

				indexSize += 10;
				User user = YbonApplication.getUser_2();
				downDate(handlerUp, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
			}
		});
	}



	/**
	 * 筛选返回的数据
	 * @param houseid 小区ID
	 * @param houseprices 最低价格
	 * @param maxoprices 最高价格
	 * @param housetype 户型
	 */
	public void factorRequest(String houseid, String houseprices, String maxoprices, String housetype)
	{

		// Closes the open filter panel before reloading with the values the panel passed in.
		removeFilterFragment();
		// Reports through handlerDown, so a successful filter result is handled like a pull-down:
		// the indicator ends, the adapter is set and load-more is turned on.
		downDate(handlerDown,houseid,houseprices,maxoprices,housetype);

	}


	/**
	 * 加载数据
	 * @param handler
	 */
	private void downDate(final Handler handler,String houseid,String houseprices,String maxoprices,String housetype)
	{
		// Empty filter values are still sent, as empty strings, so the query always carries all
		// six parameters.
		AjaxParams params = new AjaxParams();
		params.put("pageNumber", "" + index);
		params.put("pageSize", "" + indexSize);
		// Keeps the community id in a field, which the emptiness check below reads.
		this.houseid =houseid;
		if (!"".equals(housetype))
		{
			params.put("search_EQ_huxing", housetype);
		} else
		{
			params.put("search_EQ_huxing", "");
		}
		if (!"".equals(houseprices))
		{
			params.put("minPrice", houseprices);
			params.put("maxPrice", maxoprices);
		} else
		{
			params.put("minPrice", "");
			params.put("maxPrice", "");
		}
		if (!"".equals(this.houseid))
		{
			params.put("sheQuId", this.houseid);
		} else
		{
			params.put("sheQuId", "");
		}
		// The callback runs on the main thread, so it can change the list and show a toast
		// directly.
		new FinalHttp().get(Request.SecondHandHouseUrl, params, new AjaxCallBack<String>()
		{
			@Override
			public void onSuccess(String s)
			{
				super.onSuccess(s);
				try
				{
					JSONObject jsonObject = new JSONObject(s);
					// getBoolean throws when "success" is missing. The catch below prints it and
					// sends message 2, so the refresh indicator is still ended.
					boolean success = jsonObject.getBoolean("success");
					// An unsuccessful response sends message 2 and leaves the list untouched.
					if (!success)
					{
						handler.sendEmptyMessage(2);
					}
					if (success)
					{
						// The list is cleared only after success is confirmed, so a failed reply
						// keeps the rows already shown.
						secondHandHouseListList.clear();
						Gson gson = new Gson();
						SecondHandHouseListBean secondHandHouseListBean = gson .fromJson(s, SecondHandHouseListBean.class);

						for (int i = 0; i < secondHandHouseListBean.getResult().getContent().length;
							 i++)
						{
							SecondHandHouseList secondHandHouseList = secondHandHouseListBean.getResult().getContent()[i];
							secondHandHouseListList.add(secondHandHouseList);
						}
						// The flag is read a second time from the Gson bean. Message 1 is sent
						// only if the bean also reports success.
						if (secondHandHouseListBean.isSuccess())
						{
							handler.sendEmptyMessage(1);
						} else
						{
							handler.sendEmptyMessage(2);
						}

					}
				} catch (JSONException e)
				{
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				// A network failure shows a toast and sends message 2 to end the indicator, and
				// the current list stays as it was.
				Toast.makeText(SecondHandHouseActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(2);
			}
		});
	}

	/**
	 * 热门刷新
	 * @param handler
	 */
	private void downHotDate(final Handler handler,String houseid,String houseprices,String maxoprices,String housetype)
	{
		// Builds the same query as downDate but calls SecondHandHouseUrl2. It differs in one way:
		// an unsuccessful reply, a parse error or a network failure sends no message to the
		// handler.
		AjaxParams params = new AjaxParams();
		params.put("pageNumber", "" + index);
		params.put("pageSize", "" + indexSize);
		this.houseid =houseid;
		if (!"".equals(housetype))
		{
			params.put("search_EQ_huxing", housetype);
		} else
		{
			params.put("search_EQ_huxing", "");
		}
		if (!"".equals(houseprices))
		{
			params.put("minPrice", houseprices);
			params.put("maxPrice", maxoprices);
		} else
		{
			params.put("minPrice", "");
			params.put("maxPrice", "");
		}
		if (!"".equals(this.houseid))
		{
			params.put("sheQuId", this.houseid);
		} else
		{
			params.put("sheQuId", "");
		}
		new FinalHttp().get(Request.SecondHandHouseUrl2, params, new AjaxCallBack<String>()
		{
			@Override
			public void onSuccess(String s)
			{
				super.onSuccess(s);
				try
				{
					JSONObject jsonObject = new JSONObject(s);
					boolean success = jsonObject.getBoolean("success");
					// Only a successful reply clears and refills the list. Otherwise the current
					// rows stay.
					if (success)
					{
						secondHandHouseListList.clear();
						Gson gson = new Gson();
						SecondHandHouseListBean secondHandHouseListBean = gson .fromJson(s, SecondHandHouseListBean.class);

						for (int i = 0; i < secondHandHouseListBean.getResult().getContent().length;
							 i++)
						{
							SecondHandHouseList secondHandHouseList = secondHandHouseListBean.getResult().getContent()[i];
							secondHandHouseListList.add(secondHandHouseList);
						}
						if (secondHandHouseListBean.isSuccess())
						{
							handler.sendEmptyMessage(1);
						} else
						{
							handler.sendEmptyMessage(2);
						}

					}
				} catch (JSONException e)
				{
					// A parse error is only printed here, so the handler gets no message.
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				// A network failure shows the toast but sends no message to the handler.
				Toast.makeText(SecondHandHouseActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 最新刷新
	 * @param handler
	 */
	private void downNewDate(final Handler handler,String houseid,String houseprices,String maxoprices,String housetype)
	{
		// Builds the same query as downDate and downHotDate but calls SecondHandHouseUrl3. As in
		// downHotDate, a failed reply sends no message.
		AjaxParams params = new AjaxParams();
		params.put("pageNumber", "" + index);
		params.put("pageSize", "" + indexSize);
		this.houseid =houseid;
		if (!"".equals(housetype))
		{
			params.put("search_EQ_huxing", housetype);
		} else
		{
			params.put("search_EQ_huxing", "");
		}
		if (!"".equals(houseprices))
		{
			params.put("minPrice", houseprices);
			params.put("maxPrice", maxoprices);
		} else
		{
			params.put("minPrice", "");
			params.put("maxPrice", "");
		}
		if (!"".equals(this.houseid))
		{
			params.put("sheQuId", this.houseid);
		} else
		{
			params.put("sheQuId", "");
		}
		new FinalHttp().get(Request.SecondHandHouseUrl3, params, new AjaxCallBack<String>()
		{
			@Override
			public void onSuccess(String s)
			{
				super.onSuccess(s);
				try
				{
					JSONObject jsonObject = new JSONObject(s);
					boolean success = jsonObject.getBoolean("success");
					if (success)
					{
						secondHandHouseListList.clear();
						Gson gson = new Gson();
						SecondHandHouseListBean secondHandHouseListBean = gson .fromJson(s, SecondHandHouseListBean.class);

						for (int i = 0; i < secondHandHouseListBean.getResult().getContent().length;
							 i++)
						{
							SecondHandHouseList secondHandHouseList = secondHandHouseListBean.getResult().getContent()[i];
							secondHandHouseListList.add(secondHandHouseList);
						}
						if (secondHandHouseListBean.isSuccess())
						{
							handler.sendEmptyMessage(1);
						} else
						{
							handler.sendEmptyMessage(2);
						}

					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				super.onFailure(t, errorNo, strMsg);
				Toast.makeText(SecondHandHouseActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@OnClick({
			R.id.img_community_back,
			R.id.img_community_search,
			R.id.tv_community_release,
			R.id.tv_second_hand_house_location,
			R.id.tv_second_hand_house_price,
			R.id.tv_second_hand_house_housetype,
			R.id.tv_second_hand_house_more,
			R.id.tv_second_hand_house_new,
			R.id.tv_second_hand_house_hot
	})
	@Override
	public void onClick(View view)
	{
		// The user is fetched before the switch so the hot and new cases can read its filter
		// values.
		User user = YbonApplication.getUser_2();
		super.onClick(view);
		switch (view.getId())
		{
			// 返回
			case R.id.img_community_back:
				// Before leaving, resets the two stored position values on the user, just as
				// onKeyDown does for the back key.
				YbonApplication.getUser_2().setHouse2_pos(0);
				YbonApplication.getUser_2().setHouse2_tingshi_pos(0);
				finish();
				break;
			// 搜索
			case R.id.img_community_search:
				Intent intent = new Intent(this, SecondHousedSearchActivity.class);
				startActivity(intent);
				break;
			// 發布
			case R.id.tv_community_release:
				startActivity(new Intent(this, SecondHandHouseReleaseActivity.class));
				break;
			// 區域
			case R.id.tv_second_hand_house_location:
				// Each filter view toggles its own panel. A second tap on the same view closes it.
				secondhandhouseFilterLocationFragmentShow();
				break;
			case R.id.tv_second_hand_house_hot:
				// Reports through handlerDown, so a successful reply is shown the same way as a
				// pull-down refresh.
				downHotDate(handlerDown,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
				break;
			case R.id.tv_second_hand_house_more:
				secondhandhouseFilterMoreFragmentShow();
				break;
			case R.id.tv_second_hand_house_price:
				secondhandhouseFilterPriceFragmentShow();
				break;
			case R.id.tv_second_hand_house_housetype:
				secondhandhouseFilterHousetypeFragmentShow();
				break;
			case R.id.tv_second_hand_house_new:
				downNewDate(handlerDown,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
				break;
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key resets the same two user values and finishes, and the event still goes on
		// to the superclass.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				YbonApplication.getUser_2().setHouse2_pos(0);
				YbonApplication.getUser_2().setHouse2_tingshi_pos(0);
				finish();
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public synchronized void onEventMainThread(YbonEvent event)
	{
		super.onEventMainThread(event);
		// An event of type 16 closes any open filter panel.
		if (event.getType() == 16)
		{
			removeFilterFragment();
		}
	}

	@Override
	public int getLayout()
	{
		return R.layout.activity_second_hand_house;
	}


	/**
	 * Toggles the "more" panel. If no fragment has this tag, or it is not added, a new one
	 * replaces the container's content with an open transition. If it is added, it is removed with
	 * a close transition. commitAllowingStateLoss keeps the commit from throwing when the
	 * activity's state has already been saved.
	 */
	private void secondhandhouseFilterMoreFragmentShow()
	{
		SecondhandhouseFilterMoreFragment fragment = (SecondhandhouseFilterMoreFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment == null)
		{
			fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else
		{
			if (fragment.isAdded())
			{
				fragmentTransaction.remove(fragment);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else
			{
				fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterMoreFragment(), FRAGMENT_FILTER_TAG_MORE);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}

		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Toggles the house-type panel in the same way as the "more" panel.
	 */
	private void secondhandhouseFilterHousetypeFragmentShow()
	{
		SecondhandhouseFilterHousetypeFragment fragment = (SecondhandhouseFilterHousetypeFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_HOUSETYPE);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment == null)
		{
			fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterHousetypeFragment(), FRAGMENT_FILTER_TAG_HOUSETYPE);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else
		{
			if (fragment.isAdded())
			{
				fragmentTransaction.remove(fragment);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else
			{
				fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterHousetypeFragment(), FRAGMENT_FILTER_TAG_HOUSETYPE);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Toggles the price panel in the same way as the "more" panel.
	 */
	private void secondhandhouseFilterPriceFragmentShow()
	{
		SecondhandhouseFilterPriceFragment fragment = (SecondhandhouseFilterPriceFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment == null)
		{
			fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else
		{
			if (fragment.isAdded())
			{
				fragmentTransaction.remove(fragment);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else
			{
				fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterPriceFragment(), FRAGMENT_FILTER_TAG_PRICE);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}
		}
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Toggles the location panel in the same way as the "more" panel.
	 */
	private void secondhandhouseFilterLocationFragmentShow()
	{
		SecondhandhouseFilterLocationFragment fragment = (SecondhandhouseFilterLocationFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment == null)
		{
			fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterLocationFragment(), FRAGMENT_FILTER_TAG_LOCATION);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		} else
		{
			if (fragment.isAdded())
			{
				fragmentTransaction.remove(fragment);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			} else
			{
				fragmentTransaction.replace(R.id.second_hand_house_filterbar_content, new SecondhandhouseFilterLocationFragment(), FRAGMENT_FILTER_TAG_LOCATION);
				fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			}

		}
		fragmentTransaction.commitAllowingStateLoss();
	}


	/**
	 * Removes at most one panel, the first one that is added, checking location, price, house type
	 * and then more. It returns false when a panel was removed and true when none was open. Unlike
	 * the show methods it uses commit, which throws if the activity's state has already been
	 * saved.
	 */
	private boolean removeFilterFragment()
	{
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		Fragment fragmentLocation = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_LOCATION);
		Fragment fragmentPrice = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_PRICE);
		Fragment fragmentHousetype = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_HOUSETYPE);
		Fragment fragmentMore = getSupportFragmentManager().findFragmentByTag(FRAGMENT_FILTER_TAG_MORE);
		if (fragmentLocation != null && fragmentLocation.isAdded())
		{
			fragmentTransaction.remove(fragmentLocation);
			fragmentTransaction.commit();
			return false;
		} else if (fragmentPrice != null && fragmentPrice.isAdded())
		{
			fragmentTransaction.remove(fragmentPrice);
			fragmentTransaction.commit();
			return false;
		} else if (fragmentHousetype != null && fragmentHousetype.isAdded())
		{
			fragmentTransaction.remove(fragmentHousetype);
			fragmentTransaction.commit();
			return false;
		} else if (fragmentMore != null && fragmentMore.isAdded())
		{
			fragmentTransaction.remove(fragmentMore);
			fragmentTransaction.commit();
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy()
	{
		// On destroy, clears the stored application data and resets the rent area value held by
		// YbonApplication.
		super.onDestroy();
		Tools.ClearAppactionData();
		YbonApplication.setRent_out_quyu("00");

	}


	/**
	 * Refresh and load-more callbacks for a PullToRefreshLayout. They follow the same flow as
	 * initRefrash, but end that layout's indicators instead.
	 */
	class MyListener implements PullToRefreshLayout.OnRefreshListener
	{

		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout)
		{
			// Message 1 finishes the refresh as SUCCEED and message 2 as FAIL. In both cases the
			// adapter is invalidated so the list is drawn again.
			handlerDown = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					switch (msg.what)
					{
						case 1:// 结束刷新
							pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
							secondHandHouseListAdapter.notifyDataSetInvalidated();
							break;
						case 2:
							pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
							secondHandHouseListAdapter.notifyDataSetInvalidated();
							break;
					}
				}
			};
			// 刷新数据，显示数据
			if (tags == 0)
			{
				User user = YbonApplication.getUser_2();
				downDate(handlerDown,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
			} else
			{
				// In the other branch no request is made, and the success path runs straight away.
				handlerDown.sendEmptyMessage(1);
			}
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout)
		{
			// 刷新数据，显示数据
			handlerUp = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					switch (msg.what)
					{
						case 1:// 结束刷新
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							secondHandHouseListAdapter.notifyDataSetInvalidated();
							//保持原来位置
							mListView.setSelection(indexSize - 10);
							break;
						case 2:
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
							break;
					}
				}
			};

			// 每次10条
			indexSize += 10;
			User user = YbonApplication.getUser_2();
			downDate(handlerUp,user.getCommunity_Id(),user.getMinPrice(),user.getMaxPrice(),user.getHx());
		}


	}


}
