/*
 * Drives the keeper home tab: a banner carousel, a two-page icon pager, a scrolling community
 * notice strip, a "today life" headline list and a community picker popup. initView checks the
 * network, then starts a silent login, an icon-layout request, a banner fetch and a notice fetch.
 * Their callbacks post codes to two Handlers, which touch the views on the fragment's thread.
 * requestHandler handles the login and icon results; handler handles the banner (11), notices (12)
 * and headlines (99). Banner and notice data sit in parallel lists (mImageUrl, mImageName,
 * bannerItems) and in tongzi. The chosen community is kept on the shared application user object
 * and shown in tv_keeper_community.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sunfusheng.marqueeview.MarqueeView;
import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.adapter.SectionPagerAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;
import com.solvaro.oilfield.oilfiled.beans.BindTel1;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.CustomModel;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.circle_kuoshan.MDialog;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovieInfo;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNotice;
import com.solvaro.oilfield.oilfiled.tab_find.CommunityNoticeDetials;
import com.solvaro.oilfield.oilfiled.tab_keeper.communityActivities.CommunityActivitiesDetialsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewRelepseDeatilsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RenoutDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseDetailsActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.AdapterTodayLife;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.BeanTodayList;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.HeadLines_View;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.ToDayLifeDetileActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.todaylife.TodayLifeActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelDetialsActivity;
import com.solvaro.oilfield.oilfiled.utils.GroupAdapter;
import com.solvaro.oilfield.oilfiled.utils.LD;
import com.solvaro.oilfield.oilfiled.utils.Request;
import com.solvaro.oilfield.oilfiled.utils.Tools;
import com.solvaro.oilfield.oilfiled.utils.Utils;
import com.solvaro.oilfield.oilfiled.views.CirclePageIndicator2;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;
import com.solvaro.oilfield.oilfiled.views.MainTab;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound through the ButterKnife annotations below. onDestroyView resets them to null, so
 * callbacks that arrive after that must guard their view access.
 */
public class Fragment_Keeper extends YbonBaseFragment {
    @InjectView(R.id.marqueeView)
    MarqueeView tvFragmentKeeperNotice;
    @InjectView(R.id.sheq_ll)
    LinearLayout sheq_ll;
    @InjectView(R.id.tv_keeper_community)
    TextView tv_keeper_community;
    @InjectView(R.id.ad_view)
    ImageCycleView mAdView;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.indicator)
    CirclePageIndicator2 indicator;
    @InjectView(R.id.lin_todaylife)
    LinearLayout lin_todaylife;
    @InjectView(R.id.lv_todaylife)
    ListView lv_todaylife;
    @InjectView(R.id.sv_view)
    ScrollView sv_view;
    SectionPagerAdapter sectionPagerAdapter;
    List<Fragment> fragments;
    KeeperSectionOneFragment sectionOneFragment;
    TextView button_ok;
    /**
     * Index of the last community tapped in the picker grid. 0 means the default "region center"
     * entry with an empty community id.
     */
    int pos = 0;
    /**
     * Records the mode last passed to downTongzi (1, 2 or 22). Nothing in this class reads it
     * back.
     */
    int noticeMode = 0;
    View showPupWindow = null;
    GridView groupListView = null;
    ListView childListView = null;
    GroupAdapter groupAdapter = null;
    PopupWindow mPopupWindow = null;
    /**
     * Tracks whether the community popup is open, so the same click can toggle it. The popup's
     * dismiss listener resets it, so closing by any route lets the next tap open it again.
     */
    boolean isShowHit = false;
    /**
     * These are static, so every instance shares the latest screen size read in initView.
     * initPopuWindow uses them to size the popup.
     */
    public static int screen_width;
    public static int screen_height;
    TranslateAnimation animation;// 切换动画  
    private boolean[] tabStateArr;// 分组下的子界面是否显示过

    /**
     * Holds the community list taken from the application when the picker is opened. The picker
     * adapter and MyItemClick index into it by grid position.
     */
    ArrayList<CommunityBean> GroupNameArray;
    /**
     * Kept parallel to mImageName and bannerItems: loadBanner appends to all three in the same
     * order. A carousel position therefore finds its banner entry at the same index.
     */
    private ArrayList<String> mImageUrl = null; // 图片的的数组  
    private ArrayList<String> mImageName = null; // 图片的名字的数组  
    MDialog md;  //动画
    /**
     * Holds the notice titles for the marquee. downTongzi refills it and message 12 reformats it
     * in place.
     */
    List<String> tongzi;
    ArrayList<BindTel1> bannerItems;//轮播图
    String username;
    /**
     * These are doubles, so the width-to-height ratio in getHeightWeight divides without integer
     * truncation.
     */
    private double screenWidth;
    private double screenHeight;
    /**
     * Handles results of the silent login and the icon-layout request. It is a plain Handler built
     * on the fragment's thread, so these branches run there and may touch views.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

            } else if (msg.what == 1) {
                // The login succeeded, so notices are fetched again in mode 1 (the user's fixed
                // community and plot), now with the logged-in user's ids.
                System.out.println("登录成功后");
                downTongzi(1);
            } else if (msg.what == 2) {
                username = "";
            } else if (msg.what == 102) {
                //结束动画
                md.cancel();
                if (sectionPagerAdapter != null) {
                    sectionPagerAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 101) {
                // The icon layout has arrived. Two pages are built: the default
                // KeeperSectionOneFragment and page(8). This adds to the list initView creates, so
                // that list must exist before this message is processed.
                sectionOneFragment = new KeeperSectionOneFragment();
                fragments.add(sectionOneFragment);
                fragments.add(KeeperSectionOneFragment.page(8));
                sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager(), fragments);
                // The viewpager may already be null if the view was destroyed while the request
                // was in flight. In that case the adapter is built but not attached.
                if (viewpager != null) {
                    viewpager.setAdapter(sectionPagerAdapter);
                    indicator.setViewPager(viewpager);
                }
                sectionPagerAdapter.notifyDataSetChanged();
                ArrayList<SetIndexIcons> ar = YbonApplication.getsetIndexIcon().getAr();
                String username = YbonApplication.getUser_2().getYbo_name();

                // The icon list is cached per user in a file named from the user directory, the
                // user name, "_" and Tools.def. An existing file is deleted and recreated, so
                // ArrayToJSON always writes into an empty file. An IOException is only printed and
                // leaves the cache as it is.
                File f = new File(Tools.userMessDir + username + "_" + Tools.def);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                        Tools.ArrayToJSON(ar, f.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //去掉之前的数据， 并且保存现在获取的新数据
                        f.delete();
                        f.createNewFile();
                        Tools.ArrayToJSON(ar, f.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private static Gson gson;

    /**
     * Opens the detail screen for a tapped banner, based on the banner's type string. The position
     * indexes bannerItems, which lines up with the image list passed to the carousel.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            String code = bannerItems.get(position).getCode();
            Intent intent = new Intent();
            if ("FleaMarket".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), FleaMarketDeatilsActivity.class);
                intent.putExtra("id", code);
                // The "-1" extras are fixed placeholders that these detail screens receive
                // whenever they are opened from a banner.
                intent.putExtra("fleak_dcti", "-1");
                intent.putExtra("scrop", "-1");
                intent.putExtra("num", "-1");
            } else if ("HouseNew".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), NewRelepseDeatilsActivity.class);
                intent.putExtra("id", code);
                intent.putExtra("sc", "-1");
                intent.putExtra("num", "-1");
            } else if ("HouseOld".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), SecondHandHouseDetailsActivity.class);
                intent.putExtra("id", code);
            } else if ("HouseRent".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), RenoutDetailsActivity.class);
                intent.putExtra("id", code);
            } else if ("Housewifery".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), HouseKeepingDetailsActivity.class);
                intent.putExtra("id", code);
            } else if ("Movies".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), ActivityMovieInfo.class);
                intent.putExtra("id", code);
                intent.putExtra("sc", "-1");
                intent.putExtra("num", "-1");
                intent.putExtra("type", "-1");
            } else if ("Restaurant".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), FoodDetailsActivity.class);
                intent.putExtra("id", code);
            } else if ("Tour".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), TravelDetialsActivity.class);
                intent.putExtra("id", code);
                intent.putExtra("sc", "-1");
                intent.putExtra("num", "-1");
                intent.putExtra("type", "-1");
            } else if ("Headline".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), ConsultDetailsActivity.class);
                intent.putExtra("id", code);
            } else if ("Notice".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), CommunityNoticeDetials.class);
                intent.putExtra("id", code);
            } else if ("CommunityActi".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), CommunityActivitiesDetialsActivity.class);
                intent.putExtra("id", code);
            } else if ("CommunityInfo".equals(bannerItems.get(position).getType())) {
                intent.setClass(getActivity(), ConsultDetailsActivity.class);
                intent.putExtra("id", code);
            }
            // An unrecognised type leaves the intent without a component, so the tap does nothing
            // instead of starting an empty intent.
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Every banner image is loaded with the options from InitOption, including rounded
            // corners.
            ImageLoader.getInstance().displayImage(imageURL, imageView, InitOption());

        }
    };
    /**
     * Applies results posted by the network callbacks: 99 for today-life headlines, 12 for notices
     * and 11 for banners. Other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 99:
                    // Any failure while binding the headline list is swallowed, and the section
                    // keeps whatever state it had.
                    try {
                        lin_todaylife.setVisibility(View.VISIBLE);
                        mAdapterTodayLife = new AdapterTodayLife(getActivity(), BeanTodayList.al_todaylist);
                        lv_todaylife.setAdapter(mAdapterTodayLife);
                        // The list sits inside the ScrollView sv_view, so its height is set to the
                        // full content height rather than letting it scroll on its own.
                        fixListViewHeight(lv_todaylife);
                        lv_todaylife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                Intent intent = new Intent(getActivity(), ToDayLifeDetileActivity.class);
                                intent.putExtra("id", BeanTodayList.al_todaylist.get(position).getId());
                                startActivity(intent);
                            }
                        });
                    } catch (Exception e) {

                    }

                    break;
                case 12:
                    // 社区公告
                    if ("null".equals(tongzi) || tongzi == null || tvFragmentKeeperNotice == null) {
                        if (tvFragmentKeeperNotice != null) {
                            tvFragmentKeeperNotice.startWithText("该社区暂未发布公告");
                        }
                        break;
                    }
                    if (tongzi.size() <= 0) {
                        if (tvFragmentKeeperNotice != null) {
                            tvFragmentKeeperNotice.startWithText("该社区暂未发布公告");
                        }
                        break;
                    }
                    List<CustomModel> customModels = new ArrayList<>();
                    // Titles longer than 12 characters are cut to their first 12 followed by
                    // "...". This edits tongzi in place.
                    for (int j = 0; j < tongzi.size(); j++) {
                        if (tongzi.get(j).length() > 12) {
                            String s = tongzi.get(j).substring(0, 12) + "...";
                            tongzi.set(j, s);
                        }
                    }
                    // Titles are paired two per marquee item. For example, with 5 titles the loop
                    // runs twice and builds (0,1) and (2,3); since 2×2 ≠ 5, the last title 4 is
                    // then added alone. With 1 title the loop does not run, and the check below
                    // adds it alone.
                    for (int i = 0; i < tongzi.size() / 2; i++) {
                        if (tongzi.size() < 2) {
                            customModels.add(new CustomModel(tongzi.get(i * 2), ""));
                        } else {
                            customModels.add(new CustomModel(tongzi.get(i * 2), tongzi.get(i * 2 + 1)));
                        }
                    }
                    if (customModels.size() * 2 != tongzi.size()) {
                        customModels.add(new CustomModel(tongzi.get(tongzi.size() - 1), ""));
                    }
                    tvFragmentKeeperNotice.startWithList(customModels);
                    // Tapping any notice item opens the full notice list, not the single notice.
                    tvFragmentKeeperNotice.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            Intent intent = new Intent(getActivity(), CommunityNotice.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 11:
                    // The banner lists and the carousel are checked because the view may have been
                    // reset before the fetch returned.
                    if (mImageUrl != null && mImageName != null && mAdView != null && mAdCycleViewListener != null) {
                        mAdView.setImageResources(mImageUrl, mImageName, mAdCycleViewListener);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    AdapterTodayLife mAdapterTodayLife;

    /**
     * Records the screen size and defers sizing the banner until just before its first draw, when
     * its measured width is known. It reads mAdView right away, so it must run after views are
     * bound.
     */
    public void getHeightWeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        mAdView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first run, so the resize happens once. If the
                // bound field was cleared meanwhile, the view is looked up again from the activity
                // first.
                if (null == mAdView) {
                    mAdView = (ImageCycleView) getActivity().findViewById(R.id.ad_view);
                    mAdView.getViewTreeObserver().removeOnPreDrawListener(this);

                } else {
                    mAdView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // 轮播图高度按宽度的比例设置
                ViewGroup.LayoutParams params = mAdView.getLayoutParams();
                // Both branches give the same result: the banner's height is 45% of its measured
                // width. For example, a 1080 px-wide banner gets (int)(1080 × 0.45) = 486 px.
                if (screenWidth / screenHeight > 0) {
                    double mwidth = mAdView.getWidth();
                    params.height = (int) (mwidth * 0.45);
                } else {
                    double mwidth = mAdView.getWidth();
                    params.height = (int) (mwidth * 0.45);
                }
                mAdView.setLayoutParams(params);
                // Returning true lets this draw pass go ahead with the new layout params.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //手机适配
        getHeightWeight();

        //推送
        System.out.println("appl......." + YbonApplication.yboConetext);
        Utils.logStringCache = Utils.getLogText(YbonApplication.yboConetext);
        if (Tools.isNetwork(getActivity())) {
            System.out.println("keeper....推送.." + Utils.getMetaValue(getActivity(), "api_key"));
            // Push registration uses the api_key meta value read from the activity's manifest
            // data.
            PushManager.startWork(YbonApplication.yboConetext, 0, Utils.getMetaValue(getActivity(), "api_key"));
            try {
                //加载动画
                md = new MDialog(getActivity(), R.style.loading_dialog);

                // The saved credentials file holds JSON with username and pass. The password is
                // transformed by Tools.JQRStoStr before the login call, and the reply goes to
                // requestHandler.
                String ss = Tools.getTextFromFile(Tools.userMessTxT);
                JSONObject root = new JSONObject(ss);

                username = root.getString("username");
                String pass = root.getString("pass");
                String qiType = Tools.JQRStoStr(YbonApplication.yboConetext, pass);

                System.out.println("静默登录开始");

                Request.getSSUserInfo(username, qiType, requestHandler, 1, getActivity());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // isIndexReq == 0 means the icon layout has not been fetched yet. The dialog is then
            // shown and the pages are built later by message 101. Otherwise the pages and the
            // per-user cache file are built right here from the data the application already
            // holds.
            if (YbonApplication.isIndexReq == 0) {
                //如果没有请求过首页图标
                md.show();
                Request.getIndexLayout(requestHandler);
            } else {
                //如果请求过
                //如果已经获取图标，那么直接查询
                KeeperSectionOneFragment sectionOneFragment = new KeeperSectionOneFragment();
                // A new list, so repeat calls do not stack copies of the icon page (on a new
                // fragment the field is still null here).
                fragments = new ArrayList<>();
                fragments.add(sectionOneFragment);
                fragments.add(KeeperSectionOneFragment.page(8));
                sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager(), fragments);
                viewpager.setAdapter(sectionPagerAdapter);
                indicator.setViewPager(viewpager);
                sectionPagerAdapter.notifyDataSetChanged();
                ArrayList<SetIndexIcons> ar = YbonApplication.getsetIndexIcon().getAr();
                String username = YbonApplication.getUser_2().getYbo_name();

                File f = new File(Tools.userMessDir + username + "_" + Tools.def);
                if (!f.exists()) {
                    try {
                        f.createNewFile();
                        Tools.ArrayToJSON(ar, f.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        //去掉之前的数据， 并且保存现在获取的新数据
                        f.delete();
                        f.createNewFile();
                        Tools.ArrayToJSON(ar, f.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            // Rebinds the banner view from the activity if the injected field is null.
            if (null == mAdView) {
                mAdView = (ImageCycleView) getActivity().findViewById(R.id.ad_view);
            }
            tongzi = new ArrayList<>();
            // 获取手机屏幕的宽度
            DisplayMetrics dm = new DisplayMetrics();

            // The banner and notice lists are recreated before their fetches start, because
            // loadBanner only appends. Calling initView again therefore does not duplicate
            // banners.
            bannerItems = new ArrayList<BindTel1>();

            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            screen_width = dm.widthPixels;
            screen_height = dm.heightPixels;
            // 初始化数据
            int[] location = new int[2];

            tv_keeper_community.setOnClickListener(communityClickListener);

            tv_keeper_community.getLocationOnScreen(location);// 获取该view在屏中中的位置
            // The popup slides down from 700 px above to the label's screen Y position, as read at
            // this moment, over 500 ms.
            animation = new TranslateAnimation(0, 0, -700, location[1]);
            animation.setDuration(500);

            // 获取左侧Fragment传的值
            if (!"".equals(YbonApplication.getUser_2().getLeftCommunityName()) && !"null".equals(YbonApplication.getUser_2().getLeftCommunityName()) && YbonApplication.getUser_2().getLeftCommunityName() != null) {
                tv_keeper_community.setText(YbonApplication.getUser_2().getLeftCommunityName());
            }
            mImageUrl = new ArrayList<String>();
            mImageName = new ArrayList<String>();
            loadBanner();
            // 社区公告
            downTongzi(1);
            // 首页图标
            fragments = new ArrayList<>();

        } else {
            Toast.makeText(getActivity(), "当前网络没有连接", Toast.LENGTH_SHORT).show();
        }

        //今日生活
        try {
            // The headline list is static, so data loaded by an earlier instance is reused. The
            // section stays hidden until the fetch posts message 99.
            if (BeanTodayList.al_todaylist == null || BeanTodayList.al_todaylist.size() < 1) {
                lin_todaylife.setVisibility(View.GONE);
                getHeadTodaylist();
            } else {

                mAdapterTodayLife = new AdapterTodayLife(getActivity(), BeanTodayList.al_todaylist);
                lv_todaylife.setAdapter(mAdapterTodayLife);
                fixListViewHeight(lv_todaylife);
                lv_todaylife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(getActivity(), ToDayLifeDetileActivity.class);
                        intent.putExtra("id", BeanTodayList.al_todaylist.get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            lin_todaylife.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TodayLifeActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            getHeadTodaylist();
            e.printStackTrace();
            lin_todaylife.setVisibility(View.GONE);

        }


    }

    /**
     * Requests two headlines (infoNumber = 2). Each entry's image path is prefixed with the
     * today-life base URL before it is stored in the static list. Message 99 then binds the list.
     * A JSON error hides the section and leaves an empty list.
     */
    public void getHeadTodaylist() {
        gson = new Gson();
        AjaxParams ajaxParams = new AjaxParams();
        ajaxParams.put("infoNumber", "2");
        String URL = Request.todaylife + Request.METHOD_HOMEHLINESLISTURL;
        new FinalHttp().get(URL, ajaxParams, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LD.E("---->s:" + s);
                super.onSuccess(s);
                try {
                    JSONObject root = new JSONObject(s);

                    if (root.getBoolean("success")) {
                        JSONArray jsonArray = root.getJSONArray("result");
                        BeanTodayList.al_todaylist = new ArrayList<HeadLines_View>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HeadLines_View headLines_view = gson.fromJson(jsonObject.toString(), HeadLines_View.class);
                            headLines_view.setImgFile(Request.todaylife + headLines_view.getImgFile());
                            BeanTodayList.al_todaylist.add(headLines_view);
                        }
                        handler.sendEmptyMessage(99);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    lin_todaylife.setVisibility(View.GONE);
                    BeanTodayList.al_todaylist = new ArrayList<HeadLines_View>();
                }
            }
        });
    }

    /**
     * Sizes a ListView to show every row at once, so it works inside a ScrollView. The height is
     * the sum of the rows' measured heights, plus a divider between each pair of rows, plus 30 px.
     * For example, 2 rows of 100 px with a 2 px divider give 200 + 2 × 1 + 30 = 232.
     */
    public void fixListViewHeight(ListView listView) {

        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {

            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int index = 0; index < count; index++) {
            // Each row is inflated fresh through the adapter and measured with zero measure specs,
            // which impose no size limit, so each row reports its natural height.
            View listViewItem = listAdapter.getView(index, null, listView);
            // 计算子项View的宽高
            listViewItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1) + 30;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 获取轮播图信息
     */
    private void loadBanner() {
        new FinalHttp().get(Request.LoadBanner, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject root = new JSONObject(s);
                    if (root.getBoolean("success")) {
                        JSONArray jsonArray = root.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BindTel1 etBindTel = new BindTel1();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String title = (String) obj.get("title");
                            String imgUrl = obj.getString("filePath");
                            String build_pic = Request.imgTopshequhuodong + imgUrl;
                            Log.e("file", build_pic);
                            mImageUrl.add(build_pic);
                            mImageName.add(title);
                            etBindTel.setCode(obj.getString("id"));
                            etBindTel.setMessage(obj.getString("url"));
                            etBindTel.setType(obj.getString("type"));
                            etBindTel.setResult(title);
                            etBindTel.setImage(imgUrl);
                            bannerItems.add(etBindTel);
                        }
                        md.cancel();
                        handler.sendEmptyMessage(11);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                md.cancel();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }
        });
    }


    /**
     * 获取物业通知信息
     */
    private void downTongzi(int position) {

        noticeMode = position;

        AjaxParams params = new AjaxParams();
        params.put("pageNumber", "1");
        params.put("pageSize", "30");
        params.put("type", "2");


        String shequID = YbonApplication.getUser_2().getFixCommnutityId();
        System.out.println("通知..." + shequID);
        if (position == 2) {
            // 查看所有的社区
            params.put("shequ_id", "");
            params.put("xiaoqu_id", "");
        } else if (position == 1) {
            //查看修复的社区
            if ("".equals(shequID) || null == shequID || "null".equals(shequID)) {
                params.put("shequ_id", "");
            } else {
                params.put("shequ_id", shequID);
            }
            String xiaoquID = YbonApplication.getUser_2().getFixPloatId();
            if ("".equals(xiaoquID) || null == xiaoquID || "null".equals(xiaoquID)) {
                params.put("xiaoqu_id", "");
            } else {
                params.put("xiaoqu_id", xiaoquID);
            }

        } else if (position == 22) {
            // 查看切换的社区
            String shequId = YbonApplication.getUser_2().getCommunity_Id();
            System.out.println("shequ...." + shequId);
            if ("".equals(shequId) || null == shequId || "null".equals(shequId)) {
                params.put("shequ_id", "");
            } else {
                params.put("shequ_id", shequId);
            }
        }
        new FinalHttp().get(Request.communityActivityUrl2, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                JSONObject root = null;
                try {
                    // The title list is cleared before it is refilled, so repeated fetches replace
                    // the notices rather than adding to them.
                    if (tongzi == null) {
                        tongzi = new ArrayList<String>();
                    } else {
                        tongzi.clear();
                    }
                    LD.D("通知LDs内容:" + s);
                    root = new JSONObject(s);

                    JSONObject jsonObject = root.getJSONObject("result");
                    JSONArray jsonArray = jsonObject.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String title = obj.getString("title");
                        // Entries whose title is the text "null" are skipped.
                        if ("null".equals(title) || title == null) {
                            continue;
                        }
                        tongzi.add(title);
                    }
                    Log.e("tongzi", tongzi.toString());
                    handler.sendEmptyMessage(12);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }
        });
    }


    /**
     * Builds new display options on each call. While an image loads a stub is shown; a missing URL
     * and a failed load each get their own image. Images are cached in memory and on disk, decoded
     * as RGB_565 and drawn with 20 px rounded corners.
     */
    private DisplayImageOptions InitOption() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        return options;
    }

    //点击事件
    @Override
    @OnClick({R.id.layout_tongzhi, R.id.index_jzfw_img, R.id.index_fczx_img1, R.id.index_fczx_img2, R.id.img_keeper_hotline})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_tongzhi:
                startActivity(new Intent(getActivity(), CommunityNotice.class));
                break;
            case R.id.index_jzfw_img:
                //如果点击家政服务，跳转到家政服务fragment
                ((MainActivity) getActivity()).setTabChanged(MainTab.TAB_NAME2);
                ((MainActivity) getActivity()).showPosition = 2;
                break;
            case R.id.index_fczx_img1:
                //如果点击房产资讯，跳转到房产资讯
            case R.id.index_fczx_img2:
                //如果点击房产资讯，跳转到房产资讯
                ((MainActivity) getActivity()).setTabChanged(MainTab.TAB_NAME2);
                ((MainActivity) getActivity()).showPosition = 1;
                break;
            case R.id.img_keeper_hotline:
                new HotlineDialog(getContext()).builder().show();
                //点击拨打热线
                break;
            default:
                break;
        }
    }

    /**
     * 初始化pop
     *
     * @param uiview
     */
    public void initPopuWindow(View uiview) {
        uiview.setLayoutParams(new LinearLayout.LayoutParams(
                screen_width, screen_height - 200));
        mPopupWindow = new PopupWindow(uiview, screen_width, screen_height);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.tran_bg));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowHit = false;

            }
        });
        uiview.setFocusableInTouchMode(true);
    }

    /**
     * 点击分组是所出现的pop
     */
    private void showPupupWindow() {
        if (mPopupWindow == null) {
            showPupWindow = LayoutInflater.from(getActivity()).inflate(
                    R.layout.bottom_layout, null);
            initPopuWindow(showPupWindow);

            groupListView = (GridView) showPupWindow
                    .findViewById(R.id.listView1);
            button_ok = (TextView) showPupWindow.findViewById(R.id.button_ok);
            childListView = (ListView) showPupWindow
                    .findViewById(R.id.listView2);
            groupAdapter = new GroupAdapter(getActivity(), GroupNameArray);
            groupAdapter.setSelectedPosition(YbonApplication.getUser_2().getLeftPostion());
            groupListView.setAdapter(groupAdapter);
        }

        button_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // 清空

                if (pos == 0) {
                    // Confirming with the first entry selected resets the user to the default
                    // community: an empty id and the "region center" name.
                    YbonApplication.getUser_2().setLeftCommunityID("");
                    YbonApplication.getUser_2().setLeftCommunityName("区域中心");
                }
                tv_keeper_community.setText(YbonApplication.getUser_2().getLeftCommunityName());
                mPopupWindow.dismiss();

                String communityId = YbonApplication.getUser_2().getLeftCommunityID();
                YbonApplication.getUser_2().setLeftCommunityID(communityId);

            }
        });

        groupListView.setOnItemClickListener(new MyItemClick());

        showPupWindow.setAnimation(animation);
        showPupWindow.startAnimation(animation);
        // The popup opens below the community row, shifted 10 px to the left.
        mPopupWindow.showAsDropDown(sheq_ll, -10, 0);
    }

    /**
     * Saves the tapped grid position on the shared user. Position 0 means the default region
     * center with an empty id; any other position takes the community id and name from
     * GroupNameArray. The change appears on screen only when OK is pressed.
     */
    class MyItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long arg3) {
            pos = position;

            YbonApplication.getUser_2().setLeftPostion(position);

            // Invalidating the adapter redraws the grid so the new selection shows.
            groupAdapter.notifyDataSetInvalidated();

            // 保存左侧侧滑分组和社区
            User user = YbonApplication.getUser_2();
            user.setLeftPostion(position);
            if (position == 0) {
                user.setLeftCommunityID("");
                user.setLeftCommunityName("区域中心");
            } else {
                user.setLeftCommunityID(GroupNameArray.get(position).getCommunityId());
                user.setLeftCommunityName(GroupNameArray.get(position).getCommunityName());
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field. Callbacks that arrive later find null fields and must
        // check for them.
        ButterKnife.reset(this);
    }

    @Override
    public synchronized void onEventMainThread(YbonEvent event) {
        super.onEventMainThread(event);
        // An event of type 1 carries a community name. The label shows it, and the chooser
        // fragment is removed if it is showing.
        if (event.getType() == 1) {
            tv_keeper_community.setText(event.getContent().toString());
            chooseCommunityFragmentHidden();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_keeper;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner starts cycling here and stops in onPause, so it only turns while the fragment
        // is visible.
        mAdView.startImageCycle();
        //如果左侧已经点了社区
        if (YbonApplication.getUser_2().getLeftCommunityID() != null && !"".equals(YbonApplication.getUser_2().getLeftCommunityID()) && !"null".equals(YbonApplication.getUser_2().getLeftCommunityID())) {
            tv_keeper_community.setText(YbonApplication.getUser_2().getLeftCommunityName());
        } else {
            //当前屏幕上面默认的名字
            tv_keeper_community.setText("区域中心");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdView.pushImageCycle();
    }

    public static String FRAGMENT_TAG_CHOOSE_COMMUNITY = "choose_community_fragment";
    /**
     * Opens or closes the community picker. It refuses to open while the application's community
     * list is empty, or smaller than its expected size, which means loading has not finished.
     */
    View.OnClickListener communityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 获取分组列表中的信息
            GroupNameArray = YbonApplication.getQSheQu().getAcb();

            // The per-community state array is recreated at the list's current size on each click.
            tabStateArr = new boolean[YbonApplication.getQSheQu().getAcb().size()];

            if (YbonApplication.getQSheQu().getAcb_size() == 0) {
                Toast.makeText(getActivity(), "数据未请求完毕请稍微点击", Toast.LENGTH_SHORT).show();
                return;
            }

            if (YbonApplication.getQSheQu().getAcb().size() < YbonApplication.getQSheQu().getAcb_size()) {
                Toast.makeText(getActivity(), "数据未请求完毕请稍微点击", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!isShowHit) {
                isShowHit = true;
                showPupupWindow();
            } else {
                isShowHit = false;
                mPopupWindow.dismiss();
            }
        }
    };

    /**
     * Toggles the chooser fragment in community_choose_layout, found by its tag. It is removed
     * when it is already added; otherwise a new instance replaces whatever is in the container.
     * commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    private void chooseCommunityFragmentShow() {
        ChooseCommunityFragment chooseCommunityFragment = (ChooseCommunityFragment) getActivity().getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CHOOSE_COMMUNITY);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (chooseCommunityFragment == null) {
            // 如果未被创建
            fragmentTransaction.replace(R.id.community_choose_layout, new ChooseCommunityFragment(), FRAGMENT_TAG_CHOOSE_COMMUNITY);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else if (chooseCommunityFragment.isAdded()) {
            //  如果已经被添加，再次点击则被 隐藏
            fragmentTransaction.remove(chooseCommunityFragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        } else {
            //如果没有被添加
            fragmentTransaction.replace(R.id.community_choose_layout, new ChooseCommunityFragment(), FRAGMENT_TAG_CHOOSE_COMMUNITY);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns false when a chooser fragment was showing and has been removed. Returns true when
     * there was nothing to remove.
     */
    private boolean chooseCommunityFragmentHidden() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_CHOOSE_COMMUNITY);
        if (fragment != null && fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            return false;
        }
        return true;
    }
}
