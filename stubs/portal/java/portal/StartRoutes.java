// Server stand-in, written for this project: the paths that the start (MainActivity, the guide)
// and the three tabs call as they open.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(final PortalServer s) {
        // 字典: result[] {code, val}
        s.route("/api/public/dictInstancesByDictCode", req -> {
            String code = req.param("dictCode");
            JsonObject dicts = s.map("dicts");
            return dicts.has(code) ? ok(dicts.get(code).deepCopy()) : fail("没有这个字典: " + code);
        });

        // 社区列表 (one community with sheQuId): result[] {id, name, pic, description, remark}
        s.route("/api/public/sheQuList", req -> {
            String id = req.param("sheQuId");
            JsonArray r = new JsonArray();
            for (JsonObject c : s.objects("sheQu")) {
                if (id.isEmpty() || id.equals(str(c, "id"))) {
                    r.add(pick(c, "id", "name", "pic", "description", "remark"));
                }
            }
            return ok(r);
        });

        // 信息类型 (typeId 104) and 便民服务 (typeId 105)
        s.route("/api/service/list", req -> {
            String typeId = req.param("typeId");
            JsonArray r = new JsonArray();
            for (JsonObject o : s.objects("services")) {
                if (typeId.isEmpty() || typeId.equals(str(o, "typeId"))) {
                    r.add(pick(o, "id", "name", "url", "appIcon", "filePath", "needLogin", "createTime"));
                }
            }
            return ok(r);
        });

        // 当前版本: result {version, versionCode, url, description}
        s.route("/api/public/app/curversion", req -> {
            String system = req.param("system");
            JsonObject versions = s.map("appVersions");
            if (!versions.has(system)) {
                return fail("没有该系统的版本: " + system);
            }
            JsonObject r = versions.getAsJsonObject(system).deepCopy();
            if (str(r, "url").startsWith("/")) {
                r.addProperty("url", "http://" + req.host + str(r, "url"));
            }
            return ok(r);
        });

        // 登录: username and password RSA-encrypted; phoneid and imagecode empty on auto-login,
        // otherwise the captcha issued for that phoneid must match (one use).
        s.route("/api/user/loginNew1", req -> {
            String phoneid = req.param("phoneid");
            if (!phoneid.isEmpty()) {
                JsonObject captchas = s.map("captchas");
                String code = str(captchas, phoneid);
                captchas.remove(phoneid);
                if (code.isEmpty() || !code.equalsIgnoreCase(req.param("imagecode"))) {
                    return fail("验证码错误");
                }
            }
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("用户名或密码错误");
            }
            return ok(userJson(s, u), "登录成功");
        });

        // 设备与版本上报 (second portal): kept, one entry per device
        s.route("/api/user/sendAppVersion", req -> {
            JsonObject report = new JsonObject();
            for (String f : new String[]{"type", "user", "phoneBrand", "phoneCode", "phoneModel", "phoneVersion", "appVersion"}) {
                report.addProperty(f, req.param(f));
            }
            report.addProperty("time", now());
            JsonArray reports = s.list("appVersionReports");
            for (int i = reports.size() - 1; i >= 0; i--) {
                if (str(reports.get(i).getAsJsonObject(), "phoneCode").equals(req.param("phoneCode"))) {
                    reports.remove(i);
                }
            }
            reports.add(report);
            return ok(null, "已记录");
        });

        // 首页模块 in their order (a logged-in user's own order, see MeRoutes)
        s.route("/api/moduleSort/list", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject m : MeRoutes.moduleOrder(s, req, sorted(s.objects("moduleSort"), "sort"))) {
                r.add(pick(m, "id", "moduleType", "moduleName", "picPath", "moduleUrl", "moduleId", "attrModule"));
            }
            return ok(r);
        });

        // 首页轮播图: filePath under /files, type and id name the item it opens
        s.route("/api/public/index/banner", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject b : sorted(s.objects("banners"), "sort")) {
                r.add(pick(b, "id", "title", "filePath", "url", "type"));
            }
            return ok(r);
        });

        // 头条 of one type for a community and sub-area, newest first, paged. Items without a
        // community (or sub-area) are for everyone.
        s.route("/api/headlines/headlinesBySXID", req -> {
            String type = req.param("type");
            String sheQu = req.param("shequ_id");
            String xiaoQu = req.param("xiaoqu_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : newestFirst(s.objects("headlines"))) {
                if ((type.isEmpty() || type.equals(str(h, "type")))
                        && (sheQu.isEmpty() || str(h, "sheQuId").isEmpty() || sheQu.equals(str(h, "sheQuId")))
                        && (xiaoQu.isEmpty() || str(h, "xiaoQuId").isEmpty() || xiaoQu.equals(str(h, "xiaoQuId")))) {
                    items.add(headlineItem(s, h));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 今日生活 on the home tab: the newest infoNumber 生活头条 (type 1), flat items
        s.route("/api/headlines/homeHLineslist", req -> {
            int n = req.intParam("infoNumber", Integer.MAX_VALUE);
            JsonArray r = new JsonArray();
            for (JsonObject h : newestFirst(s.objects("headlines"))) {
                if ("1".equals(str(h, "type")) && r.size() < n) {
                    r.add(headlineFlat(s, h));
                }
            }
            return ok(r);
        });

        // 商城模块: whether a module opens the shop catalogue, and its catalogue id
        s.route("/api/shop/module_list", req -> {
            JsonArray r = new JsonArray();
            for (JsonObject m : s.objects("shopModules")) {
                r.add(pick(m, "code", "name", "isShop", "ecshopCatId"));
            }
            return ok(r);
        });

        // 页面文字 (id "service" = 用户协议, "contact" = 联系方式): result {id, title, content}
        s.route("/api/public/page", req -> {
            String id = req.param("id");
            JsonObject pages = s.map("pages");
            if (!pages.has(id)) {
                return fail("没有这个页面: " + id);
            }
            JsonObject r = pages.getAsJsonObject(id).deepCopy();
            r.addProperty("id", id);
            return ok(r);
        });

        // 餐饮列表 (the find tab opens with it): filtered by type, community, price and name, paged
        s.route("/api/restaurant/home", req -> {
            String typeId = req.param("typeId");
            String sheQuId = req.param("sheQuId");
            String name = req.param("search_LIKE_name");
            double min = number(req.param("search_GTE_presentPrice").isEmpty() ? req.param("minPrice") : req.param("search_GTE_presentPrice"), Double.NEGATIVE_INFINITY);
            double max = number(req.param("search_LT_presentPrice").isEmpty() ? req.param("maxPrice") : req.param("search_LT_presentPrice"), Double.POSITIVE_INFINITY);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject f : s.objects("restaurants")) {
                double price = number(str(f, "presentPrice"), 0);
                if ((typeId.isEmpty() || typeId.equals(str(f, "typeId")))
                        && (sheQuId.isEmpty() || sheQuId.equals(str(f, "sheQuId")))
                        && (name.isEmpty() || str(f, "name").contains(name))
                        && price >= min && price < max) {
                    items.add(restaurantItem(s, f));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });
    }

    /** The login reply's user: everything but the password, with the community and sub-area. */
    static JsonObject userJson(PortalServer s, JsonObject u) {
        JsonObject r = pick(u, "id", "phone", "nameCH", "sex", "birthday", "address", "idCard",
                "headPhoto", "userLevel", "auditStatus", "integral", "isAdmin", "isBusiness", "isHospital");
        r.add("sheQu", s.idName("sheQu", str(u, "sheQuId")));
        r.add("xiaoQu", s.idName("xiaoQu", str(u, "xiaoQuId")));
        return r;
    }

    /** {id, scrop, num}: the item id, its average comment score and its number of comments. */
    static JsonObject ids(PortalServer s, JsonObject item) {
        int num = 0;
        double sum = 0;
        for (JsonObject c : s.objects("comments")) {
            if (str(c, "targetId").equals(str(item, "id"))) {
                num++;
                sum += number(str(c, "fraction"), 0);
            }
        }
        JsonObject id = new JsonObject();
        id.add("id", item.get("id"));
        id.addProperty("scrop", num == 0 ? 0 : Math.round(sum / num * 10) / 10.0);
        id.addProperty("num", String.valueOf(num));
        return id;
    }

    /** A 头条 as the lists read it: id{id, scrop, num}, publishUser{id, nameCH, headPhoto}, sheQu, xiaoQu. */
    static JsonObject headlineItem(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "title", "about", "content", "time", "imgFile", "file_id", "type", "count",
                "linkman", "phone", "active_place", "active_time");
        r.add("id", ids(s, h));
        JsonObject author = s.find("users", "id", str(h, "publishUserId"));
        r.add("publishUser", author == null ? new JsonObject() : pick(author, "id", "nameCH", "headPhoto"));
        r.add("sheQu", s.idName("sheQu", str(h, "sheQuId")));
        r.add("xiaoQu", s.idName("xiaoQu", str(h, "xiaoQuId")));
        return r;
    }

    /** A 头条 flat, as todaylife/HeadLines_View reads it. */
    static JsonObject headlineFlat(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "title", "about", "content", "time", "imgFile", "file_id", "type",
                "linkman", "phone", "active_place", "active_time");
        r.addProperty("id", str(h, "id"));
        r.addProperty("count", str(h, "count"));
        JsonObject sheQu = s.find("sheQu", "id", str(h, "sheQuId"));
        JsonObject xiaoQu = s.find("xiaoQu", "id", str(h, "xiaoQuId"));
        JsonObject author = s.find("users", "id", str(h, "publishUserId"));
        r.addProperty("SheQuId", str(h, "sheQuId"));
        r.addProperty("SheQuName", str(sheQu, "name"));
        r.addProperty("xiaoQUId", str(h, "xiaoQuId"));
        r.addProperty("xiaoQUName", str(xiaoQu, "name"));
        r.addProperty("publishUserId", str(h, "publishUserId"));
        r.addProperty("publishUserName", str(author, "nameCH"));
        r.addProperty("comnum", str(ids(s, h), "num"));
        return r;
    }

    /** A 餐厅 as FoodList reads it: id{id, scrop, num}, createUser{id, address, business}, batchId{files[]}. */
    static JsonObject restaurantItem(PortalServer s, JsonObject f) {
        JsonObject r = pick(f, "name", "typeId", "presentPrice", "originalPrice", "createUser");
        r.add("id", ids(s, f));
        r.add("sheQu", s.idName("sheQu", str(f, "sheQuId")));
        JsonArray files = new JsonArray();
        if (f.has("images")) {
            for (int i = 0; i < f.getAsJsonArray("images").size(); i++) {
                JsonObject file = new JsonObject();
                file.add("articlePath", f.getAsJsonArray("images").get(i));
                files.add(file);
            }
        }
        JsonObject batch = new JsonObject();
        batch.add("fileBatchId", f.get("id"));
        batch.add("files", files);
        r.add("batchId", batch);
        return r;
    }

    static List<JsonObject> sorted(List<JsonObject> items, final String field) {
        List<JsonObject> r = new ArrayList<>(items);
        r.sort(Comparator.comparingDouble(o -> number(str(o, field), 0)));
        return r;
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> r = new ArrayList<>(items);
        r.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
        return r;
    }

    static double number(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
