/*
 * Shows a community's notices in a pull-to-refresh list with a header image. initView builds the
 * adapter over the shared activityList, wires refresh and load-more, and starts an automatic
 * refresh 150 ms later. Each gesture creates a fresh Handler and passes it to getData, which
 * refills activityList from the server and posts result codes back. That handler finishes the
 * gesture, shows the first notice's picture in the header and notifies the adapter. Load-more
 * raises the page size and refetches from page 1 rather than requesting the next page.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solvaro.oilfield.oilfiled.Constants;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesList;
import com.solvaro.oilfield.oilfiled.beans.CommunityActivitiesListBean;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.SheQuGonggaoSearchActivity;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityNotice extends YbonBaseActivity {
	@InjectView(R.id.imageview_community_notice_top)
	ImageView imageviewCommunityNoticeTop;
	/**
	 * Read once, when the activity object is built. getData replaces a null, empty or "null"
	 * community id with "" and keeps that value in the field.
	 */
	String sheq_id = YbonApplication.getUser_2().getCommunity_Id();
	String xiaoqu_id = YbonApplication.getUser_2().getPlot_Id();
	/**
	 * The adapter holds this same instance, so when getData clears and refills it, the visible
	 * rows change once the adapter is notified. Item clicks also index into it by position.
	 */
	ArrayList<CommunityActivitiesList> activityList = new ArrayList<>();
	ArrayList<CommunityActivitiesList> backupActivityList = new ArrayList<>();
	/**
	 * Read only in the refresh paths; the shown code never changes it from 0.
	 */
	int tags = 0;
	/**
	 * index counts load-more steps and indexSize is the row count requested. Both start at page 1
	 * and 10 rows; after two load-mores they are 3 and 30.
	 */
	int index = 1;
	int indexSize = 10;
	communityNoticeAdapter adapter;
	private ListView mListView;
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	Handler handlerDown;
	Handler handlerUp;

	@Override
	public void initView() {
		super.initView();
		adapter = new communityNoticeAdapter(activityList);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
		mListView = (ListView) findViewById(R.id.test_list_view);
		mListView.setAdapter(adapter);
		initRefrash();
		// The delay lets the layout settle before autoRefresh starts the first load. That load
		// then runs through onRefreshBegin like a manual pull.
		ptrClassicFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrClassicFrameLayout.autoRefresh(true);

			}
		}, 150);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
							int position, long id) {
				//此处进入详情
				Intent intent = new Intent(CommunityNotice.this,
								CommunityNoticeDetials.class);
				// Position maps straight into activityList because the adapter counts that same
				// list. The detail screen receives the nested id as a string.
				intent.putExtra("id",activityList.get(position).getId().getId()+"");
				startActivity(intent);
			}
		});
	}

	private void initRefrash() {
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				handlerDown = new Handler(){
					@Override
					public void handleMessage(android.os.Message msg) {
						// Codes come from getData: 1 means rows were loaded, 3 success with no
						// rows, 0 a false success flag, 2 a request or parse failure, and 6 that
						// the list was just cleared.
						switch (msg.what) {
							case 1:
								ptrClassicFrameLayout.refreshComplete();
								mListView.setAdapter(adapter);
								if(activityList.size()>0) {

									String file_id = activityList.get(0).getFile_id();
									// Appending "" turns a null id into "null", so only an id that
									// is really empty falls back to ic_empty. Any other value is
									// appended to the header image base URL.
									if ("".equals(file_id + "")) {
										imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
									} else {
										ImageLoader.getInstance().displayImage(Request.communityimgTop + file_id, imageviewCommunityNoticeTop, Constants.IM_IMAGE_OPTIONS);
									}
								}else{
									Toast.makeText(CommunityNotice.this, "该社区未发布公告信息", Toast.LENGTH_SHORT).show();
								}
								adapter.notifyDataSetChanged();
								// Turns load-more back on after a successful refresh if the layout
								// had it off.
								if (!ptrClassicFrameLayout.isLoadMoreEnable()){
									ptrClassicFrameLayout.setLoadMoreEnable(true);
								}
								break;
							case 0:
								ptrClassicFrameLayout.refreshComplete();
								break;
							case 2:
								ptrClassicFrameLayout.refreshComplete();
								adapter.notifyDataSetInvalidated();
								break;
							case 3:
								ptrClassicFrameLayout.refreshComplete();
								adapter.notifyDataSetChanged();
								Toast.makeText(CommunityNotice.this, "该社区未发布公告信息", Toast.LENGTH_SHORT).show();
								break;
							case 6:
								adapter.notifyDataSetInvalidated();
								break;
						}
					};
				};
				// Both branches reset to page 1 with 10 rows, so a pull-down always replaces the
				// list with the first 10 notices, however many load-mores came before.
				if (tags == 0) {
					indexSize = 10;
					index = 1;
					getData(handlerDown, 1);
				} else {
					index = 1;
					indexSize = 10;
					getData(handlerDown, 1);
				}
			}
		});
		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				handlerUp = new Handler() {
					@Override
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
							case 1:
								// More rows can remain only when the server filled the requested
								// size. With indexSize 20, getting 20 rows keeps load-more
								// available, while getting 13 reports no more.
								ptrClassicFrameLayout.loadMoreComplete(activityList.size() >= indexSize);
								if(activityList.size()>0) {
									String file_id = activityList.get(0).getFile_id();
									if ("".equals(file_id + "")) {
										imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
									} else {
										ImageLoader.getInstance().displayImage(Request.communityimgTop + file_id, imageviewCommunityNoticeTop, Constants.IM_IMAGE_OPTIONS);
									}
								}
								mListView.setAdapter(adapter);
								adapter.notifyDataSetInvalidated();
								// Scrolls back near the rows already seen: after the first
								// load-more indexSize is 20, so position 5 is selected.
								mListView.setSelection((indexSize - 15));
								break;
							case 0:
								ptrClassicFrameLayout.loadMoreComplete(true);
								break;
							case 2:
								ptrClassicFrameLayout.loadMoreComplete(true);
								adapter.notifyDataSetInvalidated();
								break;
							case 3:
								ptrClassicFrameLayout.loadMoreComplete(true);
								adapter.notifyDataSetChanged();
								break;
							case 6:
								adapter.notifyDataSetInvalidated();
								break;
						}
					}
				};
				// The request always asks for page 1. Raising indexSize by 10 is what brings in
				// extra rows, with the whole list refetched and replaced.
				index++;
				indexSize += 10;
				getData(handlerUp, 1);
			}
		});
	}

	/**
	 * getData uses this fallback only when it has a null handler and rows were found. It updates
	 * the header image and the adapter, and returns early for an empty list.
	 */
	Handler noticeDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(!(activityList.size()>0)){return;}
			String file_id = activityList.get(0).getFile_id();
			if ("".equals(file_id + "")) {
				imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
			} else {
				ImageLoader.getInstance().displayImage(Request.communityimgTop + file_id, imageviewCommunityNoticeTop, Constants.IM_IMAGE_OPTIONS);
			}
			adapter.notifyDataSetInvalidated();
		}
	};

	/**
	 * stats is not read. Message codes sent to the handler: 6 after clearing, 1 for a non-empty
	 * result, 3 for an empty one, 0 when success is false, 2 when the request fails or the body
	 * cannot be parsed.
	 */
	public void getData(final Handler handler, int stats) {
		AjaxParams params = new AjaxParams();
		params.put("pageNumber", "1");
		params.put("pageSize", indexSize+"");
		String url = Request.communityActivityUrl2;
		// The literal text "null" counts as a missing id. The normalized value stays in the field
		// for later calls.
		if (sheq_id == null || "".equals(sheq_id) || "null".equals(sheq_id)) {
			sheq_id = "";
		}
		// Unlike shequ_id, a missing plot id is blanked only in the request; the field keeps its
		// value.
		if (xiaoqu_id == null || "".equals(xiaoqu_id) || "null".equals(xiaoqu_id)) {
			params.put("xiaoqu_id", "");
		} else {
			params.put("xiaoqu_id", xiaoqu_id);
		}
		System.out.println("sheq_id..."+sheq_id);
		params.put("shequ_id", sheq_id);
		params.put("type", "2");
		FinalHttp fh = new FinalHttp();
		fh.get(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				System.out.println("ssss."+t.toString());
				try {
					JSONObject jo = new JSONObject(t);
					// activityList is cleared only when success is true, so a false flag or a
					// failed request leaves the rows already shown in place.
					if (jo.getBoolean("success")) {
						activityList.clear();
						if(handler!=null){
							// Sent before parsing, so code 6 reaches the handler ahead of the 1 or
							// 3 that reports the result.
							handler.sendEmptyMessage(6);
						}
						Gson gson = new Gson();
						CommunityActivitiesListBean bean = gson.fromJson(t, CommunityActivitiesListBean.class);
						// Each item of the response content array is appended in order, so the
						// list holds exactly the rows the server returned for the requested page
						// size.
						for(int j=0;j<bean.getResult().getContent().length;j++){
							CommunityActivitiesList list = bean.getResult().getContent()[j];
							activityList.add(list);
						}
						if (activityList.size() > 0) {
							if (handler != null) {
								handler.sendEmptyMessage(1);
							} else {
								noticeDataHandler.sendEmptyMessage(0);
							}
						}else{
							handler.sendEmptyMessage(3);
						}
					} else {
						handler.sendEmptyMessage(0);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					if (handler != null) {
						handler.sendEmptyMessage(2);
					}
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				if (handler != null) {
					handler.sendEmptyMessage(2);
				}
			}
		});
	}
	@Override
	@OnClick({R.id.img_food_back,R.id.img_community_notice_search})
	public void onClick(View view) {
		super.onClick(view);
		// The injector wires both of these ids to this method. Any other id does nothing here
		// beyond the base class's handling.
		switch (view.getId()) {
			case R.id.img_food_back:
				finish();
				break;
			case R.id.img_community_notice_search:
				startActivity(new Intent(this,SheQuGonggaoSearchActivity.class));
				break;
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_community_notice;
	}
	public final class ViewHolder{
		public TextView tv_title,num,content;
		public ImageView iv;
		public RatingBar rb;
	}
	
	/**
	 * Counts and draws the list it is given, which is the activity's activityList. Item clicks
	 * read activityList directly rather than calling getItem or getItemId.
	 */
	class communityNoticeAdapter extends BaseAdapter{
		ArrayList<CommunityActivitiesList> activities;

		public communityNoticeAdapter(ArrayList<CommunityActivitiesList> activities){
			this.activities = activities;
		}
		@Override
		public int getCount() {
			return activities.size();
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
		ViewHolder holder = null;
		View view = null;
		// A new row is inflated and its children are cached in a ViewHolder tag. A recycled row
		// reuses that tag, so every field below is overwritten for the new position.
		if(convertView == null){
			holder = new ViewHolder();
			view = LayoutInflater.from(CommunityNotice.this).inflate(R.layout.community_notice_list_item, null);
			holder.tv_title = (TextView) view.findViewById(R.id.tv_community_notice_item);
			holder.iv = (ImageView) view.findViewById(R.id.iv_community_notice);
			holder.rb = (RatingBar) view.findViewById(R.id.tv_community_notice_rb);
			holder.num = (TextView) view.findViewById(R.id.tv_community_notice_num);
			holder.content = (TextView) view.findViewById(R.id.tv_community_notice_content);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
			view  = convertView;
		}
		String title = activities.get(position).getTitle();
		holder.tv_title.setText(title);
		double scrop = activities.get(position).getId().getScrop();
		String num = activities.get(position).getId().getNum();
		holder.num.setText(num);
		// The score is narrowed from double to float for the rating bar.
		holder.rb.setRating((float) scrop);
		String content = activities.get(position).getContent();
		holder.content.setText(Tools.getHtmlText(content));
		activities.get(position).getFile_id();
		// The row image comes from imgFile on a different base URL, not from the file_id used for
		// the header.
		ImageLoader.getInstance().displayImage(Request.houseListImagurl2+activities.get(position).getImgFile(), holder.iv,Constants.IM_IMAGE_OPTIONS);
		return view;

		}
		
	}

	/**
	 * Handles refresh for a PullToRefreshLayout using the same message codes as the other path.
	 * Unlike the PtrHandler refresh, onRefresh does not reset index or indexSize, so a refresh
	 * after load-mores refetches the enlarged size.
	 */
	class MyListener implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			handlerDown = new Handler(){
				@Override
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
						case 1:
							pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
							if(activityList.size()>0) {
								String file_id = activityList.get(0).getFile_id();
								if ("".equals(file_id + "")) {
									imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
								} else {
									ImageLoader.getInstance().displayImage(Request.communityimgTop + file_id, imageviewCommunityNoticeTop, Constants.IM_IMAGE_OPTIONS);
								}
							}else{
								Toast.makeText(CommunityNotice.this, "该社区未发布公告信息", Toast.LENGTH_SHORT).show();
							}
							adapter.notifyDataSetInvalidated();
							break;
						case 0:
							break;
						case 2:
							pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
							adapter.notifyDataSetInvalidated();
							break;
						case 3:
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							adapter.notifyDataSetInvalidated();
							Toast.makeText(CommunityNotice.this, "该社区未发布公告信息", Toast.LENGTH_SHORT).show();
							break;
						case 6:
							adapter.notifyDataSetInvalidated();
							break;
					}
				};
			};
			if (tags == 0) {
				getData(handlerDown, 1);
			} else {
				// With tags set, the current list is redrawn through code 1 without a network
				// call.
				handlerDown.sendEmptyMessage(1);
			}
		}
		// 加载操作
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			handlerUp = new Handler(){
				@Override
				public void handleMessage(android.os.Message msg) {
					switch (msg.what) {
						case 1:
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							if(activityList.size()>0) {
								String file_id = activityList.get(0).getFile_id();
								if ("".equals(file_id + "")) {
									imageviewCommunityNoticeTop.setImageResource(R.drawable.ic_empty);
								} else {
									ImageLoader.getInstance().displayImage(Request.communityimgTop + file_id, imageviewCommunityNoticeTop, Constants.IM_IMAGE_OPTIONS);
								}
							}
							adapter.notifyDataSetInvalidated();
							break;
						case 0:
							break;
						case 2:
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
							adapter.notifyDataSetInvalidated();
							break;
						case 3:
							pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
							adapter.notifyDataSetInvalidated();
							break;
						case 6:
							adapter.notifyDataSetInvalidated();
							break;
					}
				};
			};
			// Grows the same way as the PtrHandler load-more: still page 1, with 10 more rows each
			// time.
			index++;
			indexSize += 10;
			getData(handlerUp, 1);
		}
	}
}
