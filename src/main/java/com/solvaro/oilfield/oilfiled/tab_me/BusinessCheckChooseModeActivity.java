/*
 * Lets the user pick a business type from a fixed list and returns the choice to the calling
 * screen. The three static arrays are parallel: a row's position indexes its label, the id sent
 * back and its icon, so they must keep the same length and order. Tapping row 1, for example,
 * returns datas[1] as title and 33 as id with result -1; the back image just finishes without a
 * result.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.BusinessModeListAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;

/**
 * 选择商家类型 + 选择界面
 */
public class BusinessCheckChooseModeActivity extends YbonBaseActivity {

    @InjectView(R.id.img_common_back)
    ImageView img_common_back;
    @InjectView(R.id.tv_common_title)
    TextView tv_common_title;
    @InjectView(R.id.listview_business_choose_mode)
    ListView listview_business_choose_mode;


    /**
     * Row labels; entry i pairs with ids[i] for the returned id and imgs[i] for the icon.
     */
    public static String[] datas = new String[]{"新房", "影视列表", "健康咨询", "旅游天下", "餐饮美食", "家政服务"};
    public static Integer[] ids = new Integer[]{4, 33, 35, 31, 32, 5};


    public static int[] imgs = new int[]{R.drawable.icon_business_house, R.drawable.icon_business_movie, R.drawable.icon_business_job,
            R.drawable.icon_business_travel, R.drawable.icon_business_housework,
            R.drawable.icon_business_housework};


    @Override
    public int getLayout() {
        return R.layout.activity_business_check_choose_mode;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title.setText("商家认证");

        // The adapter gets only labels and icons; the click handler looks up the id from the same
        // position.
        BusinessModeListAdapter ada = new BusinessModeListAdapter(this, datas, imgs);
        listview_business_choose_mode.setAdapter(ada);
        listview_business_choose_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                i.putExtra("title", datas[position]);
                i.putExtra("id", ids[position]);
                // -1 equals Activity.RESULT_OK; the caller reads the title and id extras from the
                // returned intent.
                setResult(-1, i);
                finish();
            }
        });
    }

    @OnClick({R.id.img_common_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }
}
