/*
 * Sets up shared process-wide state when the app process starts, and exposes it through static
 * fields and getters. onCreate stores the application context and creates every static bean field.
 * It then builds the sixteen home-screen module entries from five parallel arrays, and initialises
 * the Baidu map SDK, the face SDK and Universal Image Loader. The static getters hand back those
 * shared instances and show a Toast when one is still null. The *_quyu strings and the int fields
 * are mutable values any screen can read or overwrite. attachBaseContext installs MultiDex before
 * onCreate runs, and restartHandler can relaunch the splash screen after a crash.
 */
package com.solvaro.oilfield.oilfiled;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.chinaums.face.sdk.UmsFaceSdk;
import com.nanchen.crashmanager.CrashApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solvaro.oilfield.oilfiled.beans.BMessageType;
import com.solvaro.oilfield.oilfiled.beans.BuildingOrientation;
import com.solvaro.oilfield.oilfiled.beans.BuildingType;
import com.solvaro.oilfield.oilfiled.beans.HouseDecorateType;
import com.solvaro.oilfield.oilfiled.beans.HouseXSState;
import com.solvaro.oilfield.oilfiled.beans.HouseZXState;
import com.solvaro.oilfield.oilfiled.beans.OptionSelectedBean;
import com.solvaro.oilfield.oilfiled.beans.PayTypeBean;
import com.solvaro.oilfield.oilfiled.beans.QCommunityall;
import com.solvaro.oilfield.oilfiled.beans.QHouseTowType;
import com.solvaro.oilfield.oilfiled.beans.QHouseTowTypeSecond;
import com.solvaro.oilfield.oilfiled.beans.QHouseleibie;
import com.solvaro.oilfield.oilfiled.beans.QHux;
import com.solvaro.oilfield.oilfiled.beans.QMoveType;
import com.solvaro.oilfield.oilfiled.beans.QNewOldState;
import com.solvaro.oilfield.oilfiled.beans.QSheQ_XiaoQu;
import com.solvaro.oilfield.oilfiled.beans.QSheQu;
import com.solvaro.oilfield.oilfiled.beans.QTrade_way;
import com.solvaro.oilfield.oilfiled.beans.QXiaoQu;
import com.solvaro.oilfield.oilfiled.beans.QhousekeepingType;
import com.solvaro.oilfield.oilfiled.beans.RentOutType;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcon;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.guide.SplashActivity;
import com.solvaro.oilfield.oilfiled.tab_find.ActivityMovie;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.ActivityGreenStay;
import com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket.FleaMarketListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.food.FoodListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.housekeeping.HouseKeepingListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.rent_out.RentOutListActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse.SecondHandHouseActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.TravelListActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class YbonApplication extends CrashApplication {
    static BuildingType buildingType;
    static BuildingOrientation buildingOritation;
    static HouseDecorateType houseDecorateType;
    static QhousekeepingType qhousekeepingType;

    static QCommunityall qCommunityall;
    static QSheQu qSheQu;
    static OptionSelectedBean optionSelectedBean;
    static QXiaoQu qXiaoQu;
    static QHux qHux;
    static RentOutType rentOutType;
    static QHouseTowType qHouseTowType;
    static QHouseTowTypeSecond qHouseTowTypeSecond;
    static QSheQ_XiaoQu SXiaoQu;
    static QHouseleibie qHouseleibie;

    static User yboUser;
    static HouseXSState houstXsState;

    /**
     * Shared pattern for most getters below: if the field is null, show a short Toast naming it,
     * then still return the value, so the caller gets null rather than an exception. onCreate
     * fills every one of these fields. So null is seen only before onCreate has run, or after code
     * in this package clears the static field, and in the first case yboConetext is also still
     * null.
     */
    public static BMessageType getbMessageType() {
        if (bMessageType == null) {
            Toast.makeText(yboConetext, "bMessageType 是空的", Toast.LENGTH_SHORT).show();
        }
        return bMessageType;
    }

    static BMessageType bMessageType;


    static HouseZXState houstZXState;
    public static QSheQ_XiaoQu getQSheQ_XiaoQu() {
        if (SXiaoQu == null) {
            Toast.makeText(yboConetext, "SXiaoQu 是空的", Toast.LENGTH_SHORT).show();
        }
        return SXiaoQu;
    }

    static QTrade_way qTrade_way;
    public static Context yboConetext;
    /**
     * Region selections start at "00" and live for the whole process. Each has a static
     * getter/setter pair below, so a value set by one screen is seen by all others until it is set
     * again or the process restarts.
     */
    public static String travel_quyu = "00";
    public static String fleamarhet_quyu = "00";
    public static String food_quyu = "00";
    public static String secondhandHouse_quyu = "00";
    public static String newhouse_quyu = "00";


    public static ArrayList<SetIndexIcons> getTempar() {
        return tempar;
    }

    /**
     * An instance method that writes the static list, so replacing it changes what every caller of
     * getTempar sees.
     */
    public void setTempar(ArrayList<SetIndexIcons> tempar) {
        this.tempar = tempar;
    }

    /**
     * Filled in onCreate with the same SetIndexIcons objects that go into setIndexIcon's list, so
     * editing an entry through either list shows in both.
     */
    public static ArrayList<SetIndexIcons> tempar;
    /**
     * Entry i of iocns, names, moduleType, intntClaa and isLoding together describe one module.
     * Adding or reordering a module means changing all five arrays and the loop bound in onCreate.
     */
    int iocns[] = {
            R.drawable.keeper_four,//0
            R.drawable.keeper_yy,//1
            R.drawable.keeper_select,//2
            R.drawable.keeper_gongjijin,//3
            R.drawable.keeper_sb,//4
            R.drawable.keeper_kh,//5
            R.drawable.keeper_zixun,//6
            R.drawable.keeper_ershoufang,//7
            R.drawable.keeper_chuzu,//8
            R.drawable.keeper_zixun,//9
            R.drawable.keeper_lvyou,//10
            R.drawable.keeper_tiaozao,//11
            R.drawable.keeper_baomu,//12
            R.drawable.keeper_maixinfang,//13
            R.drawable.keeper_yingxun,//14
            R.drawable.keeper_meishi//15
    };
    String[] names = {"440报修", "医院挂号", "缴费查询", "公积金", "社保", "考核调查", "社区资讯"
            , "买二手房", "我要租房", "胜利订房", "旅游", "跳蚤市场", "保姆月嫂"
            , "买房", "影讯", "美食"};
    /**
     * Created in onCreate and returned by getQMoveType.
     */
    static QMoveType moveState;
    static QNewOldState qNewOldState;


    public static User getUser_2() {
        if (yboUser == null) {
            Toast.makeText(yboConetext, "yboUser 是空的", Toast.LENGTH_SHORT).show();
        }
        return yboUser;
    }

    public static String getRent_out_quyu() {
        return rent_out_quyu;
    }

    public static void setRent_out_quyu(String rent_out_quyu) {
        YbonApplication.rent_out_quyu = rent_out_quyu;
    }

    public static String rent_out_quyu = "00";

    public static String getNewhouse_quyu() {
        return newhouse_quyu;
    }

    public static void setNewhouse_quyu(String newhouse_quyu) {
        YbonApplication.newhouse_quyu = newhouse_quyu;
    }

    public static String getSecondhandHouse_quyu() {
        return secondhandHouse_quyu;
    }

    public static void setSecondhandHouse_quyu(String secondhandHouse_quyu) {
        YbonApplication.secondhandHouse_quyu = secondhandHouse_quyu;
    }

    public static String getFood_quyu() {
        return food_quyu;
    }

    public static void setFood_quyu(String food_quyu) {
        YbonApplication.food_quyu = food_quyu;
    }

    public static String getFleamarhet_quyu() {
        return fleamarhet_quyu;
    }

    public static void setFleamarhet_quyu(String fleamarhet_quyu) {
        YbonApplication.fleamarhet_quyu = fleamarhet_quyu;
    }

    public static String getTravel_quyu() {
        return travel_quyu;
    }

    public static void setTravel_quyu(String travel_quyu) {
        YbonApplication.travel_quyu = travel_quyu;
    }

    static SetIndexIcon setIndexIcon;

    public static HouseXSState getHouseXSState() {
        if (houstXsState == null) {
            Toast.makeText(yboConetext, "houstXsState 是空的", Toast.LENGTH_SHORT).show();
        }
        return houstXsState;
    }

    public static HouseZXState getHouseZXState() {
        if (houstZXState == null) {
            Toast.makeText(yboConetext, "houstZXState 是空的", Toast.LENGTH_SHORT).show();
        }
        return houstZXState;
    }

    public static QMoveType getQMoveType() {
        if (moveState == null) {
            Toast.makeText(yboConetext, "moveState 是空的", Toast.LENGTH_SHORT).show();
        }
        return moveState;
    }

    public static QNewOldState getQNewOldState() {
        if (qNewOldState == null) {
            Toast.makeText(yboConetext, "NewOldState 是空的", Toast.LENGTH_SHORT).show();
        }
        return qNewOldState;
    }

    public static QhousekeepingType getQhousekeepingType() {
        if (qhousekeepingType == null) {
            Toast.makeText(yboConetext, "QhousekeepingType 是空的", Toast.LENGTH_SHORT).show();
        }
        return qhousekeepingType;
    }

    public static int getHintTag() {
        return hintTag;
    }

    public static void setHintTag(int hintTag) {
        YbonApplication.hintTag = hintTag;
    }


    public static QCommunityall getQCommunityall() {
        if (qCommunityall == null) {
            Toast.makeText(yboConetext, "QCommunityall 是空的", Toast.LENGTH_SHORT).show();
        }
        return qCommunityall;
    }

    public static int hintTag;

    public static BuildingType getBuildingType() {
        if (buildingType == null) {
            Toast.makeText(yboConetext, "户型字典是空的", Toast.LENGTH_SHORT).show();
        }
        return buildingType;
    }

    public static BuildingOrientation getBuildingOrientation() {
        if (buildingOritation == null) {
            Toast.makeText(yboConetext, "朝向字典是空的", Toast.LENGTH_SHORT).show();
        }
        return buildingOritation;
    }

    public static HouseDecorateType getHouseDecorateType() {
        if (houseDecorateType == null) {
            Toast.makeText(yboConetext, "装饰字典是空的", Toast.LENGTH_SHORT).show();
        }
        return houseDecorateType;
    }

    public static QSheQu getQSheQu() {
        if (qSheQu == null) {
            Toast.makeText(yboConetext, "qSheQu 是空的", Toast.LENGTH_SHORT).show();
        }
        return qSheQu;
    }

    public static QXiaoQu getQXiaoQu() {
        if (qXiaoQu == null) {
            Toast.makeText(yboConetext, "qXiaoQu 是空的", Toast.LENGTH_SHORT).show();
        }
        return qXiaoQu;
    }

    public static QHux getQHux() {
        if (qHux == null) {
            Toast.makeText(yboConetext, "qHux 是空的", Toast.LENGTH_SHORT).show();
        }
        return qHux;
    }


    public static QHouseleibie getQHouseleibie() {
        if (qHouseleibie == null) {
            Toast.makeText(yboConetext, "QHouseleibie 是空的", Toast.LENGTH_SHORT).show();
        }
        return qHouseleibie;
    }


    public static PayTypeBean getRentPayType() {
        if (payTypeBean == null) {
            Toast.makeText(yboConetext, "类型 是空的", Toast.LENGTH_SHORT).show();
        }
        return payTypeBean;
    }

    static PayTypeBean payTypeBean;

    /**
     * Unlike its neighbours, this getter returns the field with no null check or Toast.
     */
    public static OptionSelectedBean getOptionSelectedBean() {
        return optionSelectedBean;
    }

    public static RentOutType getRentOutType() {
        if (rentOutType == null) {
            Toast.makeText(yboConetext, "rentOutType 是空的", Toast.LENGTH_SHORT).show();
        }
        return rentOutType;
    }

    public static QHouseTowType getQHouseTowType() {
        if (qHouseTowType == null) {
            Toast.makeText(yboConetext, "qHouseTowType 是空的", Toast.LENGTH_SHORT).show();
        }
        return qHouseTowType;
    }


    public static QTrade_way getQTrade_way() {
        if (qTrade_way == null) {
            Toast.makeText(yboConetext, "qTrade_way 是空的", Toast.LENGTH_SHORT).show();
        }
        return qTrade_way;
    }

    public static QHouseTowTypeSecond getQHouseTowTypeSecond() {
        if (qHouseTowTypeSecond == null) {
            Toast.makeText(yboConetext, "qHouseTowType 是空的", Toast.LENGTH_SHORT).show();
        }
        return qHouseTowTypeSecond;
    }


    public static SetIndexIcon getsetIndexIcon() {
        if (setIndexIcon == null) {
            Toast.makeText(yboConetext, "setIndexIcon 是空的", Toast.LENGTH_SHORT).show();
        }
        return setIndexIcon;
    }


    /**
     * Tag per module index. The first eight are plain "1" to "8", and the rest are four-digit
     * zero-padded "0009" to "0016". Each tag is copied as is onto the entry.
     */
    String[] moduleType = {"1", "2", "3", "4", "5", "6", "7", "8",
            "0009", "0010", "0011", "0012", "0013", "0014", "0015", "0016"
    };
    /**
     * Activity class per module index. Indexes 0 to 5 all use BM_FourActivity, so for those six
     * only the name, icon and tag tell the entries apart.
     */
    Class[] intntClaa = {BM_FourActivity.class, BM_FourActivity.class, BM_FourActivity.class, BM_FourActivity.class
            , BM_FourActivity.class, BM_FourActivity.class, ConsultHouseActivity.class, SecondHandHouseActivity.class
            , RentOutListActivity.class, ActivityGreenStay.class, TravelListActivity.class, FleaMarketListActivity.class
            , HouseKeepingListActivity.class, NewHouseListActivity.class, ActivityMovie.class, FoodListActivity.class
    };
    /**
     * Flag per module index, copied into setIsLoding: true for the first six entries and false for
     * the other ten.
     */
    boolean[] isLoding = {true, true, true, true
            , true, true, false, false
            , false, false, false, false
            , false, false, false, false
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs the reflective warning suppression before any other setup in onCreate.
        closeAndroidPDialog();
        // Builds a VM policy with no detections enabled and installs it, replacing whatever VM
        // policy the process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The application context is kept statically; every null-check Toast in the getters uses
        // it.
        yboConetext = this;

        // Each shared bean gets a fresh instance here, so state from a previous process is never
        // carried over.
        yboUser = new User();
        bMessageType = new BMessageType();
        setIndexIcon = new SetIndexIcon();
        houstXsState = new HouseXSState();
        houstZXState = new HouseZXState();
        moveState = new QMoveType();
        qNewOldState = new QNewOldState();
        qSheQu = new QSheQu();
        qXiaoQu = new QXiaoQu();
        qHux = new QHux();
        qHouseTowType = new QHouseTowType();
        SXiaoQu = new QSheQ_XiaoQu();
        qHouseTowTypeSecond = new QHouseTowTypeSecond();
        qTrade_way = new QTrade_way();
        payTypeBean = new PayTypeBean();
        yboConetext = this;
        yboUser = new User();
        houstXsState = new HouseXSState();
        houstZXState = new HouseZXState();
        moveState = new QMoveType();
        qNewOldState = new QNewOldState();
        qCommunityall = new QCommunityall();
        buildingType = new BuildingType();
        buildingOritation = new BuildingOrientation();
        houseDecorateType = new HouseDecorateType();
        qhousekeepingType = new QhousekeepingType();
        qHouseleibie = new QHouseleibie();
        rentOutType = new RentOutType();
        optionSelectedBean = new OptionSelectedBean();
        // A new list on each onCreate; the loop below fills it.
        tempar = new ArrayList<>();

        ArrayList<SetIndexIcons> ar = setIndexIcon.getAr();
        // The bound of 16 has to match the length of all five arrays, or the loop throws an
        // ArrayIndexOutOfBoundsException. Example for i = 7: name "买二手房", icon keeper_ershoufang,
        // class SecondHandHouseActivity, isLoding false, tag "8".
        for (int i = 0; i < 16; i++) {
            SetIndexIcons set = new SetIndexIcons();
            set.setName(names[i]);
            set.setIcon(iocns[i]);
            set.setIntentClass(intntClaa[i]);
            set.setIsLoding(isLoding[i]);
            set.setTag(moduleType[i]);
            // One object is added to both lists, not a copy.
            ar.add(set);
            tempar.add(set);
        }
        // Stores the list back on the shared SetIndexIcon, so getsetIndexIcon().getAr() returns
        // the sixteen entries.
        setIndexIcon.setAr(ar);

        // 百度地图 SDK
        SDKInitializer.initialize(this);
        // 人脸识别 SDK 初始化
        UmsFaceSdk.init(this, Constants.face_prod, Constants.face_faceLisenceId);

        StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                "imageloader/Cache");

        // Image cache limits: memory cache 2 * 1024 * 1024 = 2,097,152 bytes, disk cache 50 * 1024
        // * 1024 = 52,428,800 bytes and at most 100 files. Three loader threads run at priority
        // Thread.NORM_PRIORITY - 2 = 3, and LIFO order loads the newest request first. The
        // downloader gets a 5,000 ms connect timeout and a 30,000 ms read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(480, 800)// 内存缓存文件的最大长宽
                .threadPoolSize(3)// 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) // 缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(getApplicationContext(),
                        5 * 1000, 30 * 1000)).build();
        // ImageLoader must be initialised before any screen asks it to load or display an image,
        // which is why this happens in Application.onCreate.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Shared counters and values with no initializer: the int fields start at 0 and find_min,
     * find_max and channelId start as null until some screen sets them.
     */
    public static int mainBatch;
    public static int otherBatch;
    /**
     * 电影
     */
    public static int movies;
    /**
     * 餐厅
     */
    public static int restaurant;
    public static String find_min;
    /**
     * 旅游
     */
    public static int tour;
    public static int fleamarket;
    /**
     * 是否重新请求首页
     */
    public static int isIndexReq;

    public static String find_max;

    public static String getChannelId() {
        return channelId;
    }

    public static void setChannelId(String channelId) {
        YbonApplication.channelId = channelId;
    }

    public static String channelId;

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here rather than in onCreate because classes from secondary dex
        // files must be loadable before onCreate and the SDK setup run.
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * On an uncaught exception: show a Toast, schedule SplashActivity to start one second later
     * with the extra "crash" set to true, then kill the current process. It has effect only once
     * it is installed as a thread's uncaught exception handler.
     */
    public Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            //提示用户程序即将重启
            Toast.makeText(getApplicationContext(),
                    "程序出现异常，正在重启应用...", Toast.LENGTH_SHORT)
                    .show();
            // The alarm is set before the process is killed. AlarmManager fires it from outside
            // the app, so the restart happens even though this process is gone.
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("crash", true);
            // FLAG_ONE_SHOT lets the PendingIntent be used once. FLAG_ACTIVITY_NEW_TASK on the
            // intent is needed because the activity is started from the application context, not
            // from an activity.
            PendingIntent restartIntent = PendingIntent.getActivity(
                    getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            // 1秒钟后重启应用
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                    restartIntent);
            // 退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    // 通过反射关闭 Android P 的隐藏 API 警告弹窗
    private void closeAndroidPDialog(){
        // Each reflective step sits in its own try block, so a missing class, constructor or field
        // only prints a stack trace. The next step and the rest of onCreate still run.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Looks up the framework's ActivityThread by name, since it is not part of the public
            // SDK.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // the process's ActivityThread instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting mHiddenApiWarningShown to true on that instance marks the hidden-API warning
            // as already shown, so it is not shown again in this process.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
