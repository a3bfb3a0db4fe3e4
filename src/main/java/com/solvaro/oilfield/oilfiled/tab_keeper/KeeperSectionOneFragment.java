/*
 * Builds one page of shortcut icons from the application's shared icon list and decides where a
 * tapped icon leads. initView copies a window of up to eight entries into parallel lists, all
 * indexed by grid position, and passes titles and pictures to SectionAdapter2, which reports taps
 * back through sectionClick. A tap is shaded grey for 300 ms and then routed. A fixed title is
 * checked first. Next come entries with an id or url, which open their configured activity after
 * login and level checks. The rest go by attrModule key, and four of those keys hand off to
 * Request.GetdictCode and finish in the han handler.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SectionAdapter2;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovie;
import com.solvaro.oilfield.oilfiled.tab_find.FindShoppingList_tourActivity;
import com.solvaro.oilfield.oilfiled.tab_find.payment_online.PayProSelAcitivity;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityGreenStay;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivityPH;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutRelepseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelListActivity;
import com.solvaro.oilfield.oilfiled.tab_me.FaceAuthActivity;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to eight shortcut icons taken from the application's icon list in a grid, from the
 * index given as the "first" argument (0 when none is given), one page of the home pager. A click
 * routes by the icon's title, then by its id or url, and otherwise by its attrModule key.
 */
public class KeeperSectionOneFragment extends YbonBaseFragment implements SectionAdapter2.ISectionClick {

    @InjectView(R.id.gridview_section)
    GridView gridview_section;

    SectionAdapter2 sectionAdapter;

    /**
     * Parallel lists: entry i of each describes grid cell i, which is icon list entry first + i,
     * so all of them must be filled in the same order and to the same length.
     */
    List<String> titles;
    List<Integer> img;
    List<String> imgs;
    List<String> urls;
    List<Class> classm;
    List<String> ids;
    ArrayList<SetIndexIcons> ar;
    /**
     * Holds the handler of the most recent click; each sectionClick replaces it.
     */
    private Handler handler;

    /** The page whose first icon is the icon list's entry at this index. */
    public static KeeperSectionOneFragment page(int first) {
        // Example: page(8) over a list of 10 icons shows entries 8 and 9, and page(0) shows
        // entries 0 through 7. The index travels in the arguments bundle, so a recreated fragment
        // gets it back.
        KeeperSectionOneFragment page = new KeeperSectionOneFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("first", first);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_section;
    }

    List<Boolean> islogin;
    /**
     * Module key per icon, used to route icons that have neither an id nor a url.
     */
    List<String> attrModule;

    @Override
    public void initView() {
        super.initView();
        titles = new ArrayList<String>();
        attrModule = new ArrayList<>();
        imgs = new ArrayList<String>();
        ids = new ArrayList<String>();
        img = new ArrayList<Integer>();
        classm = new ArrayList<Class>();
        islogin = new ArrayList<Boolean>();
        urls = new ArrayList<String>();
        titles.clear();
        imgs.clear();
        ids.clear();
        img.clear();
        classm.clear();
        islogin.clear();
        urls.clear();
        // When the shared list is empty, every per-icon list stays empty and the grid has no
        // cells.
        ar = YbonApplication.getsetIndexIcon().getAr();
        if (ar.size() > 0) {
            // this section shows at most eight icons, from its first
            int first = getArguments() == null ? 0 : getArguments().getInt("first");
            // Stops after eight icons or at the end of the list, whichever comes first; a first
            // index at or past the list size gives an empty page.
            for (int i = first; i < first + 8 && i < ar.size(); i++) {
                String name = ar.get(i).getName();
                String attrModule = ar.get(i).getAttrModule();
                String moduleUrl = ar.get(i).getModuleUrl();
                String picPath = ar.get(i).getPicPath();
                String moduleID = ar.get(i).getModuleID();
                Class intentClass = ar.get(i).getIntentClass();
                this.attrModule.add(attrModule);
                titles.add(name);
                img.add(ar.get(i).getIcon());
                imgs.add(picPath);
                classm.add(intentClass);
                urls.add(moduleUrl);
                ids.add(moduleID);
                islogin.add(ar.get(i).isLoding());
            }
        }

        // A transparent selector hides the grid's built-in press highlight, because sectionClick
        // paints its own.
        gridview_section.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter gets titles, picture paths and resource icons by position, and this fragment
        // as its ISectionClick callback.
        sectionAdapter = new SectionAdapter2(getActivity(), titles, imgs, img, this);
        gridview_section.setAdapter(sectionAdapter);
        sectionAdapter.notifyDataSetChanged();
    }


    @Override
    public void sectionClick(final View v) {
        // The tag set on the cell is its position, used as the index into every parallel list
        // below.
        final int position=(int)v.getTag(R.id.item_section_linearLayout);
        // Grey press feedback, turned back to white by the delayed message below.
        v.setBackgroundColor(0xffbfbfbf);
        // Each click gets its own handler, which whitens this click's view. The delayed message
        // goes to that handler.
        final Handler clickHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                v.setBackgroundColor(Color.WHITE);

            }
        };
        handler = clickHandler;
        // restore the item background shortly after the click highlight
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The handler was built on the thread running this click, so handleMessage runs
                // there after 300 ms even though a worker thread sends the message; the what value
                // 2 is not inspected.
                clickHandler.sendEmptyMessageDelayed(2, 300);
            }
        }).start();
        Log.e("attrModulesed",attrModule.get(position));
            User user = YbonApplication.getUser_2();
            String id= ids.get(position);
            String url= urls.get(position);
            String title= titles.get(position);
            String attr= attrModule.get(position);
            Log.d("LD","url:"+url+"--id:"+id);
            // This fixed title opens Repair440 before any other routing is tried.
            if("440报修".equals(title)){
                startActivity(new Intent(getActivity(),Repair440.class));
                return;
            }
        // Taken when url or id differs from the empty string, which includes null. Example: url ""
        // and id "" fall to the else branch and route by attr.
        if(!"".equals(url)||!"".equals(id)) {
            // shangcheng opens the shop with no login check; url is passed only when it is
            // non-empty.
            if ("shangcheng".equals(attr)){
                Intent intent = new Intent(getActivity(),MarkShopActivity.class);
                intent.putExtra("name",title);
                if(url!=null&&!url.equals("")){
                    intent.putExtra("url",url);
                }
                startActivity(intent);
            }else {
                System.out.println("classm.get(position)..." + classm.get(position));

                Intent s;
                // This id swaps the icon's own activity class for the payment selection screen;
                // every other id uses classm.
                if ("459066".equals(ids.get(position))) {
                    s = new Intent(getActivity(), PayProSelAcitivity.class);
                } else {
                    s = new Intent(getActivity(), classm.get(position));
                }
                s.putExtra("id", id);
                s.putExtra("name", title);
                LD.E("2222" + classm.get(position));
                // haveID is true only for a non-null, non-empty id, and only such icons require a
                // logged-in user.
                boolean haveID = false;
                if (!"".equals(id) && id != null) {
                    haveID = true;
                }
                if (haveID) {
                    // An empty or null user name triggers one attempt to restore the saved login
                    // from Tools.userMessTxT; the second check then tells whether that worked.
                    if ("".equals(user.getYbo_name()) || user.getYbo_name() == null) {
                        File file = new File(Tools.userMessTxT);
                        if (file.exists()) {
                            Tools.SaveLoginMessageeToApp(getActivity(),
                                    Tools.getTextFromFile(Tools.userMessTxT), null, 1);
                        }
                    }
                    // If there is still no name, the login screen opens with tag Finish and this
                    // click is abandoned.
                    if ("".equals(user.getYbo_name()) || user.getYbo_name() == null) {

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("tag", "Finish");
                        startActivity(intent);
                        return;
                    }
                }

                // Example: id 12, url "" and level LV1 go to FaceAuthActivity instead of the
                // target. With a non-empty url, or any other level, the target opens.
                if (haveID && "".equals(url)) {
                    Log.e("lv", user.getUserLevel());
                    if ("LV1".equals(user.getUserLevel())) {
                        System.out.println("url.." + url);
                        startActivity(new Intent(getActivity(), FaceAuthActivity.class));
                        return;
                    }
                }

                startActivity(s);
            }
        }else {
            // These four keys need a lookup first. han receives the reply and picks the activity.
            if ("restaurant".equals(attr) || "tour".equals(attr)|| "fleamarket".equals(attr)
                    || "movies".equals(attr)) {
                Request.GetdictCode(han, attr);
            } else {
                // The remaining keys map straight to activities; an unknown key is only logged and
                // opens nothing.
                Log.e("attr", attr);
                if ("shequinfo".equals(attr)) {
                    startActivity(new Intent(getActivity(), ConsultHouseActivity.class));
                }else if ("houseold".equals(attr)) {
                    startActivity(new Intent(getActivity(), SecondHandHouseActivity.class));
                }else if ("houserent".equals(attr)) {
                    startActivity(new Intent(getActivity(), RentOutListActivity.class));
                }else if ("housenew".equals(attr)) {
                    startActivity(new Intent(getActivity(), RentOutRelepseActivity.class));
                }else if("bianmingchaxun".equals(attr)){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),ConvenientActivity.class);
                    startActivity(intent);
                }else if ("hellobike".equals(attr)) {
                    Intent intent = new Intent();
                    intent.putExtra("name",title);
                    intent.setClass(getActivity(), HelloBikeActivity.class);
                    startActivity(intent);
                }else if("shangcheng".equals(attr)){
                    Intent intent = new Intent(getActivity(),MarkShopActivity.class);
                    intent.putExtra("name",title);
                    if(url!=null&&!url.equals("")){
                        Log.e("--------",url);
                        intent.putExtra("url",url);
                    }
                    startActivity(intent);
                }else if("dingfang".equals(attr)){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),ActivityGreenStay.class);
                    startActivity(intent);
                }else if("peihu".equals(attr)){
                    // peihu always passes the fixed id 103 together with the title.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),HouseKeepingListActivityPH.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id","103");
                    bundle.putString("name",title);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if("shequhuodong".equals(attr)){
                    startActivity(new Intent(getActivity(), CommunityActivitiesListActivity.class));
                }

            }
        }
    }

    /**
     * Receives lookup results for the four deferred keys. Message 1 carries attr, ecshopCatId and
     * isShop in its data bundle. As a field initializer, it binds to the looper of the thread that
     * constructs the fragment.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("msg", msg.what + "");
            switch (msg.what) {
                case 1:

                    String attrModulesed = msg.getData().getString("attr");
                    int ecshopCatId = msg.getData().getInt("ecshopCatId");
                    boolean isShop = msg.getData().getBoolean("isShop");
                    LD.D("请求完成attrModulesed:"+attrModulesed+"--"+isShop);
                    // The reply can arrive after the fragment has left its activity. Without a
                    // context no Intent can be built, so the result is dropped.
                    if (getActivity() == null) {
                        break;
                    }
                    // For each key, isShop true opens the shop list with ecshopCatId and a fixed
                    // title; otherwise the key's own list activity opens.
                    if ("movies".equals(attrModulesed)) {
                        if(isShop){
                            Intent s = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                            s.putExtra("id", ecshopCatId);
                            s.putExtra("title", "影视列表");
                            startActivity(s);
                        }else {
                            Intent s = new Intent(getActivity(), ActivityMovie.class);
                            startActivity(s);
                        }
                    } else if ("fleamarket".equals(attrModulesed)) {
                        if (isShop) {
                            Intent s = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                            s.putExtra("title", "跳蚤市场");
                            s.putExtra("id", ecshopCatId);
                            startActivity(s);
                        } else {
                            Intent s = new Intent(getActivity(), FleaMarketListActivity.class);
                            startActivity(s);
                        }

                    } else if ("restaurant".equals(attrModulesed)) {
                        if (isShop) {
                            Intent s = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                            s.putExtra("title", "餐饮美食");
                            s.putExtra("id", ecshopCatId);
                            startActivity(s);
                        } else {
                            Intent s = new Intent(getActivity(), FoodListActivity.class);
                            startActivity(s);
                        }
                    } else if ("tour".equals(attrModulesed)) {
                        if (isShop) {
                            Intent s = new Intent(getActivity(), FindShoppingList_tourActivity.class);
                            s.putExtra("id", ecshopCatId);
                            s.putExtra("title", "旅游天下");
                            startActivity(s);
                        } else {
                            Intent s = new Intent(getActivity(), TravelListActivity.class);
                            startActivity(s);
                        }
                    }
                    break;
            }
        }
    };
}
