/*
 * Holds the server endpoint URLs as static strings and a set of static methods that call them
 * asynchronously through afinal's FinalHttp. Most methods send a dictCode to the public dictionary
 * endpoint, check the JSON envelope's success flag, and store the result items in holder objects
 * obtained from YbonApplication, where screens read them later. Other methods act for the
 * logged-in user: they encrypt the stored name and password with RSAUtils and post comments,
 * uploads, collection changes, profile edits or layout choices. Results reach the caller as
 * Message objects with fixed or caller-supplied what codes sent to a Handler. Replies arrive in
 * callbacks after each method has returned, so callers have to wait for the handler message or the
 * holder update instead of reading state right after the call.
 */
package com.solvaro.oilfield.oilfiled.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.BMessage;
import com.solvaro.oilfield.oilfiled.beans.BuildingOrientation;
import com.solvaro.oilfield.oilfiled.beans.BuildingType;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.HouseDecorateType;
import com.solvaro.oilfield.oilfiled.beans.HouseXSState;
import com.solvaro.oilfield.oilfiled.beans.HouseZXState;
import com.solvaro.oilfield.oilfiled.beans.JBean;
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
import com.solvaro.oilfield.oilfiled.beans.QhousekeepingType;
import com.solvaro.oilfield.oilfiled.beans.RentOutType;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.login.LoginActivity;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.tab_keeper.travel.BM_FourActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance state: every field and method is static, so the URL strings and the holders
 * reached through YbonApplication are shared by the whole process.
 */
public class Request {
    /**
     * Every absolute endpoint below is built from this value once, when the class is initialized.
     * Assigning a new host to this field later leaves the URL fields that were already built
     * pointing at the old host. The host comes from the portal.url system property, or the default
     * shown when that property is unset.
     */
    public static String houseListImagurl2 = System.getProperty("portal.url", "https://www.community-portal.example");//正式环境

    public static String houseListImagurltest = "http://203.0.113.10:8080";//测试环境

    /**
     * Prefix for user endpoints; the fields that follow append a method name to it, and
     * getSSUserInfo appends the login method at call time.
     */
    public static String url = houseListImagurl2 + "/api/user/";
    /**
     * IsRightPwd, sendValidateCode and ImageBase64 inherit the /api/user/ prefix from url, while
     * IsEtixsUser and updateChannelId1 spell out the same prefix from the base host.
     */
    public static String IsRightPwd = url + "NewChangePhoneValidatePwd";//验证原电话密码
    public static String sendValidateCode = url + "sendValidateCodeNew";//发送验证码
    public static String ImageBase64 = url + "createBufferedImageBase64";//图片验证码
    public static String IsEtixsUser = houseListImagurl2 + "/api/user/checkUserName2";//验证用户名
    public static String updateChannelId1 = houseListImagurl2 + "/api/user/updateChannelId";

    public static String KS_Xiao = houseListImagurl2+"/api/user/xiaoqulist";//小区科室信息接口
     public static String initPassword = houseListImagurl2+"/api/user/changeInitPwd";//初始化密码
    public static String BusinessCheckUrl = houseListImagurl2+"/api/user/approveBusiness";//商家認證
    public static String MyChaXunShouCang = houseListImagurl2+"/api/user/findCollects";//查询我的收藏接口
    public static String MyChaXunFaBu = houseListImagurl2+"/api/user/findPublish";//查询我的发布接口
    public static String MyXiuGaiZiLiao = houseListImagurl2+"/api/user/setting";//修改我的资料接口
    /**
     * Holds only a path with no host, like the headline, rent-out, comment-list and map paths
     * declared after it; a caller must prepend a host before requesting it.
     */
    public static String logout = "/api/user/logout";//注销当前用户名
    /**
     * Same value as the base URL; SaveComment builds the comment save endpoint from it and imgTop
     * derives the file prefix from it.
     */
    public static String todaylife = houseListImagurl2;//获取切换的地址路径
    public static String METHOD_HOMEHLINESLISTURL = "/api/headlines/homeHLineslist";//版块头条列表1
    public static String METHOD_HOMEHLINESLMORE = "/api/headlines/moreHLineslist";//版块头条列表更多
    public static String METHOD_MOREHLINESLIST = "/api/headlines/findHLineslist";//资讯列表
    public static String METHOD_HLINESINFO = "/api/headlines/HLinesInfo";//资讯详情
    public static String METHOD_COMMENTLITELIST = "/api/public/comment/CommentLiteList";

    /*
    新房与二手房
     */
    public static String houseurl = houseListImagurl2 + "/api/house/new/";//新房
    /**
     * The second-hand house list URLs share the /api/house/old/ prefix and differ only in their
     * last segment.
     */
    public static String SecondHandHouseUrl = houseListImagurl2 + "/api/house/old/list";//二手房列表1
    public static String SecondHandHouseUrl2 = houseListImagurl2 + "/api/house/old/listHost";//二手房列表2
    public static String SecondHandHouseUrl3 = houseListImagurl2 + "/api/house/old/listZx";//二手房列表3
    public static String SecondHandHouseUrl1 = houseListImagurl2 + "/api/house/old/info";//二手房详情
    public static String SecondFaBu = houseListImagurl2 + "/api/house/old/save";//二手房发布
    /*
    房屋出租
     */
    public static String RENTOUTLISTURL = "/api/house/rent/list";//房屋出租列表1
    /**
     * The rent-out paths are relative, unlike the new and second-hand house URLs above, which
     * already include the host.
     */
    public static String RENTOUTLISTURLHOT = "/api/house/rent/listHost";//房屋出租列表2
    public static String RENTOUTLISTURLNEW = "/api/house/rent/listZx";//房屋出租列表3
    public static String RENTOUTDETAILURL = "/api/house/rent/info";//房屋出租三级界面
    public static String SAVERENTOUTURL = "/api/house/rent/save";//房屋出租保存发布
    /*
    餐饮
     */
    public static String FoodListUrl = houseListImagurl2 + "/api/restaurant/home";//餐饮列表1
    public static String FoodListDetailsUrl = houseListImagurl2 + "/api/restaurant/info";//餐饮详情
    /*
    跳蚤市场
     */
    public static String Fleaurl = houseListImagurl2 + "/api/fleamarket/";
    /*
    旅游
     */
    public static String Travelurl = houseListImagurl2 + "/api/tour/";
    /**
     * 电影
     */
    public static String Moveurl = houseListImagurl2 + "/api/movies/";
    /*
    医院
     */
    public static String hospitalurl = houseListImagurl2 + "/api/hospital/";
    /**
     * These two hospital endpoints already contain the host, whereas hospitalurl is only a prefix
     * that a method name is appended to.
     */
    public static String docotAsId = houseListImagurl2 + "/api/hospital/expert/getExpertListByHospitalId";//根据医院id获取专家信息
    public static String KS_YS = houseListImagurl2+"/api/hospital/expert/departexpertlist";//获取科室医生信息
    /*
    家政
     */
    public static String HouseKeepingDeatilsUrl = houseListImagurl2 + "/api/housewifery/info";//家政二级界面
    public static String HOUSEKEEPINGURL = houseListImagurl2 + "/api/housewifery/home";//家政列表界面
    /*
    头条
     */
    public static String    HeadLineDetailsUrl=houseListImagurl2+"/api/headlines/info";//头条二级界面
    public static String    NoticeDetailsUrl=houseListImagurl2+"/api/headlines/info";//通知公告二级界面
    public static String    communityActivityUrl= houseListImagurl2+"/api/headlines/list";//社区活动列表
    public static String    communityActivityUrl2= houseListImagurl2+"/api/headlines/headlinesBySXID";//社区活动列表2
    public static String    consulturl= "/api/headlines/list";//读取头条
    /**
     * 便民服务
     * */
    public static String    convenientActivityUrl= houseListImagurl2+"/api/service/list";//便民服务列表
    public static String    convenientActivityDetailUrl= houseListImagurl2+"/api/service/getRedirectUrl";//便民服务详情
    public static String Ph_to_str = houseListImagurl2+"/api/article/findAllByBatchId";
    public static String yijianfnkui = houseListImagurl2+"/api/opinion/submit";//意见反馈接口
    /**
     * This prefix ends with a slash, so a file name can be appended directly: "a.jpg" gives
     * todaylife + "/files/a.jpg".
     */
    public static String imgTop = todaylife + "/files/";//数据图片路径
    public static String houseListImagurl = houseListImagurl2 + "/files/";//头条数据图片路径
    /**
     * Unlike imgTopshequhuodong2 below, this prefix has no trailing slash, so the appended part
     * must begin with one: "/x.png" gives base + "/files/x.png".
     */
    public static String imgTopshequhuodong = houseListImagurl2 + "/files";//社区活动数据图片路径
    public static String imgTopshequhuodong2 = houseListImagurl2 + "/files/";//社区活动数据图片路径
    public static String houseListImagurl3 = houseListImagurl2;
    /**
     * UploadImage, UploadImage2 and UploadPImage all post to this field; BusinessCheckUpLoadUrl
     * holds the same endpoint text.
     */
    public static String UploadImage= houseListImagurl2+"/api/article/uploadFile";//文件上传接口
    /**
     * Only the host and one slash; an appended path that starts with its own slash produces a
     * double slash in the URL.
     */
    public static String communityimgTop = houseListImagurl2 + "/";//社区数据图片路径

    /**
     * IsCollect, SaveCollect and DelCollect request these three collection endpoints respectively.
     */
    public static String IsCollectUrl =  url+"judgeCollectNew1";
    public static String CollectUrl = url+"saveCollect";
    public static String DelCollectUrl = url+"delCollect";
    /**
     * ContentNum below holds the same endpoint text; getDiscuss and getContentNum both request
     * this field.
     */
    public static String ConnmentNum = houseListImagurl2+"/api/public/comment/getCommentNumById";//获取评论条数
    public static String ScropNum = houseListImagurl2+"/api/public/comment/getScropById";//获取所有评论成绩
    public static String ContentNum = houseListImagurl2+"/api/public/comment/getCommentNumById";//获取评论条数
    /**
     * Relative fragment without a leading slash; it must be joined to a prefix that ends with a
     * slash.
     */
    public static String commentlist_url = "comment/list";

	/**
	 * GetdictCode sends a dictCode here to learn whether a module opens the shop and which shop
	 * category id it maps to.
	 */
	public static String ReqDit = houseListImagurl2+"/api/moduleSort/getbycode";//根据模块attrModule获取模块配置
	/**
	 * getIndexLayout reads indexOrder, IndexSave posts to indexOrderSave, and getJData reads
	 * find_j.
	 */
	public static String indexOrder = houseListImagurl2+"/api/moduleSort/list";	//首页布局Get
	public static String indexOrderSave  = houseListImagurl2+"/api/moduleSort/save";//首页布局Post
	public static String find_j = houseListImagurl2+"/api/wiferyType/list";//家政信息列表
	/**
	 * getShopUrl requests shopUrl, and both findShoping overloads request findshopUrl.
	 */
	public static String shopUrl = houseListImagurl2 + "/api/shop/index_url";//商城Url
    public static String findshopUrl = houseListImagurl2 + "/api/shop/module_list";//获取首页商城模块
    public static String findshopList = houseListImagurl2 + "/api/shop/shop_list";// 商品列表
	//地图相关
	public static String MAPLoad = "/api/map/list";//地图相关
	public static String OMAPLoad = "/api/map/phonetag";//地图电话标签
	/**
	 * Absolute URL of an external geocoding service, not derived from the base host.
	 */
	public static String geocoding = "http://api.map.baidu.com/geocoder/v2/";//百度地理编码
	public static String phoneCommentTagList = houseListImagurl2+"/api/map/phoneTagTypeList";  //获取标签列表，也就是周边的饭店、诊所等列表
	public static String phoneCommentTagList2 = houseListImagurl2+"/api/map/phoneTagListByTypeId";  //根据标签ID，查找同一标签，在地图上显示多个结果，比如点击“餐饮”得到很多周围的餐厅

    /**
     * 获取配置信息，比如路径等
     */
    public static String Communityurl = houseListImagurl2 + "/api/public/";

    /**
     * getUpdataPath, BusinessCheckUpLoadUrl and LoadBanner include the host, while UPDATEVERSION
     * is a path only and needs one prepended.
     */
    public static String      getUpdataPath=houseListImagurl2+"/api/public/app/newaddress";//获取APP更新路径
    public static String BusinessCheckUpLoadUrl= houseListImagurl2+"/api/article/uploadFile";//商家认证上传文件
      public static String LoadBanner= houseListImagurl2+"/api/public/index/banner";//首页轮播图
    public static String BASEURL= "houseListImagurl2";
    public static String UPDATEVERSION="/api/public/app/curversion";
    /**
     * The dictCode query parameter is part of the URL itself, so a plain GET needs no extra
     * parameters; it names the same house_layout dictionary that getBuildingType, QHouseleibie and
     * GetRequetQY request.
     */
    public static String secondadapter = houseListImagurl2+"/api/public/dictInstancesByDictCode?dictCode=house_layout";//二手房列表界面房型适配
    /**
     * Shop login page on a separate host read from the mall.url system property, so it does not
     * follow the base host.
     */
    public static String EcShopUrl =System.getProperty("mall.url", "http://mall.community-portal.example") + "/s/watmobilelogin.php";


    public static String AboutUserxiexi = houseListImagurl2 + "/api/public/page";//关于用户协议


    /**
     * 获取支付类型
     */
    public static void getPayType(){
        // Loads the rent payment types. Like the other dictionary loaders, it sends dictCode to
        // Communityurl + "dictInstancesByDictCode", where Communityurl is the base host plus
        // /api/public/. When the reply's success is true, each result item becomes a code-to-val
        // entry. A false success, a network failure or malformed JSON leaves the holder as it was;
        // parse errors are only printed.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_rent_pay_type");
        String PayTypeUrl = Communityurl + "dictInstancesByDictCode";
        // The holder is fetched before the request starts, so the callback fills the instance the
        // application returned at call time.
        final PayTypeBean payTypeBean = YbonApplication.getRentPayType();
       FinalHttp fh = new FinalHttp();
       // FinalHttp hands the reply to onSuccess after this method has returned, so a caller cannot
       // read the holder right after calling getPayType. Only onSuccess is overridden here, so a
       // network failure changes nothing.
       fh .get(PayTypeUrl, params, new AjaxCallBack<String>() {
           @Override
           public void onSuccess(String s) {
               super.onSuccess(s);

               try {
                   JSONObject jsonObject = new JSONObject(s);
                   // The reply is an envelope: success must be true before result, an array of
                   // objects with code and val, is read. A missing success field throws
                   // JSONException, which is printed.
                   boolean isCollect = jsonObject.getBoolean("success");
                   if (isCollect) {
                       JSONArray jsonArray = jsonObject.getJSONArray("result");
                       Map<String,String>map= new HashMap<>();
                       // Codes are map keys, so if two items share a code only the later val
                       // survives; items {code "1", val "A"} then {code "1", val "B"} leave "1"
                       // mapped to "B".
                       for (int i = 0; i < jsonArray.length(); i++) {
                           JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                         String code = jsonObject1.getString("code");
                           String val = jsonObject1.getString("val");
                           map.put(code,val);
                       }
                    // The new map reaches the holder only after the whole array has parsed; an
                    // exception part way through keeps the previous map.
                    payTypeBean.setMap(map);
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }
       });
   }
    /**
     * 租房网络 配套设施请求接口
     */
    public static void getOptionSelect() {
        // Loads the rental facility options as BMessage entries into the list held by the
        // option-select bean.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_rent_facility");
        String PayTypeUrl = Communityurl + "dictInstancesByDictCode";
        // This is the holder's list itself, taken before the request. The callback adds to it
        // rather than replacing it, so each call appends a full set of options, and entries from
        // earlier calls remain.
        final ArrayList<BMessage> abm = YbonApplication.getOptionSelectedBean().getAbm();
        FinalHttp fh = new FinalHttp();
        fh .get(PayTypeUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each option becomes a BMessage whose id is the dictionary code and
                            // whose name is the displayed val.
                            BMessage message = new BMessage();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            message.setId(code);
                            message.setName(val);
                            // Items are added one at a time, so if a later item lacks code or val,
                            // the options added before it stay in the list.
                            abm.add(message);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取出租类型
     */
     public static void getRentOutType(){
        // Loads rent types (house_rent_type) into the RentOutType holder, replacing its map as a
        // whole on a true success.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_rent_type");
        String PayTypeUrl = Communityurl + "dictInstancesByDictCode";
        final RentOutType rentOutTypeBean = YbonApplication.getRentOutType();
        FinalHttp fh = new FinalHttp();
        fh .get(PayTypeUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String,String>map= new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            map.put(code,val);
                        }
                        // Only a true success updates the holder; a failed or malformed reply
                        // leaves the previously loaded rent types in place.
                        rentOutTypeBean.setMap(map);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取装修程度
     */
    public static void getDecorateType(){
        // Loads decoration levels into HouseDecorateType. QHouseZX requests the same
        // house_decorate_type dictionary but stores it in HouseZXState, so the two holders are
        // filled by separate requests.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_decorate_type");
        String PayTypeUrl = Communityurl + "dictInstancesByDictCode";
        final HouseDecorateType decorateTypeBean = YbonApplication.getHouseDecorateType();
        FinalHttp fh = new FinalHttp();
        fh .get(PayTypeUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        Map<String,String>map= new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            map.put(code,val);
                        }
                        decorateTypeBean.setMap(map);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
   //获取楼房朝向
  public static void getBuildingOrientation(){
      // Loads house orientations into BuildingOrientation through setOrientation, following the
      // same code-to-val parse as getPayType.
      AjaxParams params = new AjaxParams();
      params.put("dictCode", "house_orientation");
      String Url = Communityurl + "dictInstancesByDictCode";
      final BuildingOrientation orientationbean = YbonApplication.getBuildingOrientation();
      FinalHttp fh = new FinalHttp();
      fh .get(Url, params, new AjaxCallBack<String>() {
          @Override
          public void onSuccess(String s) {
              super.onSuccess(s);

              try {
                  JSONObject jsonObject = new JSONObject(s);
                  boolean isCollect = jsonObject.getBoolean("success");
                  if (isCollect) {
                      JSONArray jsonArray = jsonObject.getJSONArray("result");
                      Map<String,String>map= new HashMap<>();
                      for (int i = 0; i < jsonArray.length(); i++) {
                          JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                          String code = jsonObject1.getString("code");
                          String val = jsonObject1.getString("val");
                          map.put(code,val);
                      }
                      orientationbean.setOrientation(map);
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
      });
  }
   //获取楼房类别
    public static void getBuildingType() {
        // Loads the house_layout dictionary as a list rather than a map, so the server's order is
        // kept and items that share a code remain separate entries.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_layout");
        String PayTypeUrl = Communityurl + "dictInstancesByDictCode";
        final BuildingType buildingTypeBean = YbonApplication.getBuildingType();
        FinalHttp fh = new FinalHttp();
        fh .get(PayTypeUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        List<Map<String,String>> buildingtypelist = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, String> buildingtype = new HashMap<>();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            // Each list element is a one-entry map: a result of [{code "1", val
                            // "A"}, {code "2", val "B"}] becomes [{1=A}, {2=B}].
                            buildingtype.put(code,val);
                            buildingtypelist.add(buildingtype);
                        }
                        buildingTypeBean.setList(buildingtypelist);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
  //请求房屋销售状态
  public static void QpreSalePermit(){
      // Loads the new-house sale states (house_new_sale_state) into HouseXSState via setState.
      AjaxParams params = new AjaxParams();
      params.put("dictCode", "house_new_sale_state");
      String Url = Communityurl + "dictInstancesByDictCode";
      final HouseXSState saleStateBean = YbonApplication.getHouseXSState();
      FinalHttp fh = new FinalHttp();
      fh .get(Url, params, new AjaxCallBack<String>() {
          @Override
          public void onSuccess(String s) {
              super.onSuccess(s);

              try {
                  JSONObject jsonObject = new JSONObject(s);
                  boolean isCollect = jsonObject.getBoolean("success");
                  if (isCollect) {
                      JSONArray jsonArray = jsonObject.getJSONArray("result");
                      HashMap<String,String>map= new HashMap<>();
                      for (int i = 0; i < jsonArray.length(); i++) {
                          JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                          String code = jsonObject1.getString("code");
                          String val = jsonObject1.getString("val");
                          map.put(code,val);
                      }
                      saleStateBean.setState(map);
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
      });
  }
   //请求二手房装修状态
  public static void QHouseZX() {
        // Requests house_decorate_type again, this time for HouseZXState via setZxstate;
        // getDecorateType fills the other holder of the same dictionary.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_decorate_type");
        String Url = Communityurl + "dictInstancesByDictCode";
      final HouseZXState houseZxstateBean = YbonApplication.getHouseZXState();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String,String>maps= new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            maps.put(code,val);
                        }
                        houseZxstateBean.setZxstate(maps);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //请求闲置物品的新旧程度
    public static void QTZ_newOld() {
        // Loads the condition levels for flea-market items (flea_market_degree) into QNewOldState
        // as a code-to-val map.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "flea_market_degree");
        String Url = Communityurl + "dictInstancesByDictCode";
      final  QNewOldState newOldStateBean = YbonApplication.getQNewOldState();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The map is created before the success check but handed to the holder only
                    // inside it, so a false success leaves the holder untouched.
                    Map<String,String>maps= new HashMap<>();
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DctionaryBean dctionaryBean = new DctionaryBean();
                            // This loop reads val before code and fetches each item through
                            // getJSONObject twice; the stored pair is still code mapped to val.
                            String name = jsonArray.getJSONObject(i).getString("val");
                            String iD = jsonArray.getJSONObject(i).getString("code");
                            dctionaryBean.setCode(iD);
                            dctionaryBean.setName(name);
                            maps.put(iD,name);
                        }
               newOldStateBean.setNewOldstate(maps);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取所有社区信息
    public static void QSheQu() {

        // Loads all communities into the QSheQu holder as a list, with a placeholder entry first.
        // The list is new on each call, so repeated calls replace the holder's list rather than
        // growing it. The holder receives the list only on a true success.
        final ArrayList<CommunityBean> Acb = new ArrayList<>();

        final QSheQu communityBeanHolder = YbonApplication.getQSheQu();
           String Url = Communityurl + "sheQuList";
        FinalHttp fh = new FinalHttp();
        fh .get(Url, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        // The stored size counts the placeholder: three communities from the
                        // server give a size of 4, with index 0 holding the placeholder.
                        communityBeanHolder.setAcb_size(jsonArray.length()+1);
                        CommunityBean headComm = new CommunityBean();
                        // The placeholder carries id "-1" and the label shown, and it occupies
                        // index 0 ahead of every community from the server.
                        headComm.setCommunityId("-1");
                        headComm.setCommunityName("请选择");
                        Acb.add(headComm);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String name = jsonArray.getJSONObject(i).getString("name");
                            String id = jsonArray.getJSONObject(i).getString("id");
                            communityBean.setCommunityId(id);
                            communityBean.setCommunityName(name);
                            Acb.add(communityBean);
                        }
                        // The list is stored only after the loop finishes; if an item lacks name
                        // or id, nothing is stored, even though the placeholder and earlier items
                        // were built.
                        communityBeanHolder.setAcb(Acb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //根据返回的社区id列表解析小区列表
    public static void mapXiaoQu(){
        // Requests the residential areas of every community currently held by QSheQu, through one
        // GetXiaoQue call per entry.
        List<CommunityBean> Acb = new ArrayList<>();
        final QSheQu communityBeanHolder = YbonApplication.getQSheQu();
        // The holder's list is read at call time, so QSheQu's callback must already have stored
        // its list; otherwise this walks whatever list the holder held before.
        Acb = communityBeanHolder.getAcb();
          // The loop includes the placeholder entry, so a request with sheQuId "-1" is sent as
          // well; n communities send n + 1 requests.
          for (int i = 0; i < Acb.size(); i++) {
            GetXiaoQue(Acb.get(i).getCommunityId());
        }
    }
   //根据社区id请求小区信息
    public static void GetXiaoQue(String id) {

        // Appends the areas of one community to the list in QSheQ_XiaoQu, tagging each with the
        // community id it was requested for.
        String Url = Communityurl + "xiaoQuList";
        AjaxParams params = new AjaxParams();
        params.put("sheQuId", id);
        final QSheQ_XiaoQu xiaoList = YbonApplication.getQSheQ_XiaoQu();
        // Concurrent calls from mapXiaoQu add to this list, and their replies can complete in any
        // order, so the list follows the order in which replies arrive, not the order of the
        // calls.
        final ArrayList<CommunityBean> xiaoqu = xiaoList.getXiaoQu();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String xiaoId = jsonArray.getJSONObject(i).getString("id");
                            String xiaoName = jsonArray.getJSONObject(i).getString("name");
                            communityBean.setXiaoId(xiaoId);
                            communityBean.setXiaoName(xiaoName);
                            // The community id is the method argument captured by the callback,
                            // not a value from the reply, so each area carries the id that was
                            // asked for.
                            communityBean.setCommunityId(id);
                            xiaoqu.add(communityBean);
                        }
                        // The list is set back into the holder only on a true success; items added
                        // before a parse error stay in the list.
                        xiaoList.setXiaoQu(xiaoqu);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
   //请求电影的类型
    public static void QMoveType() {
        // Loads movie types (movie_type) into QMoveType via setMovestate, using the same
        // code-to-val parse as getPayType.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "movie_type");
        String Url = Communityurl + "dictInstancesByDictCode";
    final    QMoveType qMoveTypeBean = YbonApplication.getQMoveType();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String,String>movestate= new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            movestate.put(code,val);
                        }
                        qMoveTypeBean.setMovestate(movestate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //家政类型信息
    public static void QhousekeepingType() {
        // Loads housekeeping service types into QhousekeepingType. Its dictCode, WIFERY_TYPE, is
        // upper case, unlike the other codes sent here.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "WIFERY_TYPE");
        String Url = Communityurl + "dictInstancesByDictCode";
      final  QhousekeepingType qhousekeepingTypeBean = YbonApplication.getQhousekeepingType();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String,String>qhousekeepingType = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            qhousekeepingType.put(code,val);
                        }
                  qhousekeepingTypeBean.setQhousekeepingType(qhousekeepingType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //全部社区请求
    public static void QCommunityall() {
        // Requests the same community list as QSheQu but stores it as an id-to-name map with no
        // placeholder entry.
        String Url = Communityurl + "sheQuList";
        final QCommunityall QCommunityallBean = YbonApplication.getQCommunityall();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String, String> qCommunityall = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Items from this endpoint use id and name instead of code and val, so
                            // the map key is the community id.
                            String code = jsonObject1.getString("id");
                            String val = jsonObject1.getString("name");
                            qCommunityall.put(code, val);
                        }
                        QCommunityallBean.setQCommunityall(qCommunityall);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
   //请求户型信息
    public static void QHouseleibie() {
        // Loads house_layout into QHouseleibie as a code-to-val map; getBuildingType and
        // GetRequetQY fetch the same dictionary into other holders.
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_layout");
        String Url = Communityurl + "dictInstancesByDictCode";
      final  QHouseleibie QhouseleibieBean = YbonApplication.getQHouseleibie();
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);

                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        HashMap<String, String> QHouseleibie = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String code = jsonObject1.getString("code");
                            String val = jsonObject1.getString("val");
                            QHouseleibie.put(code, val);
                        }
                        QhouseleibieBean.setQHouseleibie(QHouseleibie);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存评论
     * @param ac 当前界面
     * @param id 评论对象id
     * @param fraction   成绩
     * @param Content    内容
     * @param comUserId 用户id
     */
    public static void SaveComment(final Activity ac, String id, final String fraction, final String Content, String comUserId){
        // Saves a comment for the current user. If the in-memory user name is empty or null, the
        // method falls back to credentials saved in the user message file and opens LoginActivity
        // when none are found. It then requires a score and text, encrypts the name and password
        // with RSAUtils, and sends the request. A success reply finishes the activity; a false
        // success shows the server's result text.
        User user = YbonApplication.getUser_2();
        String ybo_name = user.getYbo_name();
        String ybo_pass = user.getYbo_pass();
        // The empty-string test comes first and "".equals(null) is false, so a null name reaches
        // the second test without throwing.
        if ("".equals(ybo_name)||ybo_name==null){//执行账户未登陆的情况，需要复制准备参数
            try {
                File file = new File(Tools.userMessTxT);
                // With no saved file there is nothing to fall back on, so the method stops after
                // starting the login screen, whose intent here carries FLAG_ACTIVITY_NEW_TASK.
                if(!file.exists()){//文件是否存在
                    Toast.makeText(ac, "请登录" , Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ac, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    ac.startActivity(intent);
                    return;
                }
                // The file is read as JSON with username and pass keys, the same keys
                // getSSUserInfo writes; pass goes through Tools.JQRStoStr before use.
                String JSStr = Tools.getTextFromFile(Tools.userMessTxT);
                if(JSStr.length()>0) {
                    JSONObject jso = new JSONObject(JSStr);
                    ybo_name = jso.getString("username");  //不加密为明文
                    String pass = jso.getString("pass");
                    ybo_pass = Tools.JQRStoStr(YbonApplication.yboConetext,pass);
                    // The login screen opens only when both values are empty, both null, or both
                    // the text "null"; a mixed pair, such as a name with an empty password, goes
                    // on to the request.
                    if(("".equals(ybo_name)&&"".equals(ybo_pass))||(ybo_name==null&&ybo_pass==null)||("null".equals(ybo_name)&&"null".equals(ybo_pass))){
                        Toast.makeText(ac, "请先登录" , Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ac, LoginActivity.class);
                        intent.putExtra("tag", "Finish");
                        ac.startActivity(intent);
                        return ;
                    }
                }else{
                    Toast.makeText(ac, "请登录" , Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ac, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("tag", "Finish");
                    ac.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                // A read or parse error is printed and the method continues with the name and
                // password it holds at that point.
                e.printStackTrace();
            }
        }
        // These checks run after the login fallback, so a logged-out user is sent to log in before
        // being told a score is missing; they compare against the empty string only.
        if ("".equals(fraction)){
            Toast.makeText(ac,"请选择星级",Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(Content)){
            Toast.makeText(ac,"请填写评论内容",Toast.LENGTH_SHORT).show();
            return;
        }
        show("评论用户："+ybo_name);
        AjaxParams params = new AjaxParams();
        try {
            // If encryption throws, the error is printed and the request still goes out without
            // username and password parameters.
            params.put("username", RSAUtils.encryptByPublicKey(ybo_name, RSAUtils.KEY));
            params.put("password", RSAUtils.encryptByPublicKey(ybo_pass, RSAUtils.KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("comId",id);
        params.put("fraction",fraction);
        params.put("content",Content);
        params.put("comUserId",comUserId);
        // The save endpoint is built from todaylife at call time rather than taken from a field.
        String Url = todaylife +"/api/public/comment/save";
        Log.e("提交评论的地址:",Url);
               new FinalHttp().get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        // The activity is finished before the toast is shown, and the toast still
                        // uses it as its context.
                        ac.finish();
                        Toast.makeText(ac, "评论成功", Toast.LENGTH_SHORT).show();

                    } else {
                        // On a false success the result field is read as the error text; if it is
                        // missing, the JSONException is printed and nothing is shown.
                        String msg = jsonObject.getString("result");
                        Toast.makeText(ac, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {
                super.onFailure(t, strMsg, errorMsg);
            }
        });
    }
    /**
     *  上传图片
     * @param m_activity 当前界面
     */
    public static void UploadImage(final Handler handler,final Activity m_activity,Intent data,int batchId){

        // Uploads the image chosen in an activity result. It checks the in-memory user name,
        // resolves the file path from the result's URI, and posts the file together with the plain
        // user name, the plain password and the batch id to UploadImage. Any exception on the way,
        // such as a null URI or a missing file, ends in a failure toast.
        try{
            User userMess = YbonApplication.getUser_2();
            // Only the empty string counts as logged out here; the else branch opens the login
            // screen.
            if(!("".equals(userMess.getYbo_name()))){
                AjaxParams params = new AjaxParams();
                // getData gives the URI of the chosen image from the result intent.
                Uri   uri   =   data.getData();
                String  path;
                if   (!TextUtils.isEmpty(uri.getAuthority()))   {
                    Cursor   cursor   =   m_activity.getContentResolver().query(uri,
                            new   String[]   {   MediaStore.Images.Media.DATA   },
                            null,
                            null,
                            null);
                    if   (null==cursor)   {
                        Toast.makeText(m_activity,"图片没找到",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An empty cursor is closed before returning, so its resources are released on
                    // this path too.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        Toast.makeText(m_activity,"图片没找到",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    path   =   cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                }   else   {
                    path   =   uri.getPath();
                }
                File img  = new File(path);
                // Unlike SaveComment, this upload sends the user name and password unencrypted.
                params.put("username", userMess.getYbo_name());
                params.put("password", userMess.getYbo_pass());
                // The batch id travels as text: 42 is sent as "42".
                params.put("batchId",batchId+"");
                // AjaxParams.put with a File throws FileNotFoundException when the path does not
                // exist; that lands in the outer catch with its failure toast before any request
                // is made.
                params.put("upload", img);

                new FinalHttp().post(UploadImage, params, new AjaxCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean isCollect = jsonObject.getBoolean("success");
                            // A false success gives no feedback; only a network failure shows the
                            // retry toast.
                            if (isCollect) {
                                Toast.makeText(m_activity, "上传成功", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public AjaxCallBack<String> progress(boolean progress, int rate) {
                        return super.progress(progress, rate);
                    }

                    @Override
                    public void onFailure(Throwable t, int strMsg, String errorMsg) {
                        super.onFailure(t, strMsg, errorMsg);
                        Toast.makeText(m_activity,"网络不给力上传失败~请重新上传",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else{
                Toast.makeText(m_activity," 请先登录",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(m_activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("tag", "Finish");
                m_activity.startActivity(intent);
                return;
            }
         }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(m_activity,"上传失败",Toast.LENGTH_SHORT).show();
        }
    }
    //此方法可以通过接收的状态码标记具体作用
    public static void UploadImage2(final Handler handler,final Activity m_activity,final String filePath,int batchId,final int what){
        // Uploads a file given by path and reports the result to the handler with the caller's
        // what code, so one handler can tell several uploads apart. No login check is made. The
        // success message carries the local path, the server's articlePath and the message field
        // as articleBatch.
        try{
            AjaxParams params = new AjaxParams();
            // img is final so the callback can put its path in the reply bundle.
            final File img  = new File(filePath);
            params.put("username", YbonApplication.getUser_2().getYbo_name());
            params.put("password", YbonApplication.getUser_2().getYbo_pass());
            params.put("batchId",batchId+"");
            params.put("upload", img);

            new FinalHttp().post(UploadImage, params, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        boolean isCollect = jsonObject.getBoolean("success");
                        if (isCollect) {
                            Message msg = handler.obtainMessage();
                            msg.what = what;

                            Bundle data = new Bundle();
                            data.putString("path",img.toString());

                            // Only the first result item is read; an empty result array throws
                            // JSONException, which is printed, and no message reaches the handler.
                            JSONObject res = jsonObject.getJSONArray("result").getJSONObject(0);
                            // A JSON null articlePath is stored as an empty string, so the handler
                            // reads "" rather than null.
                            data.putString("url",res.isNull("articlePath")?"":res.getString("articlePath"));
                            data.putString("articleBatch",jsonObject.getString("message"));
                            msg.setData(data);
                            msg.sendToTarget();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Throwable t, int strMsg, String errorMsg) {
                    super.onFailure(t, strMsg, errorMsg);
                    Toast.makeText(m_activity,"网络不给力上传失败~请重新上传",Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
        }
    }

 /**
  * Uploads an already resolved File with plain credentials. A logged-out user is sent to the login
  * screen, and a null file leads to no request and no toast. A missing file shows a failure toast
  * before any request, and a true success or a network failure each show their own toast.
  */
 public static void UploadPImage(final Handler handler,final Activity m_activity,File img,int batchId){
    if(!("".equals(YbonApplication.getUser_2().getYbo_name()))){
      if(img!=null) {
          AjaxParams params = new AjaxParams();
          params.put("username", YbonApplication.getUser_2().getYbo_name());
          params.put("password", YbonApplication.getUser_2().getYbo_pass());
          params.put("batchId", batchId+"");
          try {
              params.put("upload", img);
          } catch (FileNotFoundException e) {
              e.printStackTrace();
              Toast.makeText(m_activity, "上传失败", Toast.LENGTH_SHORT).show();
              return;
          }

          new FinalHttp().post(UploadImage, params, new AjaxCallBack<String>() {
              @Override
              public void onSuccess(String s) {
                  super.onSuccess(s);
                  try {
                      JSONObject jsonObject = new JSONObject(s);
                      boolean isCollect = jsonObject.getBoolean("success");
                      if (isCollect) {
                          Toast.makeText(m_activity, "上传成功", Toast.LENGTH_SHORT).show();

                      }

                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
              }

              @Override
              public void onFailure(Throwable t, int strMsg, String errorMsg) {
                  super.onFailure(t, strMsg, errorMsg);
                  Toast.makeText(m_activity, "上传失败", Toast.LENGTH_SHORT).show();
              }
          });
      }
    }else{
      Toast.makeText(m_activity," 请先登录",Toast.LENGTH_SHORT).show();
      Intent intent = new Intent(m_activity, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("tag", "Finish");
      m_activity.startActivity(intent);
      return;
    }
  }
 /**
  * Turns an image URI into a File. A file URI has its path decoded and looked up in MediaStore,
  * and the method returns the stored path of the last matching row, or the decoded path when
  * nothing matches. A content URI returns the DATA column of its first row. Other schemes, a null
  * cursor, an empty result, or a file URI without a path give null.
  */
 public static File getFileByUri(Activity ac,Uri uri) {
    String path = null;
    if ("file".equals(uri.getScheme())) {
      String uripath = uri.getEncodedPath();

      if (uripath != null) {
        // Decoding turns escapes back into characters, so /sdcard/my%20pic.jpg becomes /sdcard/my
        // pic.jpg before the lookup.
        path = Uri.decode(uripath);
        ContentResolver cr = ac.getContentResolver();
        // Builds the selection "(" + DATA + "=?)" and passes the path as its argument, so
        // characters in the path are bound as a value rather than read as query text.
        StringBuffer buff = new StringBuffer();
        buff.append("(").append(MediaStore.Images.ImageColumns.DATA)
                .append("=").append("?").append(")");
        Cursor cur = cr
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
        int index = 0;
        int id = 0;
        // Each matching row overwrites id and path, so the last row wins; with no match, id stays
        // 0 and path keeps the decoded value.
        for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
          index = cur
                  .getColumnIndex(MediaStore.Images.ImageColumns._ID);
          id = cur.getInt(index);
          index = cur
                  .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          path = cur.getString(index);
        }
        cur.close();
        // A non-zero id is used only to print the equivalent content URI; the returned File does
        // not depend on it.
        if (id != 0) {
          Uri tempuri = Uri
                  .parse("content://media/external/images/media/" + id);
          System.out.println("temp uri is :" + tempuri);
        }
      }

      if (path != null) {
        return new File(path);
      }
    } else if ("content".equals(uri.getScheme())) {

      // Only the DATA column is requested; getColumnIndexOrThrow below throws if the provider does
      // not supply it, and nothing in this method catches that.
      String[] proj = { MediaStore.Images.Media.DATA };
      Cursor cursor =  ac.getContentResolver().query(uri, proj, null, null, null);
      if (cursor == null) {
        return null;
      }
      //光标为空时路径为null
      path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : path;
      cursor.close();
      return path != null ? new File(path) : null;
    }
    return null;

  }
    //获取户型列表

    public static void GetRequetQY() {

        // Loads the house_layout dictionary into QHux as CommunityBean items whose HxID is the
        // code and Hx the val, in server order. The list is new on each call and is stored only on
        // a true success.
        final QHux XiaoQues = YbonApplication.getQHux();
        final ArrayList<CommunityBean> Acb = new ArrayList<CommunityBean>();
        String Url = Communityurl + "dictInstancesByDictCode";
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_layout");
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String vel = jsonArray.getJSONObject(i).getString("val");
                            String code = jsonArray.getJSONObject(i).getString("code");
                            communityBean.setHxID(code);
                            communityBean.setHx(vel);
                            Acb.add(communityBean);
                        }
                        XiaoQues.setHux(Acb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    //新房类型

    public static void GetHouseTowtype() {

        // Same shape as GetRequetQY, for the new-house types (house_new_type) stored in
        // QHouseTowType.
        final QHouseTowType houseTowTypeList = YbonApplication.getQHouseTowType();
        final ArrayList<CommunityBean> Acb = new ArrayList<CommunityBean>();
        String Url = Communityurl + "dictInstancesByDictCode";
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_new_type");
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");

                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String vel = jsonArray.getJSONObject(i).getString("val");
                            String code = jsonArray.getJSONObject(i).getString("code");
                            communityBean.setHxID(code);
                            communityBean.setHx(vel);
                            Acb.add(communityBean);
                        }
                        houseTowTypeList.setHux(Acb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //二手房类型


    public static void GetHouseTowtypeSecond() {

        // Same shape again, for the second-hand house types (house_old_type) stored in
        // QHouseTowTypeSecond.
        final QHouseTowTypeSecond houseTowTypeListSecond = YbonApplication.getQHouseTowTypeSecond();
        final ArrayList<CommunityBean> Acb = new ArrayList<CommunityBean>();
        String Url = Communityurl + "dictInstancesByDictCode";
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "house_old_type");
        FinalHttp fh = new FinalHttp();
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String vel = jsonArray.getJSONObject(i).getString("val");
                            String code = jsonArray.getJSONObject(i).getString("code");
                            communityBean.setHxID(code);
                            communityBean.setHx(vel);
                            Acb.add(communityBean);
                        }
                        houseTowTypeListSecond.setHux(Acb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Loads the trade ways into QTrade_way as CommunityBean items, with a placeholder of HxID "-1"
     * at the front.
     */
    public static void GetJYHtype() {
        final QTrade_way Trade_way = YbonApplication.getQTrade_way();
        final ArrayList<CommunityBean> Acb = new ArrayList<CommunityBean>();
        String Url = Communityurl + "dictInstancesByDictCode";
        AjaxParams params = new AjaxParams();
        params.put("dictCode", "trade_way");
        FinalHttp fh = new FinalHttp();
        CommunityBean communityBean = new CommunityBean();
        communityBean.setHxID("-1");
        communityBean.setHx("请选择");
        // The placeholder is added before the request goes out, so the stored list always begins
        // with it; two trade ways from the server give a list of three entries.
        Acb.add(communityBean);
        fh .get(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");

                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CommunityBean communityBean = new CommunityBean();
                            String vel = jsonArray.getJSONObject(i).getString("val");
                            String code = jsonArray.getJSONObject(i).getString("code");
                            communityBean.setHxID(code);
                            communityBean.setHx(vel);
                            Acb.add(communityBean);
                        }
                        Trade_way.setAcb(Acb);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     *发贴获取批量号
     */
    public static void getBatchNumber(final Handler handler,final int tag){
        // Asks the server for a new batch number for a post, sending the encrypted stored
        // credentials. On a true success the integer result is delivered to the handler as "ph"
        // under the caller's tag. A false success or a network failure sends no message.
        AjaxParams params = new AjaxParams();
        User userMess = YbonApplication.getUser_2();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String Url = houseListImagurl2+"/api/article/getBatchId";
        new FinalHttp().post(Url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");

                    if (isCollect) {
                        // getInt fails when result is not a number; the JSONException is printed
                        // and no message is sent.
                        int n = jsonObject.getInt("result");
                        // A new Message is built here and sent through handler.sendMessage, where
                        // most other methods use obtainMessage; both deliver to the same handler.
                        Message msg = new Message();
                        msg.what = tag;
                        Bundle data = new Bundle();
                        data.putInt("ph",n);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 是否收藏
     * @param handler
     * @param username
     * @param password
     * @param ywType
     * @param crId
     */
    public static void IsCollect(final Handler handler ,String username, String password, String ywType, String crId) {
        // Checks whether an entity is in the user's collection. The credentials come from the
        // stored user, not from the username and password arguments; ywType and crId are sent as
        // entityName and entityId. Any reply that parses sends what 111 with the success flag
        // under "sc", so a false value also reaches the handler.
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("entityName", ywType);//ywType
        params.put("entityId", crId);//id
        new FinalHttp().get(IsCollectUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    Message msg = handler.obtainMessage();
                    msg.what = 111;
                    Bundle data = new Bundle();
                    data.putBoolean("sc", isCollect);
                    msg.setData(data);
                    msg.sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 删除收藏
     * @param handler
     * @param username1
     * @param password1
     * @param id1
     */
    public static void DelCollect(final Handler handler, String username1, String password1, String id1) {
        // Removes the collection entry with id id1, encrypting the passed-in credentials rather
        // than the stored user's. Any reply that parses sends what 110 with success under "sc".
        // UpdateMySheQU_XiaoQUInfo also sends 110 on a network failure, so a handler shared by
        // both receives the same code from either.
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(username1, RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(password1, RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("id", id1);

        new FinalHttp().get(DelCollectUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    Message msg = handler.obtainMessage();
                    msg.what = 110;
                    Bundle data = new Bundle();
                    data.putBoolean("sc", isCollect);
                    msg.setData(data);
                    msg.sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 添加收藏
     * @param handler
     * @param username
     * @param password
     * @param ywType
     * @param crId
     * @param ybo_name
     * @param cUrl
     */
    public static void SaveCollect(final Handler handler, String username, String password, String ywType,  String crId, String ybo_name,String cUrl) {
        // Adds an entity to the collection with the passed-in credentials, sending ybo_name as the
        // entry's title and cUrl as its url. Any reply that parses sends what 112 with success
        // under "sc".
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(username, RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(password, RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("entityName", ywType);//ywType
        params.put("entityId", crId);//id
        params.put("title",ybo_name);
        params.put("url",cUrl);
        new FinalHttp().get(CollectUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    Message msg = handler.obtainMessage();
                    msg.what = 112;
                    Bundle data = new Bundle();
                    data.putBoolean("sc", isCollect);
                    msg.setData(data);
                    msg.sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * 用户个人中心修改社区
     *
     * @param handler
     * @param sheQuID3     社区ID
     * @param xiaoQuID3    小区ID
     * @param sheQuName3   社区名字
     * @param xiaoQuName3  小区名字
     */
    public static void UpdateMySheQU_XiaoQUInfo(final Handler handler, String sheQuID3, String xiaoQuID3, String sheQuName3, String xiaoQuName3){

        // Saves the user's new community and residential area. The request resends the stored
        // profile fields together with the new ids. On a true success the handler gets what 11
        // with tag "1" and the ids and names under si, sn, xi and xn, copied from the arguments
        // rather than from the reply. A network failure sends what 110 without data, and a false
        // success sends nothing.
        User userMess = YbonApplication.getUser_2();
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("xiaoQuId",xiaoQuID3);
        params.put("sheQuId",sheQuID3);
        // These values come from the in-memory user and travel alongside the new ids in the same
        // request.
        params.put("nameCh",userMess.getNameCH());
        params.put("birthday",userMess.getBirthday());
        params.put("address",userMess.getAddress());
        params.put("gender",userMess.getSex());
        params.put("headPoto",userMess.getYwheadPhoto());
        new FinalHttp().post(MyXiuGaiZiLiao, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {

                        Message msg = handler.obtainMessage();
                        msg.what = 11;
                        Bundle data = new Bundle();
                        data.putString("tag", "1");
                        data.putString("si",sheQuID3);
                        data.putString("sn",sheQuName3);
                        data.putString("xi",xiaoQuID3);
                        data.putString("xn",xiaoQuName3);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {
                super.onFailure(t, strMsg, errorMsg);

                // obtainMessage leaves the bundle empty here, so a handler that reads si or xi on
                // code 110 gets null.
                Message msg = handler.obtainMessage();
                msg.what = 110;
                msg.sendToTarget();
            }
        });
    }

    /*
    * 获取评论数量
    * */
    public static void getDiscuss(final Handler handler,String id,int tag){
        // Fetches the comment count for id and sends it to the handler as "num" under the caller's
        // tag; only a true success sends a message.
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        new FinalHttp().get(ConnmentNum, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        int  n = jsonObject.getInt("result");
                        Message msg = handler.obtainMessage();
                        msg.what = tag;
                        Bundle data = new Bundle();
                        data.putInt("num",n);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same shape as getDiscuss against the score endpoint; the score arrives as "num" under Tag.
     */
    public static void getScropNum(final Handler handler, String id, final int Tag){
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        new FinalHttp().get(ScropNum, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        // org.json getInt converts a decimal by truncation, so a score of 4.5
                        // reaches the handler as 4; a non-numeric result throws, and then no
                        // message is sent.
                        int  n = jsonObject.getInt("result");
                        Message msg = handler.obtainMessage();
                        msg.what = Tag;
                        Bundle data = new Bundle();
                        data.putInt("num",n);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests ConnmentNum, whose text is the same as ContentNum's, so this behaves the same as
     * getDiscuss.
     */
    public static void getContentNum(final Handler handler, String id, final int Tag){
        AjaxParams params = new AjaxParams();
        params.put("id",id);
        new FinalHttp().get(ConnmentNum, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        int  n = jsonObject.getInt("result");
                        Message msg = handler.obtainMessage();
                        msg.what = Tag;
                        Bundle data = new Bundle();
                        data.putInt("num",n);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Loads the service list with typeId "104" and stores id, name and url of each entry in the
     * bMessageType holder.
     */
    public static void getBMessage() {
        AjaxParams params = new AjaxParams();
        params.put("typeId","104");
        String url= convenientActivityUrl;
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LD.E("---->s:"+s);
                super.onSuccess(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    boolean flag = obj.getBoolean("success");
                    if (flag) {
                        // The result is read as text and parsed again; for an array result,
                        // getString yields the array's JSON text, so the parse gives the same
                        // array back, and each element goes through the same round trip.
                        JSONArray jsa = new JSONArray(obj.getString("result"));
                        ArrayList<BMessage>list = new ArrayList<>();
                        for (int i = 0; i < jsa.length(); i++) {
                            JSONObject js = new JSONObject(jsa.getString(i));
                            BMessage bm = new BMessage();
                            bm.setId(js.getString("id"));
                            bm.setName(js.getString("name"));
                            bm.setUrl(js.getString("url"));
                            list.add(bm);
                        }
                        // A new list reaches the holder on a true success; a missing id, name or
                        // url in any item throws, and nothing is stored.
                        YbonApplication.getbMessageType().setBm_array(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Requests the service list with typeId "105" and reads appIcon for each entry as well; an
     * entry without appIcon throws and ends the loop.
     */
    public static void getBMessage2(final Handler handler,final int flag) {
        AjaxParams params = new AjaxParams();
        params.put("typeId","105");
        String url= convenientActivityUrl;
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject obj = new JSONObject(s);
                LD.D("s========:"+s);
                    // This local flag holds the reply's success value and hides the method's flag
                    // parameter inside the callback.
                    boolean flag = obj.getBoolean("success");
                    if (flag) {
                        JSONArray jsa = new JSONArray(obj.getString("result"));
                        List<BMessage> list = new ArrayList<>();
                        for (int i = 0; i < jsa.length(); i++) {
                            JSONObject js = new JSONObject(jsa.getString(i));
                            BMessage bm = new BMessage();
                            bm.setId(js.getString("id"));
                            bm.setName(js.getString("name"));
                            bm.setUrl(js.getString("url"));
                            bm.setAppIcon(js.getString("appIcon"));
                            list.add(bm);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*
    * 登录并保存登录信息
    * */
    public  static void getSSUserInfo(String userName, String userPass, final Handler handler, final int ref, final Context context){
        // Logs in with the given name and password and saves the session. Both login preferences
        // are set to true before the request is sent. On a true success it adds the plain user
        // name and a transformed password to the reply JSON, stores that JSON through Tools and in
        // a file, and sends 1. On a failed login with ref 1 it sends 2 and clears both
        // preferences.
        AjaxParams params = new AjaxParams();
        final SharedPreferenceUtil loginPrefs = new SharedPreferenceUtil(context);
        loginPrefs.setLoginState(true);
        loginPrefs.setAutoLogin(true);

        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(userName, RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(userPass, RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
            // phoneid and imagecode are sent as empty strings.
            params.put("phoneid","");
            params.put("imagecode","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // url here is the class's user prefix, so the request goes to the base host plus
        // /api/user/loginNew1.
        new FinalHttp().post(url+"loginNew1", params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {
                // A network failure is only logged; the handler gets no message, and the
                // preferences set at the start stay true.
                super.onFailure(t, strMsg, errorMsg);
                Log.e("strMsg",errorMsg);
            }
            @Override
            public void onSuccess(String t)  {
                try {
                    super.onSuccess(t);
                    JSONObject jsonObject = new JSONObject(t);
                    // The password is transformed with Tools.JQtoRS before it is stored under
                    // pass; this runs before the success check, on every reply.
                    String jm_userPass = Tools.JQtoRS(YbonApplication.yboConetext, userPass);
                    boolean flag = jsonObject.getBoolean("success");
                    if (flag) {
                        // Steps run in this order: Tools.CleanApp first, then the reply carrying
                        // username and pass is saved through Tools.SaveLoginMessageeToApp, the
                        // handler receives 1, the same JSON is written to the user message file,
                        // and the preferences are set again.
                        Tools.CleanApp();
                        jsonObject.put("username", userName); //明文
                        jsonObject.put("pass", jm_userPass);
                        Tools.SaveLoginMessageeToApp(context, jsonObject.toString(), handler, 1);
                        handler.sendEmptyMessage(1);
                        Tools.writeText2File(Tools.userMessDir, Tools.userMessName, jsonObject.toString());
                        SharedPreferenceUtil loginPrefs = new SharedPreferenceUtil(context);
                        loginPrefs.setLoginState(true);
                        loginPrefs.setAutoLogin(true);
                    } else {
                        // For any ref other than 1, a failed login sends nothing, and both
                        // preferences keep the true values set at the start of the method.
                        if(ref==1){//重复登陆执行
                            handler.sendEmptyMessage(2);
                            SharedPreferenceUtil loginPrefs = new SharedPreferenceUtil(context);
                            loginPrefs.setLoginState(false);
                            loginPrefs.setAutoLogin(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Forwards info to LD.D; SaveComment passes it the commenting user name.
     */
    private static void show(String info){
        LD.D(info);
    }



    /*
    *  更新推送通道ID
    * */
    public static void updataChennalID(String userName,String ChennalID) {

        // Registers a push channel id for userName. Only the name is encrypted; channelId and type
        // "2" go as plain values, and the reply is not read.
        String updateChennalUrl = updateChannelId1;
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(userName, RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("channelId",ChennalID);
        params.put("type","2");
        new FinalHttp().post(updateChennalUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

            }
        });
    }
    /*
    * 拿取首页布局
    * */
    public static void getIndexLayout(final Handler handler) {
        // Loads the home-screen module layout into the shared SetIndexIcons list. The encrypted
        // stored credentials are sent under id and verification rather than username and password.
        // On a true success each module overwrites the list slot at its own index, isIndexReq
        // becomes 1, and the handler gets 101. A false success or a network failure sends 102; a
        // JSON error sends nothing.
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY);
            params.put("id", encrypt_u); //进行RSA加密传参
            params.put("verification", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }
             String indexUrl = indexOrder;
        new FinalHttp().get(indexUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Log.e("LD", "布局请求s:" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (isCollect) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        int id = 0;
                        String name;
                        String moduleType;
                        String pic;
                        String url;
                        String attrModule;
                        String moduleID;
                        // The list is written with set(i), which does not grow a list, so it must
                        // already hold at least as many entries as the reply has modules.
                        ArrayList<SetIndexIcons> mSiIcons = YbonApplication.getsetIndexIcon().getAr();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            // Null or missing fields fall back to 0 or the empty string, and
                            // strings are trimmed: {"id":null, "moduleName":" News "} gives id 0
                            // and name "News".
                            id = (!json.isNull("id"))?json.getInt("id"):0;
                            moduleType = (!json.isNull("moduleType"))?json.getString("moduleType").trim():"";
                            name = (!json.isNull("moduleName"))?json.getString("moduleName").trim():"";
                            pic = (!json.isNull("picPath"))?json.getString("picPath").trim():"";
                            url = (!json.isNull("moduleUrl"))?json.getString("moduleUrl").trim():"";
                            moduleID = (!json.isNull("moduleId"))?json.getString("moduleId").trim():"";
                            attrModule = (!json.isNull("attrModule"))?json.getString("attrModule").trim():"";
                            // Tools.typeASgetSetIndexIcons chooses the icon from the position,
                            // url, module id and type; when it returns null, a plain icon
                            // targeting BM_FourActivity is used instead.
                            SetIndexIcons icons = Tools.typeASgetSetIndexIcons(i, url, moduleID, moduleType);
                            if(icons==null){
                                icons = new SetIndexIcons();//保护后台未配置的数据
                                icons.setIntentClass(BM_FourActivity.class);
                            }
                            // A module with a picture path always opens BM_FourActivity, even when
                            // Tools supplied another target.
                            if (!"".equals(pic)) {
                                icons.setIntentClass(BM_FourActivity.class);
                            }
                            icons.setId(id);
                            icons.setAttrModule(attrModule);
                            icons.setModuleID(moduleID);
                            // The same id is written through both setId and setIds.
                            icons.setIds(id);
                            icons.setName(name);
                            icons.setPicPath(pic);
                            icons.setModuleUrl(url);
                            mSiIcons.set(i,icons);
                        }
                        // The list is set back and isIndexReq is updated before the 101 message is
                        // sent, so the handler runs after both changes.
                        YbonApplication.getsetIndexIcon().setAr(mSiIcons);
                        YbonApplication.isIndexReq = 1;
                        Message msg = handler.obtainMessage();
                        msg.what = 101;
                        msg.sendToTarget();
                    }  else{
                        handler.  sendEmptyMessage(102);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {
                super.onFailure(t, strMsg, errorMsg);
                handler.  sendEmptyMessage(102);
            }
        });
    }
    /*
    * 首页布局提交
    * */
    public static void IndexSave(){
        // Saves the user's module order. Only modules from the ninth position on are sent, as
        // 1-based position:id pairs joined by commas. With 11 modules whose ids at indices 8, 9
        // and 10 are 5, 7 and 9, userModuleSort is "9:5,10:7,11:9"; with eight or fewer it is
        // empty. The reply is not read.
        AjaxParams params = new AjaxParams();
        try {
            String encrypt_u = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_name(), RSAUtils.KEY);
            String encrypt_p = RSAUtils.encryptByPublicKey(YbonApplication.getUser_2().getYbo_pass(), RSAUtils.KEY);
            params.put("username", encrypt_u); //进行RSA加密传参
            params.put("password", encrypt_p);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuffer buffer = new StringBuffer();
            String indexSaveURL = indexOrderSave;
            ArrayList<SetIndexIcons> mSiIcons = YbonApplication.getsetIndexIcon().getAr();
            //只提交第9个及之后的模块
            for (int i = 0; i < mSiIcons.size(); i++) {
                // Index 8 is the ninth module and starts the string without a comma; each later
                // index prefixes one.
                if (i == 8) {
                    buffer.append((i + 1) + ":" + mSiIcons.get(i).getId());
                } else if (i > 8) {
                    buffer.append("," + (i + 1) + ":" + mSiIcons.get(i).getId());
                }
            }
            params.put("userModuleSort", buffer.toString());
            new FinalHttp().post(indexSaveURL, params, new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                }
            });
    }
    /*
    请求家政信息
     */
    public static void getJData(final Handler handler,final int ref) {

        // Loads housekeeping entries and sends them to the handler as an ArrayList of JBean under
        // "jz", with the caller's ref as what. A reply without a success field, or with success
        // false, sends nothing.
        String JzOrOhterURL = find_j;
        new FinalHttp().get(JzOrOhterURL, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // isNull is checked first, so a reply lacking success is skipped instead of
                    // throwing.
                    if (!jsonObject.isNull("success")) {
                    if (jsonObject.getBoolean("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        ArrayList<JBean> jzs = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JBean jz = new JBean();
                            JSONObject js = jsonArray.getJSONObject(i);
                            jz.setId(js.getString("id"));
                            jz.setCode(js.getString("code"));
                            // Titles are trimmed, and each entry is marked 0 through
                            // setIsJzOrOhter.
                            jz.setName(js.getString("title").trim());
                            jz.setIcon(js.getString("image"));
                            jz.setIsJzOrOhter(0);
                            jzs.add(jz);
                        }
                        Message msg = handler.obtainMessage();
                        msg.what = ref;
                        Bundle data = new Bundle();
                        data.putSerializable("jz",jzs);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
//获取商城URL
public static void getShopUrl(final Handler handler) {
    // Fetches the shop address and sends it to the handler as "url" with what 20; the address
    // comes from the dictName field of the result object.
    FinalHttp fh = new FinalHttp();
    fh.get(shopUrl,
            null,
            new AjaxCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    try {
                        Log.e("222", "   --->   :" + s);
                        JSONObject jsonObject = new JSONObject(s);
                        // getBoolean throws if success is missing; the JSONException is printed
                        // and no message reaches the handler.
                        if (jsonObject.getBoolean("success")) {
                        JSONObject result = jsonObject.getJSONObject("result");
                            String url = result.getString("dictName");
                        Message msg = handler.obtainMessage();
                        msg.what= 20;
                        Bundle data = new Bundle();
                        data.putString("url",url);
                        msg.setData(data);
                        msg.sendToTarget();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t, int strMsg, String errorMsg) {
                    super.onFailure(t, strMsg, errorMsg);
                }
            });

}
    /**
     *获取每个attrModule对应的id
     */
    public static void findShoping(final String[] attrModuleCodes) {
        // Looks up shop category ids for the given module codes. For each requested code it scans
        // the reply for an item with that code and isShop true, and writes its ecshopCatId into
        // the matching static field of YbonApplication. Codes other than restaurant, tour,
        // fleamarket and movies have no field and change nothing.
        new FinalHttp().get(findshopUrl,
                null,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int strMsg, String errorMsg) {
                        super.onFailure(t, strMsg, errorMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if(obj.getBoolean("success")){
                                JSONArray jsa = obj.getJSONArray("result");
                                // Codes {"tour"} with a reply item {code "tour", isShop true,
                                // ecshopCatId 12} set YbonApplication.tour to 12; with isShop
                                // false, the field keeps its earlier value.
                                for (int i = 0; i < attrModuleCodes.length; i++) {
                                    for (int j = 0; j < jsa.length(); j++) {
                                        if(attrModuleCodes[i].equals(jsa.getJSONObject(j).getString("code"))){
                                            if(jsa.getJSONObject(j).getBoolean("isShop")) {
                                                if (attrModuleCodes[i].equals("restaurant")){//餐饮
                                                    YbonApplication.restaurant = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                } else if (attrModuleCodes[i].equals("tour")){//旅游
                                                    YbonApplication.tour = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                } else if (attrModuleCodes[i].equals("fleamarket")){//跳蚤
                                                    YbonApplication.fleamarket = jsa.getJSONObject(j).getInt("ecshopCatId");

                                                }else if (attrModuleCodes[i].equals("movies")){//电影
                                                    YbonApplication.movies = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     *获取每个attrModule对应的id
     */
    public static int  findShoping(final String findCode,final int pos,final Handler handler) {
                // Looks up the category id and name for one module code and reports them to the
                // handler along with the display position pos. The one-element arrays let the
                // anonymous callback write results, since captured locals must be effectively
                // final while array contents can still change.
                final int[] identity={0};
                final String[] names = new String[1];
                new FinalHttp().get(findshopUrl, null, new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int strMsg, String errorMsg) {
                        super.onFailure(t, strMsg, errorMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getBoolean("success")) {
                                JSONArray jsa = obj.getJSONArray("result");
                                for (int j = 0; j < jsa.length(); j++) {
                                    // When several items match with isShop true, the last one
                                    // decides the values; with no match, ist is sent as 0 and name
                                    // as null.
                                    if (findCode.equals(jsa.getJSONObject(j).getString("code"))) {
                                        if (jsa.getJSONObject(j).getBoolean("isShop")) {
                                            if (findCode.equals("restaurant")) {//餐饮
                                                identity[0] = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                names[0] =jsa.getJSONObject(j).getString("name");
                                            } else if (findCode.equals("tour")) {//旅游
                                                identity[0] = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                names[0] =jsa.getJSONObject(j).getString("name");
                                            } else if (findCode.equals("fleamarket")) {//跳蚤
                                                identity[0] = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                names[0] =jsa.getJSONObject(j).getString("name");
                                            } else if (findCode.equals("movies")) {//电影
                                                identity[0] = jsa.getJSONObject(j).getInt("ecshopCatId");
                                                names[0] =jsa.getJSONObject(j).getString("name");
                                            }
                                        }
                                    }
                                }
                                // The message's what is not set, so it keeps the value 0 that
                                // obtainMessage gives it.
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putInt("pos",pos);//数据展示位置
                                bundle.putInt("ist", identity[0]);//点击位置对应的分类id
                                bundle.putString("name",names[0]);//点击位置对应的分类名称
                                msg.setData(bundle);
                                msg.sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // This value is read right after the request is handed to FinalHttp; the id found by the
        // lookup reaches the caller through the handler bundle under ist.
        return identity[0];
    }


    /**
     * 获取点击的模块是否需要跳转到电商
     * 返回是否是商城模块及ecshopCatId（商城分类id）
     * @param attrModules
     * @param handler
     */
    public static void GetdictCode(final Handler handler,String attrModules){
        // Asks whether a module opens the shop. The module code goes out as dictCode, and on a
        // true success the handler gets what 1 with the code as attr plus isShop and ecshopCatId
        // from the result object. A result lacking either field throws, and no message is sent.
        final String url = ReqDit;
        AjaxParams params = new AjaxParams();
        params.put("dictCode",attrModules);
        new FinalHttp().get(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject obj = new JSONObject(s);
                    if(obj.getBoolean("success")){
                        JSONObject jso = obj.getJSONObject("result");
                        boolean isShop = jso.getBoolean("isShop");
                        int ecshopCatId = jso.getInt("ecshopCatId");

                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        Bundle data = new Bundle();
                        data.putString("attr",attrModules);
                        data.putBoolean("isShop",isShop);
                        data.putInt("ecshopCatId",ecshopCatId);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int strMsg, String errorMsg) {
                super.onFailure(t, strMsg, errorMsg);
            }
        });
    }

    public static void getPlotData(){
    }


}
