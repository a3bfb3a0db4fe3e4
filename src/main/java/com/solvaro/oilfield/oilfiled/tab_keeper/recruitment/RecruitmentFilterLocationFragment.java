/*
 * Shows twelve fixed location labels in a grid and keeps one of them selected. A tap stores the
 * cell position in curIndex and asks the adapter to redraw, and getView colors the text of the
 * cell at curIndex with the primary color and every other cell gray. The send button posts a
 * YbonEvent built from code 6 and an empty string on the default EventBus. The network result
 * callbacks only dismiss the lazily created wait dialog, and onNoConnect adds a toast.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;

import de.greenrobot.event.EventBus;

public class RecruitmentFilterLocationFragment extends Fragment
    implements INetResult, View.OnClickListener {

  /**
   * Static, so every instance shares these labels; getCount returns its length, so the grid has
   * one cell per entry.
   */
  public static String[] datas =
      { "高新区", "槐荫区", "市中区", "天桥区", "历下区", "历城区", "长清区", "平阴县", "章丘市", "济阳县", "商河县", "全部"};

  /**
   * Starts at 0, so the first label is highlighted until a cell is tapped.
   */
  int curIndex;

  @InjectView(R.id.gridview_recruitment_filter_location) GridView gridview_recruitment_filter_location;

  @InjectView(R.id.btn_recruitment_filter_location_reset) Button btn_recruitment_filter_location_reset;
  @InjectView(R.id.btn_recruitment_filter_location_send) Button btn_recruitment_filter_location_send;

  private ProgressDialog _waitDialog;


  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_recruitment_filter_location, container, false);
    // Injection must come before the grid is used, because it is what fills
    // gridview_recruitment_filter_location.
    ButterKnife.inject(this, view);

    adapter = new TypeAdapter();
    adapter = new TypeAdapter() ;
    gridview_recruitment_filter_location.setAdapter(adapter);
    gridview_recruitment_filter_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        itemClicked(i) ;
      }
    });
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onRequestSuccess(int requestCode, Object result) {
    hideWaitDialog();
  }

  @Override public void onRequestFaild(String errorCode, String message) {
    hideWaitDialog();
  }

  @Override public void onNoConnect() {
    hideWaitDialog();
    Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
  }

  @Override
  @OnClick({ R.id.btn_recruitment_filter_location_send, R.id.btn_recruitment_filter_location_reset })
  public void onClick(View v) {
    YbonEvent e = null;

    switch (v.getId()) {
      case R.id.btn_recruitment_filter_location_send:
        // The event carries only the code and an empty string, not the chosen position.
        e = new YbonEvent(6, "");
        EventBus.getDefault().post(e);
        break;
      case R.id.btn_recruitment_filter_location_reset:
        break;
    }
  }

  /**
   * The dialog is built once and kept until hideWaitDialog; later calls only swap the message and
   * show it again. The return value is null when DialogHelp gave no dialog.
   */
  public ProgressDialog showWaitDialog(String stringRes) {
    if (_waitDialog == null) {
      _waitDialog = DialogHelp.getWaitDialog(getActivity(), stringRes);
    }
    if (_waitDialog != null) {
      _waitDialog.setMessage(stringRes);
      _waitDialog.show();
    }
    return _waitDialog;
  }

  /**
   * Nulling the field after dismiss makes the next showWaitDialog build a fresh dialog; any
   * exception from dismiss is printed and swallowed.
   */
  public void hideWaitDialog() {
    try {
      if (_waitDialog != null) {
        _waitDialog.dismiss();
        _waitDialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  TypeAdapter adapter ;	
  /**
   * notifyDataSetChanged makes the grid call getView again, so both the previously selected cell
   * and the new one change color.
   */
  public void itemClicked(int i) {
    curIndex = i  ;
    adapter.notifyDataSetChanged();
  }
  
  private class TypeAdapter extends BaseAdapter{
    @Override public int getCount() {
      return datas.length;
    }

    @Override public Object getItem(int i) {
      return datas[i];
    }

    @Override public long getItemId(int i) {
      return i;
    }

    /**
     * Recycled cells reuse the holder stored as the view tag, so findViewById runs only when a
     * cell is first inflated.
     */
    @Override public View getView(int i, View view, ViewGroup viewGroup) {
      ViewHolder viewHolder ;
      if (view == null) {
        viewHolder = new ViewHolder() ;
        view  = LayoutInflater.from(getActivity()).
            inflate(R.layout.gridview_item_food_filter_type, null);
        viewHolder.type = (TextView) view.findViewById(R.id.tv_grid_item_type);
        view.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) view.getTag() ;
      }
      viewHolder.type.setText(datas[i]);
      // The holder's view field is not set in getView, so these null checks leave backgrounds
      // alone and only the text color shows the selection.
      if (curIndex == i) {
        viewHolder.type.setTextColor(getResources().getColor(R.color.colorPrimary));
        if (viewHolder.view != null) {
          viewHolder.view.setBackgroundResource(R.color.colorPrimary);
        }
      } else {
        viewHolder.type.setTextColor(getResources().getColor(android.R.color.darker_gray));
        if (viewHolder.view != null) {
          viewHolder.view.setBackgroundResource(android.R.color.darker_gray);
        }
      }
      return view;
    }
    class ViewHolder{
       TextView type ;
       View view ;
    }
  }
}
