package com.solvaro.oilfield.oilfiled.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.BuildingType;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;
import com.solvaro.oilfield.oilfiled.beans.SetIndexIcons;
import com.solvaro.oilfield.oilfiled.beans.User;
import com.solvaro.oilfield.oilfiled.rsa.RSAUtils;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: the saved login (a JSON file, see userMessTxT) and its restore into the
 * application's user, the saved home-icon layout, dictionary look-ups, dates, scores, HTML text,
 * list heights and picture preparation for upload.
 */
public class Tools {

    private static String baseDir() {
        Context context = YbonApplication.yboConetext;
        if (context != null) {
            return context.getFilesDir().getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Folder of the per-user files (ends with "/").
     */
    public static String userMessDir = baseDir() + "/ybon/user/";
    /**
     * The saved login: the login reply of /api/user/loginNew1 plus "username" (plain) and "pass"
     * (JQtoRS of the password); the settings screen adds "powerSaving" and "closePush", the push
     * receiver "channelId".
     */
    public static String userMessName = "user.txt";
    public static String userMessTxT = userMessDir + userMessName;
    /**
     * File name of the saved home-icon layout (userMessDir + def, or per user
     * userMessDir + name + "_" + def).
     */
    public static String def = "index_icons.txt";
    /**
     * Folder of the pictures prepared for upload; the release screens empty it when they close.
     */
    public static String IconuserMessDir = baseDir() + "/ybon/icon/";

    static {
        CreateMessage();
    }

    /**
     * Makes the folders of the saved files.
     */
    public static void CreateMessage() {
        new File(userMessDir).mkdirs();
        new File(IconuserMessDir).mkdirs();
    }

    /**
     * The file's text, or "" when it does not exist or cannot be read.
     */
    public static String getTextFromFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Replaces dir + name with text, making dir when needed.
     */
    public static void writeText2File(String dir, String name, String text) {
        new File(dir).mkdirs();
        writeFile(new File(dir, name), text);
    }

    private static boolean writeFile(File file, String text) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
            writer.write(text == null ? "" : text);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(writer);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The password as it is kept in the saved login: RSA-encrypted with the app's own public key,
     * so only this app can read it back (JQRStoStr). "" when it cannot be encrypted.
     */
    public static String JQtoRS(Context context, String password) {
        if (password == null) {
            return "";
        }
        try {
            return RSAUtils.encryptByPublicKey(password, RSAUtils.LOCAL_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The plain password of a JQtoRS value; "" when the value is empty or not one of ours.
     */
    public static String JQRStoStr(Context context, String stored) {
        if (stored == null || "".equals(stored) || "null".equals(stored)) {
            return "";
        }
        try {
            return RSAUtils.decryptByPrivateKey(stored);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Forgets the signed-in user in memory (before another login is stored).
     */
    public static void CleanApp() {
        User user = YbonApplication.getUser_2();
        if (user == null) {
            return;
        }
        user.setYbo_name("");
        user.setYbo_pass("");
        user.setId("");
        user.setUserid("");
        user.setNameCH("");
        user.setPhone("");
        user.setSex("");
        user.setIdCard("");
        user.setUserLevel("");
        user.setIntegral(-1);
        user.setAuditStatus("");
        user.setAddress("");
        user.setBirthday("");
        user.setHeadPhoto("");
        user.setYwheadPhoto("");
        user.setIsAdmin(false);
        user.setIsBusiness(false);
        user.setIsHospital(false);
        user.setCommunity_Id("");
        user.setCommunity_Name("");
        user.setPlot_Id("");
        user.setPlot_Name("");
        user.setFixCommnutityId("");
        user.setFixCommnutityName("");
        user.setFixPloatId("");
        user.setFixPloatName("");
    }

    /**
     * Restores the user of a saved login (the text of userMessTxT, or a fresh login reply with
     * "username" and "pass" added) into YbonApplication's user.
     * <p>
     * Read from the reply's result: id, phone, nameCH, sex, idCard, userLevel ("LV1"/"LV2"),
     * integral, auditStatus, address, birthday, headPhoto (path under /files/), isAdmin,
     * isBusiness, isHospital, sheQu {id, name} and xiaoQu {id, name} (the user's own community and
     * estate). From the top level: username, pass, powerSaving, closePush (true = push on). The
     * user name, id and head photo also go to the "app" preferences. The handler and flag are
     * not used: the callers report to their own handlers.
     */
    public static void SaveLoginMessageeToApp(Context context, String json, Handler handler, int flag) {
        User user = YbonApplication.getUser_2();
        if (user == null || json == null || "".equals(json)) {
            return;
        }
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JSONObject result = root.optJSONObject("result");
        if (result == null) {
            result = new JSONObject();
        }
        String username = text(root, "username");
        String id = text(result, "id");
        user.setYbo_name(username);
        user.setYbo_pass(JQRStoStr(context, text(root, "pass")));
        user.setId(id);
        user.setUserid(id);
        String phone = text(result, "phone");
        user.setPhone("".equals(phone) ? username : phone);
        user.setNameCH(text(result, "nameCH"));
        user.setSex(text(result, "sex"));
        user.setIdCard(text(result, "idCard"));
        user.setUserLevel(text(result, "userLevel"));
        user.setIntegral(result.optInt("integral", 0));
        user.setAuditStatus(text(result, "auditStatus"));
        user.setAddress(text(result, "address"));
        user.setBirthday(text(result, "birthday"));
        String headPhoto = text(result, "headPhoto");
        user.setHeadPhoto(headPhoto);
        user.setYwheadPhoto(headPhoto);
        user.setIsAdmin(result.optBoolean("isAdmin", false));
        user.setIsBusiness(result.optBoolean("isBusiness", false));
        user.setIsHospital(result.optBoolean("isHospital", false));
        JSONObject sheQu = result.optJSONObject("sheQu");
        if (sheQu != null) {
            user.setCommunity_Id(text(sheQu, "id"));
            user.setCommunity_Name(text(sheQu, "name"));
            user.setFixCommnutityId(text(sheQu, "id"));
            user.setFixCommnutityName(text(sheQu, "name"));
        }
        JSONObject xiaoQu = result.optJSONObject("xiaoQu");
        if (xiaoQu != null) {
            user.setPlot_Id(text(xiaoQu, "id"));
            user.setPlot_Name(text(xiaoQu, "name"));
            user.setFixPloatId(text(xiaoQu, "id"));
            user.setFixPloatName(text(xiaoQu, "name"));
        }
        user.setIsPowerSaving(root.optBoolean("powerSaving", false));
        user.setIsPushMessage(root.optBoolean("closePush", true));
        if (context != null) {
            SharedPreferenceUtil prefs = new SharedPreferenceUtil(context);
            prefs.setUsername(username);
            prefs.setUserId(id);
            prefs.setUserHead(headPhoto);
        }
    }

    /**
     * The value as text; "" for a missing key or a JSON null.
     */
    private static String text(JSONObject object, String key) {
        if (object == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public static String getUserID() {
        User user = YbonApplication.getUser_2();
        if (user == null || user.getUserid() == null) {
            return "";
        }
        return user.getUserid();
    }

    /**
     * Saves the home-icon layout as a JSON array in the file at path (the screen class by name).
     */
    public static void ArrayToJSON(ArrayList<SetIndexIcons> icons, String path) {
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(Class.class, new TypeAdapter<Class<?>>() {
                    @Override
                    public void write(JsonWriter out, Class<?> value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.value(value.getName());
                        }
                    }

                    @Override
                    public Class<?> read(JsonReader in) throws IOException {
                        in.skipValue();
                        return null;
                    }
                })
                .create();
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        writeFile(file, gson.toJson(icons == null ? new ArrayList<SetIndexIcons>() : icons));
    }

    /**
     * The built-in home icon of a server module: a copy of the default entry (name, icon, screen,
     * login flag) whose module type equals moduleType ("9" and "0009" are the same); null when
     * there is none. The caller then sets the server's id, name, picture and address.
     */
    public static SetIndexIcons typeASgetSetIndexIcons(int position, String moduleUrl, String moduleId, String moduleType) {
        ArrayList<SetIndexIcons> defaults = YbonApplication.getTempar();
        if (defaults == null || moduleType == null || "".equals(moduleType.trim())) {
            return null;
        }
        for (SetIndexIcons def : defaults) {
            if (def != null && sameModuleType(def.getTag(), moduleType.trim())) {
                SetIndexIcons icons = new SetIndexIcons();
                icons.setName(def.getName());
                icons.setIcon(def.getIcon());
                icons.setIntentClass(def.getIntentClass());
                icons.setIsLoding(def.isLoding());
                icons.setTag(def.getTag());
                return icons;
            }
        }
        return null;
    }

    private static boolean sameModuleType(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        try {
            return Integer.parseInt(a) == Integer.parseInt(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Puts the filters of the list screens back to "no filter" (positions 0, no price, type,
     * layout or category), as when the app starts. The chosen community and the login stay.
     */
    public static void ClearAppactionData() {
        User user = YbonApplication.getUser_2();
        if (user == null) {
            return;
        }
        user.setHouse2_pos(0);
        user.setHouse2_tingshi_pos(0);
        user.setRentHoust_money_pos(0);
        user.setRenHoust_tingshi_pos(0);
        user.setNewHoust_money_pos(0);
        user.setNewHoust_tingshi_pos(0);
        user.setFood_money_pos(0);
        user.setFood_type_pos(0);
        user.setTourism_quyu_pos(0);
        user.setTourism_money_pos(0);
        user.setTourism_day_pos(0);
        user.setTZ_money_pos(0);
        user.setTZ_newold_pos(0);
        user.setTZ_allone_pos(0);
        user.setMinPrice("");
        user.setMaxPrice("");
        user.setHx("");
        user.setTypeId(null);
        user.setFoodType(null);
        user.setTzMain(null);
        user.setTzMax(null);
        user.setOldAndNewId(null);
        user.setTypeed(null);
        user.setTypeedName(null);
        user.setLyID(null);
        user.setLyxc(null);
        user.setLyxcID(null);
        user.setLymin(null);
        user.setLymax(null);
    }

    /**
     * Name of a dictionary code (code -> name map); "" when the map or the code is unknown.
     */
    public static String getHouseState(Map<String, String> map, String code) {
        if (map == null || code == null) {
            return "";
        }
        String name = map.get(code);
        return name == null ? "" : name;
    }

    /**
     * Names of one or more codes separated by commas (e.g. the types of a movie, "1,3"), joined
     * with "/"; unknown codes are left out.
     */
    public static String getHouseState3(Map<String, String> map, String codes) {
        if (map == null || codes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String code : codes.split("[,，;；]")) {
            String name = map.get(code.trim());
            if (name != null && !"".equals(name)) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * The dictionary as a list for a spinner, ordered by code (numerically when the codes are
     * numbers).
     */
    public static ArrayList<DctionaryBean> getMapToList(Map<String, String> map) {
        ArrayList<DctionaryBean> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        List<String> codes = new ArrayList<>(map.keySet());
        Collections.sort(codes, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                try {
                    return Long.valueOf(a).compareTo(Long.valueOf(b));
                } catch (NumberFormatException e) {
                    return String.valueOf(a).compareTo(String.valueOf(b));
                }
            }
        });
        for (String code : codes) {
            DctionaryBean bean = new DctionaryBean();
            bean.setCode(code);
            bean.setName(map.get(code));
            list.add(bean);
        }
        return list;
    }

    /**
     * Name of a house-layout code from the house_layout dictionary loaded at start; "未知" when it
     * is not there.
     */
    public static String getStringHxName(String code) {
        String name = "未知";
        BuildingType type = YbonApplication.getBuildingType();
        if (type == null || type.getList() == null || code == null) {
            return name;
        }
        for (int i = 0; i < type.getList().size(); i++) {
            if (type.getList().get(i) != null) {
                Object value = type.getList().get(i).get(code);
                if (value != null) {
                    name = String.valueOf(value);
                }
            }
        }
        return name;
    }

    /**
     * yyyy-MM-dd of a time in milliseconds.
     */
    public static String transferLongToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * value rounded half up to the given number of decimals (4.25 -> 4.3 for 1).
     */
    public static float getOnXiaoshu(float value, int decimals) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The HTML of the server texts as styled text; "" for null.
     */
    @SuppressWarnings("deprecation")
    public static Spanned getHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    public static Spanned getHtmlText(String html) {
        return getHtml(html);
    }

    public static boolean isNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int dip2px(Context context, float dpValue) {
        return BitmapUtils.dip2px(context, dpValue);
    }

    /**
     * The view drawn into a bitmap at its natural size (for map markers).
     */
    public static Bitmap getViewBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sets the list's height to that of all its rows, so it shows them all inside a ScrollView.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildrens(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Prepares the picture of data.getData() (gallery or camera file) for upload: shrunk to fit
     * maxWidth x maxHeight, saved as JPEG of the given quality in IconuserMessDir. On a worker
     * thread; then handler gets message `what` with the file in the Bundle key "path".
     */
    public static void transImage(final Intent data, final int maxWidth, final int maxHeight, final int quality,
                                  final Handler handler, final int what, final Activity activity) {
        final Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = saveScaledImage(activity, uri, maxWidth, maxHeight, quality);
                if (path == null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                Message msg = handler.obtainMessage();
                msg.what = what;
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                msg.setData(bundle);
                msg.sendToTarget();
            }
        }).start();
    }

    private static String saveScaledImage(Context context, Uri uri, int maxWidth, int maxHeight, int quality) {
        InputStream in = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, bounds);
            close(in);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            // Halve while the halved picture is still at least the size it will be shrunk to.
            float fit = Math.min(maxWidth / (float) bounds.outWidth, maxHeight / (float) bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (fit > 0 && 1f / (options.inSampleSize * 2) >= fit) {
                options.inSampleSize *= 2;
            }
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            close(in);
            in = null;
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(),
                    maxHeight / (float) bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            new File(IconuserMessDir).mkdirs();
            File out = new File(IconuserMessDir, "img_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            } finally {
                close(fos);
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }
}
