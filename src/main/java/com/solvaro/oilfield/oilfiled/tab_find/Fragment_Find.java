/*
 * Drives the Find tab: a grid of section tiles above a list of items, showing one of four sections
 * chosen by an index. initView creates the tile lists, adapters and views once, then calls
 * showGridView with the host MainActivity's showPosition. showGridView refills six parallel tile
 * lists and swaps the list adapter and row click listener. It then requests the first page of
 * items, and the reply arrives through a Handler created for that section. A tap on a tile comes
 * back through sectionClick into showBM, which maps the tile's tag, and for some tags its
 * position, to an activity to open.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.ConsultListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.FindSectionAdapter;
import com.solvaro.oilfield.oilfiled.adapter.FoodListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.HouseKeepingListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.NewHouseListAdapter;
import com.solvaro.oilfield.oilfiled.adapter.SectionPagerAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.FoodList;
import com.solvaro.oilfield.oilfiled.beans.HouseKeepingList;
import com.solvaro.oilfield.oilfiled.beans.NewHouseList;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityGreenStay;
import com.solvaro.oilfield.oilfiled.tab_keeper.ConvenientActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity2;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.health.HealthActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivityPH;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutRelepseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelListActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.views.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Find extends YbonBaseFragment implements FindSectionAdapter.ISectionClick {
    /**
     * These four views are filled by the injector's inject and nulled by its reset; initView and
     * showGridView use them directly.
     */
    @InjectView(R.id.viewpager_find)
    ViewPager viewpager;
    @InjectView(R.id.indicator_find)
    CirclePageIndicator indicator;
    @InjectView(R.id.imageView_find)
    ImageView imageView;
    @InjectView(R.id.gridview_find)
    GridView gridview_find;
    /**
     * Pages of the top ViewPager; initView puts only sectionOneFragment in it, so the pager and
     * its indicator show a single page.
     */
    List<Fragment> fragments;
    FindSectionOneFragment2 sectionOneFragment;
    SectionPagerAdapter sectionPagerAdapter;
    /**
     * titles, jaz, taglist, typeTag, poslist and imgs are parallel lists: entry k of each
     * describes grid tile k, so showGridView adds to all six for every tile to keep their sizes
     * equal.
     */
    List<String> titles;
    List<String> jaz;
    List<String> taglist;
    List<Integer> typeTag;
    List<Integer> poslist;//grid位置
    List<Integer> imgs;
    /**
     * This list and the refresh frame are found in the host activity's view tree rather than this
     * fragment's, so the activity layout must contain their ids.
     */
    private ListView mListView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Built in initView over the six tile lists; showGridView invalidates it after refilling them.
     */
    FindSectionAdapter findSectionAdapter;
    //列表适配器
    FoodListAdapter foodListAdapter;
    NewHouseListAdapter newHouseListAdapter;
    HouseKeepingListAdapter houseKeepingListAdapter;
    ConsultListAdapter consultListAdapter;
    //列表数据
    List<FoodList> foodListList = new ArrayList<>();
    List<NewHouseList> newHouseListList = new ArrayList<>();
    /**
     * Holds the CommunityBean rows that section 3 shows through consultListAdapter and opens in
     * ConsultDetailsActivity.
     */
    ArrayList<CommunityBean> fleaMarketLists = new ArrayList<>();
    List<HouseKeepingList> houseKeepingListList = new ArrayList<>();
    /**
     * Page number and page size passed to every list request; nothing here changes them, so each
     * section requests page 1 with size 10.
     */
    int index = 1;
    int indexSize = 10;
    /**
     * Set to the shown section by each case of showGridView and only logged afterwards.
     */
    int keeperPosition = 0;//全局选项
    /**
     * Reset to 0 by each section of showGridView.
     */
    int alltag = 0;

    /**
     * Rebuilds the grid and list for section showPosition, 0 to 3. initView must have created the
     * lists, adapters and mListView first. Any other value leaves the six tile lists empty, keeps
     * the previous list adapter, click listener and handler, and still invalidates the grid.
     */
    public void showGridView(int showPosition) {
        titles.clear();
        imgs.clear();
        taglist.clear();
        poslist.clear();
        typeTag.clear();
        jaz.clear();
        // Cases 0 and 1 pass this user's filters (type, community, price range, layout) to the
        // requests. Cases 2 and 3 do not use it.
        User user = YbonApplication.getUser_2();
        // Example: showPosition 2 adds seven tiles tagged "104" through "103", sets 3 columns,
        // shows houseKeepingListAdapter and requests page 1 of size 10 for category "104".
        switch (showPosition) {
            case 0:
                imageView.setImageResource(R.drawable.find_sssh);
                keeperPosition = 0;
                alltag = 0;
                titles.add("美食");
                imgs.add(R.drawable.find_fragment_meishi);
                taglist.add("food");
                poslist.add(0);
                // Every tile gets typeTag 0 and an empty jaz entry; 0 is the only type
                // sectionClick acts on.
                typeTag.add(0);
                jaz.add("");
                titles.add("跳蚤市场");
                imgs.add(R.drawable.find_fragment_tiaozao);
                taglist.add("market");
                poslist.add(1);
                typeTag.add(0);
                jaz.add("");
                titles.add("旅游");
                imgs.add(R.drawable.find_fragment_lvyou);
                taglist.add("tour");
                poslist.add(2);
                typeTag.add(0);
                jaz.add("");
                titles.add("影讯");
                imgs.add(R.drawable.find_fragment_yingxun);
                taglist.add("move");
                poslist.add(3);
                typeTag.add(0);
                jaz.add("");
                // The column count equals the tile count here (4). The other sections use 5, 7
                // tiles in 3 columns (three rows), and 5.
                gridview_find.setNumColumns(4);
                // The adapter and the listener are swapped together so row positions index the
                // same list the adapter shows.
                mListView.setAdapter(foodListAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        Intent i = new Intent(getActivity(), FoodDetailsActivity.class);
                        i.putExtra("id", "" + foodListList.get(position).getId().getId());
                        startActivity(i);
                    }
                });
                // A new Handler replaces the field on each call. An earlier request keeps the
                // handler it was given, and that handler only writes its own section's list and
                // adapter. Built with no Looper argument, it binds to the calling thread's Looper.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // clear then addAll keeps the same list object the adapter was built with,
                        // instead of assigning a new list.
                        foodListList.clear();
                        foodListList.addAll((ArrayList<FoodList>) msg.obj);
                        foodListAdapter.notifyDataSetInvalidated();
                    }
                };
                // The reply must carry an ArrayList of FoodList in msg.obj, since handleMessage
                // casts it to that type.
                FoodListActivity.downData(handler, user.getTypeId(), user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), index, indexSize, getActivity());
                break;
            case 1:
                imageView.setImageResource(R.drawable.find_fczx);
                keeperPosition = 1;
                alltag = 0;
                titles.add("买新房");
                imgs.add(R.drawable.find_fragment_xinfang);
                taglist.add("newh");
                poslist.add(0);
                typeTag.add(0);
                jaz.add("");
                titles.add("二手房");
                imgs.add(R.drawable.find_fragment_ershoufang);
                taglist.add("towh");
                poslist.add(1);
                typeTag.add(0);
                jaz.add("");
                titles.add("租房");
                imgs.add(R.drawable.find_fragment_zufang);
                taglist.add("renh");
                poslist.add(2);
                typeTag.add(0);
                jaz.add("");
                titles.add("出租");
                imgs.add(R.drawable.find_fragment_chuzu);
                taglist.add("chuzu");
                poslist.add(3);
                typeTag.add(0);
                jaz.add("");
                titles.add("胜利订房");
                imgs.add(R.drawable.find_fragment_dingfang);
                taglist.add("lvse");
                poslist.add(4);
                typeTag.add(0);
                jaz.add("");
                gridview_find.setNumColumns(5);
                mListView.setAdapter(newHouseListAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        String id = newHouseListList.get(position).getHouseID();
                        Intent i = new Intent(getActivity(), NewRelepseDeatilsActivity.class);
                        i.putExtra("id", id);
                        i.putExtra("sc", newHouseListList.get(position).getScore());
                        i.putExtra("num", "" + newHouseListList.get(position).getCommentNum());
                        startActivity(i);
                    }
                });
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // A reply without data leaves the rows already shown untouched.
                        if (msg.obj == null) {
                            return;
                        }
                        newHouseListList.clear();
                        newHouseListList.addAll((List<NewHouseList>) msg.obj);
                        newHouseListAdapter.notifyDataSetInvalidated();
                    }
                };
                // Adds the user's layout filter getHx to the community and price bounds.
                NewHouseListActivity.RequeseHouseList(handler, user.getCommunity_Id(), user.getMinPrice(), user.getMaxPrice(), user.getHx(), index, indexSize, getActivity());
                break;
            case 2:
                imageView.setImageResource(R.drawable.find_jzfw);
                keeperPosition = 2;
                alltag = 0;
                titles.add("送水送餐");
                imgs.add(R.drawable.find_fragment_songcan);
                // Tags in this section are numeric strings; none matches a named tag in showBM, so
                // these tiles can only reach its position-based branches.
                taglist.add("104");
                poslist.add(0);
                typeTag.add(0);
                jaz.add("");
                titles.add("保姆月嫂");
                imgs.add(R.drawable.find_fragment_baomu);
                taglist.add("105");
                poslist.add(1);
                typeTag.add(0);
                jaz.add("");
                titles.add("保洁服务");
                imgs.add(R.drawable.find_fragment_baojie);
                taglist.add("102");
                poslist.add(2);
                typeTag.add(0);
                jaz.add("");
                titles.add("搬家服务");
                imgs.add(R.drawable.find_fragment_banjia);
                taglist.add("101");
                poslist.add(3);
                typeTag.add(0);
                jaz.add("");
                titles.add("故障维修");
                imgs.add(R.drawable.find_fragment_weixiu);
                taglist.add("100");
                poslist.add(4);
                typeTag.add(0);
                jaz.add("");
                titles.add("全城惠选");
                imgs.add(R.drawable.find_fragment_huixuan);
                taglist.add("103");
                poslist.add(5);
                typeTag.add(0);
                jaz.add("");
                // The tile that FindSectionAdapter and showBM route to HealthActivity by its tag.
                titles.add("健康医疗");
                imgs.add(R.drawable.find_fragment_yiliao);
                taglist.add("health");
                poslist.add(6);
                typeTag.add(0);
                jaz.add("");
                gridview_find.setNumColumns(3);
                mListView.setAdapter(houseKeepingListAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        Intent i = new Intent(getActivity(), HouseKeepingDetailsActivity.class);
                        String id = "" + houseKeepingListList.get(position).getId().getId();
                        i.putExtra("id", id);
                        startActivity(i);
                    }
                });
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.obj == null) {
                            return;
                        }
                        houseKeepingListList.clear();
                        houseKeepingListList.addAll((List<HouseKeepingList>) msg.obj);
                        houseKeepingListAdapter.notifyDataSetInvalidated();
                    }
                };
                // Loads only category "104" into the list, the same tag as the first tile.
                HouseKeepingListActivityPH.downData(handler, "104", index, indexSize, getActivity());
                break;
            case 3:
                imageView.setImageResource(R.drawable.find_sq);
                keeperPosition = 3;
                alltag = 0;
                titles.add("生活头条");
                imgs.add(R.drawable.find_fragment_toutiao);
                taglist.add("newsurvey");
                poslist.add(0);
                typeTag.add(0);
                jaz.add("");
                // This title comes from string resources; the other titles are literals.
                titles.add(getResources().getString(R.string.find_zx));
                imgs.add(R.drawable.find_fragment_shuxiang);
                taglist.add("message");
                poslist.add(1);
                typeTag.add(0);
                jaz.add("");
                titles.add("居民活动");
                imgs.add(R.drawable.find_fragment_huodong);
                taglist.add("activity");
                poslist.add(2);
                typeTag.add(0);
                jaz.add("");
                titles.add("通知公告");
                imgs.add(R.drawable.find_fragment_gonggao);
                taglist.add("notice");
                poslist.add(3);
                typeTag.add(0);
                jaz.add("");
                titles.add("区域简介");
                imgs.add(R.drawable.find_fragment_jianjie);
                taglist.add("survey");
                poslist.add(4);
                typeTag.add(0);
                jaz.add("");
                gridview_find.setNumColumns(5);
                mListView.setAdapter(consultListAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        Intent i = new Intent(getActivity(), ConsultDetailsActivity.class);
                        // Each extra for the detail screen is read from the tapped CommunityBean.
                        i.putExtra("url", fleaMarketLists.get(position).getPicUrl());
                        i.putExtra("title", fleaMarketLists.get(position).getTitle());
                        i.putExtra("text", fleaMarketLists.get(position).getContent());
                        i.putExtra("time", fleaMarketLists.get(position).getCreateTime());
                        i.putExtra("id", fleaMarketLists.get(position).getServiceID());
                        i.putExtra("comUserId", fleaMarketLists.get(position).getCid());
                        i.putExtra("f_id", fleaMarketLists.get(position).getFile_id());
                        startActivity(i);
                    }
                });
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.obj == null) {
                            return;
                        }
                        fleaMarketLists.clear();
                        ArrayList<CommunityBean> mm = (ArrayList<CommunityBean>) msg.obj;
                        fleaMarketLists.addAll(mm);
                        consultListAdapter.notifyDataSetInvalidated();
                    }
                };
                ConsultHouseActivity2.RequeseConsultList(handler, "", index, indexSize, getActivity());
                break;
        }
        // Logged after the switch, so an unknown showPosition logs the previous section's value.
        LD.E("          position:" + keeperPosition);
        // Invalidating after the switch makes the grid redraw from the refilled tile lists.
        findSectionAdapter.notifyDataSetInvalidated();
    }

    /**
     * Sets up the single-page pager and its indicator. Creates the tile lists before the grid
     * adapter that receives them, and starts the request with the four keys in find. Then it wires
     * the activity-level list and its four adapters and shows the section the host selected.
     */
    @Override
    public void initView() {
        super.initView();
        fragments = new ArrayList<>();
        sectionOneFragment = new FindSectionOneFragment2();
        fragments.add(sectionOneFragment);
        // The child fragment manager ties the page fragment to this fragment's lifecycle.
        sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(sectionPagerAdapter);
        indicator.setViewPager(viewpager);
        titles = new ArrayList<String>();
        jaz = new ArrayList<String>();
        imgs = new ArrayList<Integer>();
        taglist = new ArrayList<String>();
        poslist = new ArrayList<Integer>();
        typeTag = new ArrayList<Integer>();
        // find is set by a field initializer, so it already holds its four keys here even though
        // it is declared at the end of the class.
        Request.findShoping(find);
        // The adapter receives these list fields; showGridView later clears and refills the same
        // objects.
        findSectionAdapter = new FindSectionAdapter(getActivity(), titles, taglist, imgs, poslist, jaz, typeTag, this);
        gridview_find.setAdapter(findSectionAdapter);
        //列表初始化
        ptrClassicFrameLayout = (PtrClassicFrameLayout) getActivity().findViewById(R.id.test_list_view_frame);
        ptrClassicFrameLayout.setEnabled(false); //禁止下拉刷新
        mListView = (ListView) getActivity().findViewById(R.id.test_list_view);
        foodListAdapter = new FoodListAdapter(getActivity(), foodListList);
        newHouseListAdapter = new NewHouseListAdapter(getActivity(), newHouseListList);
        houseKeepingListAdapter = new HouseKeepingListAdapter(getActivity(), houseKeepingListList);
        consultListAdapter = new ConsultListAdapter(getActivity(), fleaMarketLists);
        // The cast needs the host to be MainActivity; its showPosition picks the starting section.
        showGridView(((MainActivity) getActivity()).showPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets the host's chosen section to 0, so a later initView opens section 0 unless the
     * activity sets showPosition again first.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).showPosition = 0;
        sectionOneFragment = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Callback from FindSectionAdapter; only type 0 is acted on, and every tile showGridView adds
     * has typeTag 0.
     */
    @Override
    public void sectionClick(String name, String text, int position, int type) {
        if (type == 0) {
            showBM(name, text, position);
        }
    }

    /**
     * Opens the screen for a tapped tile. Named tags are tested first, then the branches that test
     * position, so order matters. For example, a tile named "health" passed with position -1 opens
     * HouseKeepingListActivityPH before the health branch is reached. A tag and position that
     * match no branch open nothing.
     */
    private void showBM(String name, String text, int position) {
        LD.V("点击:" + name + "--" + text + "--" + position);
        if ("food".equals(name)) {
            // For food, market, move and tour, a positive value in YbonApplication opens
            // FindShoppingList_tourActivity with a title and that value as "id". Otherwise the
            // section's own list screen opens.
            if (YbonApplication.restaurant > 0) {
                Intent i = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                i.putExtra("title", "餐饮美食");
                i.putExtra("id", YbonApplication.restaurant);
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), FoodListActivity.class);
                startActivity(i);
            }

        } else if ("newh".equals(name)) {
            Intent i = new Intent(getActivity(), NewHouseListActivity.class);
            startActivity(i);
        } else if ("lvse".equals(name)) {
            Intent i = new Intent(getActivity(), ActivityGreenStay.class);
            startActivity(i);
        } else if ("towh".equals(name)) {
            Intent i = new Intent(getActivity(), SecondHandHouseActivity.class);
            startActivity(i);
        } else if ("renh".equals(name)) {
            Intent i = new Intent(getActivity(), RentOutListActivity.class);
            startActivity(i);
        } else if ("chuzu".equals(name)) {
            Intent i = new Intent(getActivity(), RentOutRelepseActivity.class);
            startActivity(i);
        } else if ("market".equals(name)) {
            if (YbonApplication.fleamarket > 0) {
                Intent i = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                i.putExtra("title", "跳蚤市场");
                i.putExtra("id", YbonApplication.fleamarket);
                startActivity(i);
            } else {
                Intent i = new Intent(getActivity(), FleaMarketListActivity.class);
                startActivity(i);
            }
        } else if ("activity".equals(name)) {
            Intent i = new Intent(getActivity(), CommunityActivitiesListActivity.class);
            startActivity(i);
        } else if ("newsurvey".equals(name)) {
            Intent i = new Intent(getActivity(), ConsultHouseActivity2.class);
            startActivity(i);
        } else if ("message".equals(name)) {
            Intent i = new Intent(getActivity(), ConsultHouseActivity.class);
            startActivity(i);
        } else if ("notice".equals(name)) {
            Intent i = new Intent(getActivity(), CommunityNotice.class);
            startActivity(i);
        } else if ("survey".equals(name)) {
            Intent i = new Intent(getActivity(), CommunitySurvey.class);
            startActivity(i);
        } else if ("move".equals(name)) {
            if (YbonApplication.movies > 0) {
                Intent i = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                i.putExtra("title", "影视列表");
                i.putExtra("id", YbonApplication.movies);
                startActivity(i);
            } else {
                Intent i = new Intent();
                i.setClass(getActivity(), ActivityMovie.class);
                startActivity(i);
            }
        } else if ("tour".equals(name)) {
            if (YbonApplication.tour > 0) {
                Intent i = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                i.putExtra("title", "旅游天下");
                i.putExtra("id", YbonApplication.tour);
                startActivity(i);
            } else {
                Intent i = new Intent();
                i.setClass(getActivity(), TravelListActivity.class);
                startActivity(i);
            }
        } else if (name != null && position == -1) {
            Intent i = new Intent();
            i.setClass(getActivity(), HouseKeepingListActivityPH.class);
            Bundle b = new Bundle();
            b.putString("id", name);
            b.putString("name", text);
            i.putExtras(b);
            startActivity(i);
        } else if (name != null && position == 105) {
            Intent i = new Intent();
            i.setClass(getActivity(), HouseKeepingListActivity.class);
            Bundle b = new Bundle();
            b.putString("id", name);
            b.putString("name", text);
            i.putExtras(b);
            startActivity(i);
        } else if (position == 1 && "health".equals(name)) {
            Intent i = new Intent();
            i.setClass(getActivity(), HealthActivity.class);
            startActivity(i);
        } else if (name != null && position == 102 && "serve_select".equals(name)) {
            Intent i = new Intent();
            i.setClass(getActivity(), ConvenientActivity.class);
            startActivity(i);
        } else if (name != null && position == 101) {

            // BM_FourActivity needs a signed-in user. When the user has no name and the saved
            // login file exists, the login is first reloaded from that file.
            User user = YbonApplication.getUser_2();

            Intent i = new Intent(getActivity(), BM_FourActivity.class);
            i.putExtra("id", name);
            i.putExtra("name", text);
            i.putExtra("url", "");
            if (("".equals(user.getYbo_name()) || user.getYbo_name() == null)
                    && new File(Tools.userMessTxT).exists()) {
                Tools.SaveLoginMessageeToApp(getActivity(), Tools.getTextFromFile(Tools.userMessTxT), null, 1);
            }
            // If there is still no name, LoginActivity opens with tag "Finish" instead of the
            // service screen.
            if ("".equals(user.getYbo_name()) || user.getYbo_name() == null) {
                Intent intent = new Intent(getActivity() , LoginActivity.class);
                intent.putExtra("tag", "Finish");
                startActivity(intent);
            } else {
                // Worked cases: ID "" at level LV1 opens FaceAuthActivity. ID "" at any other
                // level, ID "null" or a null ID opens BM_FourActivity, as does any other ID.
                if (("".equals(user.getIdCard()) || "null".equals(user.getIdCard()) || user.getIdCard() == null)) {
                    if ("".equals(user.getIdCard()) && "LV1".equals(user.getUserLevel())) {
                        startActivity(new Intent(getActivity(), FaceAuthActivity.class));
                    } else
                        startActivity(i);
                } else {
                    startActivity(i);
                }
            }
        }
    }

    /**
     * Layout resource this fragment supplies to its base class.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_find;
    }

    /**
     * The four keys that initView passes to Request.findShoping; they have the same names as the
     * YbonApplication values that showBM checks.
     */
    String[] find = {"restaurant", "fleamarket", "movies", "tour"};
    /**
     * Replaced in each case of showGridView; see the handlers created there.
     */
    Handler handler;
}
