/*
 * Shows a pull-to-refresh list of movies fetched with state "2" from the server's "home" endpoint,
 * and opens ActivityMovieInfo for a tapped row. onCreateView finds the PtrClassicFrameLayout and
 * ListView, then initData builds the shared movieLists and adapter, wires the refresh and
 * load-more listeners and schedules an automatic refresh 100 ms later. Each gesture installs a
 * fresh Handler in handlerDown or handlerUp and passes it to RequeseNewHouseList, whose callback
 * refills movieLists and sends 1 on success or 2 otherwise. Paging keeps pageNumber at 1 and grows
 * indexSize by 10, so every load refetches the list from the first row.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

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
import com.solvaro.oilfield.oilfiled.adapter.MovieListAdapterAbout;
import com.solvaro.oilfield.oilfiled.beans.MovieList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.pullableview.PullToRefreshLayout;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * INetResult callbacks only close the wait dialog; the movie fetch itself reports through Handler
 * messages 1 and 2, not through these callbacks.
 */
public class Fragment_Movie_Coming extends Fragment implements INetResult {

  private ListView mListView;
  private PtrClassicFrameLayout ptrClassicFrameLayout;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_movie_coming, container, false);
    ptrClassicFrameLayout = ((PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame));
    mListView = (ListView) view.findViewById(R.id.test_list_view);
    ButterKnife.inject(this,view);
    initData(view);
    return view;
  }

  /**
   * One instance is shared by the adapter, the click listener and the request callback; the
   * callback clears and refills it in place, so the adapter built once on it sees each new result.
   */
  List<MovieList> movieLists;
  MovieListAdapterAbout movieListAdapter;

  private void initData(View view) {
    movieLists = new ArrayList<>();
    movieListAdapter = new MovieListAdapterAbout(getActivity(), movieLists);
    initRefrash();
    // The runnable runs on the UI thread after initData has returned, so the adapter is set and
    // the listeners from initRefrash are in place; autoRefresh(true) starts the first pull-down
    // fetch.
    ptrClassicFrameLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        ptrClassicFrameLayout.autoRefresh(true);
      }
    }, 100);
    mListView.setAdapter(movieListAdapter);

    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes movieLists directly; "type" carries the value mapped from typeId during
        // parsing.
        Intent intent = new Intent(getActivity(),ActivityMovieInfo.class);
        intent.putExtra("id",movieLists.get(position).getId());
        intent.putExtra("sc",movieLists.get(position).getScroce());
        intent.putExtra("num",movieLists.get(position).getNum());
        intent.putExtra("type",movieLists.get(position).getMoveTypse());

        startActivity(intent);
      }
    });
  }

  private void initRefrash() {

    ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {

        // A new Handler is made per pull, bound to the looper of the thread running
        // onRefreshBegin; the request callback keeps the handler it was given, so an earlier
        // request still reports to its own handler after this field is replaced.
        handlerDown = new Handler() {
          @Override
          public void handleMessage(Message msg) {
            switch (msg.what) {
              // 1 means the reply was parsed: stop the spinner, reattach the adapter and switch
              // load-more on if it is off.
              case 1:
                ptrClassicFrameLayout.refreshComplete();
                mListView.setAdapter(movieListAdapter);
                movieListAdapter.notifyDataSetChanged();
                if (!ptrClassicFrameLayout.isLoadMoreEnable()) {
                  ptrClassicFrameLayout.setLoadMoreEnable(true);
                }
                break;

              // 2 covers HTTP failure, success=false and parse errors; the list is redrawn with
              // whatever movieLists holds, which may be empty because the callback clears it
              // before parsing.
              case 2:
                ptrClassicFrameLayout.refreshComplete();
                movieListAdapter.notifyDataSetInvalidated();
                break;
            }
          }
        };

        // Both branches do the same: reset the page size to 10 and refetch, so a pull always
        // returns to the first ten rows.
        if (tags == 0) {
          indexSize = 10;
          User user = YbonApplication.getUser_2();
          RequeseNewHouseList(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
        } else {
          indexSize = 10;
          User user = YbonApplication.getUser_2();
          RequeseNewHouseList(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());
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
              // setAdapter resets the scroll position; with indexSize 20 the selection moves to
              // row 20 - 14 = 6.
              case 1:
                ptrClassicFrameLayout.loadMoreComplete(true);
                mListView.setAdapter(movieListAdapter);
                movieListAdapter.notifyDataSetInvalidated();
                mListView.setSelection(indexSize - 14);
                break;

              // indexSize keeps its increase, so after a failed load at 20 the next load-more asks
              // for 30.
              case 2:
                ptrClassicFrameLayout.loadMoreComplete(true);
                movieListAdapter.notifyDataSetChanged();
                break;
            }
          }
        };

        // Paging grows the page size, not the page number: 10 becomes 20, and the reply replaces
        // the list with rows 1 to 20.
        indexSize += 10;
        User user = YbonApplication.getUser_2();
        RequeseNewHouseList(handlerUp, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());


      }
    });
  }

  /**
   * index is sent as pageNumber and is not reassigned in this class; indexSize is the pageSize;
   * tags picks the branch in the refresh listeners.
   */
  int index = 1;
  int indexSize = 10;
  int tags = 0;

  Handler handlerUp;
  Handler handlerDown;

  /**
   * Sends pageNumber, pageSize and state "2", and reports through handou: 1 after the whole
   * content array is parsed, 2 on HTTP failure, success=false or a JSONException.
   */
  void RequeseNewHouseList(final Handler handou, String Sdept_id, String lowprice, String highprice, String huxing) {
    String url = Request.Moveurl + "home";
    AjaxParams params = new AjaxParams();

    params.put("pageNumber", index + "");
    params.put("pageSize", indexSize + "");
    params.put("state", "2");

    FinalHttp finalHttp = new FinalHttp();
    finalHttp.get(url, params, new AjaxCallBack<String>() {
      @Override
      public void onSuccess(String s) {
        super.onSuccess(s);
        // Cleared before parsing, so a reply that fails partway leaves only the rows read before
        // the error.
        movieLists.clear();
        try {
          JSONObject jsonObject = new JSONObject(s);
          boolean success = jsonObject.getBoolean("success");
          if (success) {

            JSONObject tempObject = jsonObject.getJSONObject("result");
            JSONArray jsonArray1 = tempObject.getJSONArray("content");

            for (int i = 0; i < jsonArray1.length(); i++) {
              MovieList movieList = new MovieList();
              JSONObject ore_moveJson = jsonArray1.getJSONObject(i);

              JSONObject ore_moveJson2 = ore_moveJson.getJSONObject("id");

              String moveId = ore_moveJson2.getString("id");
              String moveScrop = ore_moveJson2.getString("scrop");
              String movenum = ore_moveJson2.getString("num");

              String name = ore_moveJson.getString("name");

              String typeId = ore_moveJson.getString("typeId");

               // typeId is mapped through Tools.getHouseState3 against the app-wide table from
               // YbonApplication.getQMoveType().
               movieList.setMoveTypse(Tools.getHouseState3(YbonApplication.getQMoveType().getMovestate(), typeId));

              String introduction = ore_moveJson.getString("introduction");
              // getLong throws JSONException if moviesTime is missing or not numeric, which turns
              // the whole reply into case 2.
              Long moviesTime = ore_moveJson.getLong("moviesTime");
              String realDate = Tools.transferLongToDate(moviesTime);

              JSONObject batchIdJson = ore_moveJson.getJSONObject("batchId0");
              JSONArray filesJson = batchIdJson.getJSONArray("files");

              // When several files exist, each pass overwrites ImagePath, so the last articlePath
              // wins; with no files the image stays the empty string.
              String ImagePath = "";
              if (filesJson.length() > 0) {
                for (int j = 0; j < filesJson.length(); j++) {
                  JSONObject articlePathJson = filesJson.getJSONObject(j);
                  String articlePath = articlePathJson.getString("articlePath");
                  ImagePath = Request.houseListImagurl + articlePath;
                }
              }
              movieList.setId(moveId);

              movieList.setImg(ImagePath);
              // For this list the collect/score slot is fixed to "0" and the type/date slot gets
              // the date text from moviesTime.
              movieList.setMovie_collectAndScore("0");
              movieList.setMovie_name(name);
              movieList.setMovie_summary(introduction);
              movieList.setMovie_typeAndDate(realDate);
              movieList.setScroce(moveScrop);
              movieList.setNum(movenum);
              movieLists.add(movieList);

            }

            handou.sendEmptyMessage(1);

          } else {
            // If "message" is absent, getString throws and the catch sends 2 again to the same
            // handler.
            handou.sendEmptyMessage(2);
            String msg = jsonObject.getString("message");
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

          }

        } catch (JSONException e) {
          e.printStackTrace();
          handou.sendEmptyMessage(2);
        }
      }

      @Override
      public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // Network or HTTP errors report 2 without touching movieLists.
        handou.sendEmptyMessage(2);
      }
    });
  }

  /**
   * Listener for a PullToRefreshLayout; it shares handlerDown, handlerUp, indexSize and tags with
   * the listeners in initRefrash but finishes its own layout with SUCCEED or FAIL.
   */
  class MyListener implements PullToRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

      handlerDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          switch (msg.what) {
            case 1:
              // 下拉刷新操作
              pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
              movieListAdapter.notifyDataSetInvalidated();
              break;

            case 2:
              // 下拉刷新操作
              pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
              movieListAdapter.notifyDataSetInvalidated();

              break;
          }
        }
      };

      // With tags other than 0, no request is made and success is reported at once; unlike the Ptr
      // refresh, indexSize is not reset here.
      if (tags == 0) {

        User user = YbonApplication.getUser_2();
        RequeseNewHouseList(handlerDown, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());

      } else {

        handlerDown.sendEmptyMessage(1);
      }

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
      handlerUp = new Handler() {
        @Override
        public void handleMessage(Message msg) {
          switch (msg.what) {
            case 1:
              pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
              movieListAdapter.notifyDataSetInvalidated();
              break;

            case 2:
              pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
              movieListAdapter.notifyDataSetInvalidated();
              break;
          }
        }
      };

      // Same growth as the Ptr load-more: page 1 is refetched with 10 more rows.
      indexSize += 10;
      User user = YbonApplication.getUser_2();
      RequeseNewHouseList(handlerUp, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx());

    }
  }

  @Override
  public void onRequestSuccess(int reqCode, Object o) {
    hideWaitDialog();
  }

  @Override
  public void onRequestFaild(String s, String s1) {
    hideWaitDialog();
  }

  @Override
  public void onNoConnect() {
    hideWaitDialog();
    // Besides closing the dialog, this shows the no_internet string.
    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();

  }

  /**
   * Created lazily by showWaitDialog and set back to null when hidden, so a show after a hide
   * builds a new dialog.
   */
  private ProgressDialog _waitDialog;

  public ProgressDialog showWaitDialog(String message) {
    if (_waitDialog == null) {
      _waitDialog = DialogHelp.getWaitDialog(getActivity(), message);
    }
    // If DialogHelp returns null, nothing is shown and null is returned.
    if (_waitDialog != null) {
      _waitDialog.setMessage(message);
      _waitDialog.show();
    }
    return _waitDialog;
  }

  public void hideWaitDialog() {

    // If dismiss throws, the exception is printed and _waitDialog keeps its old value, because the
    // null assignment is skipped.
    try {

      if (_waitDialog != null) {
        _waitDialog.dismiss();
        _waitDialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
