package com.solvaro.oilfield.oilfiled.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.DragAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.utils.Request;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 首页栏目排序: the home icons in a grid. The first screen (the first 8 icons) is fixed and shown
 * as blank cells; the icons after it are reordered by tapping one and then the place to swap it
 * with. Saving keeps the new order for the home tab and, for a logged-in user, sends it to the
 * server (Request.IndexSave).
 */
public class SetGridActivity extends YbonBaseActivity {

    /** Icons on the first screen, which cannot be moved. */
    private static final int FIXED_COUNT = 8;

    TextView tv_common_title;
    TextView set_grid_save;
    GridView set_grid;
    DragAdapter dragAdapter;
    ArrayList<SetIndexIcons> icons;
    /** Position of the icon picked to move, or -1. */
    int selected = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_set_grid;
    }

    @Override
    public void initView() {
        super.initView();
        tv_common_title = (TextView) findViewById(R.id.tv_common_title);
        tv_common_title.setText("首页栏目排序");
        findViewById(R.id.img_common_back).setOnClickListener(this);
        set_grid_save = (TextView) findViewById(R.id.set_grid_save);
        set_grid_save.setText("保存");
        set_grid_save.setOnClickListener(this);

        // The order is edited on a copy and only replaces the app's list on save.
        icons = new ArrayList<SetIndexIcons>(YbonApplication.getsetIndexIcon().getAr());
        set_grid = (GridView) findViewById(R.id.set_grid);
        set_grid.setNumColumns(4);
        dragAdapter = new DragAdapter(this, icons);
        set_grid.setAdapter(dragAdapter);
        set_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < FIXED_COUNT) {
                    return;
                }
                if (selected < 0) {
                    selected = position;
                    view.setAlpha(0.5f);
                    Toast.makeText(SetGridActivity.this, "请点击要交换的位置", Toast.LENGTH_SHORT).show();
                } else if (selected == position) {
                    selected = -1;
                    view.setAlpha(1f);
                } else {
                    Collections.swap(icons, selected, position);
                    selected = -1;
                    dragAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.set_grid_save:
                YbonApplication.getsetIndexIcon().setAr(icons);
                if (!"".equals(YbonApplication.getUser_2().getYbo_name())) {
                    Request.IndexSave();
                }
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
