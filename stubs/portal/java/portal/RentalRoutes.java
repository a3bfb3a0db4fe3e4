// Server stand-in, written for this project: the paths of the rentals (租房): the list with its
// sorts and filters, one rental, publishing one, marking one let (second portal host), and the
// user's posts of every kind (我的发布: second-hand houses, rentals, flea-market items).
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class RentalRoutes {

    private RentalRoutes() {
    }

    static void register(final PortalServer s) {
        // 租房列表: list in the order published, listHost by clicks, listZx newest first
        s.route("/api/house/rent/list", req -> list(s, req, null));
        s.route("/api/house/rent/listHost", req -> list(s, req, PortalServer.MOST_CLICKED));
        s.route("/api/house/rent/listZx", req -> list(s, req, PortalServer.NEWEST));

        // 租房详情; each look counts as a click
        s.route("/api/house/rent/info", req -> {
            JsonObject h = s.find("rentHouses", "id", req.param("id"));
            if (h == null) {
                return fail("没有这条租房信息");
            }
            PortalServer.click(h);
            JsonObject r = item(s, h);
            for (String f : new String[]{"tel", "linkman", "area", "payType", "type", "clicked", "introduction",
                    "louLayer", "totalLayer", "huxing", "chaoXiang", "completionYear", "propertyFee", "facility",
                    "mapCommerce", "mapEducation", "mapMedical", "mapTraffic", "qq", "lat", "lng"}) {
                if (h.has(f)) {
                    r.add(f, h.get(f));
                }
            }
            r.addProperty("publishTime", PortalServer.millis(str(h, "publishTime")));
            JsonObject author = s.find("users", "id", str(h, "publishUserId"));
            JsonObject publishUser = author == null ? new JsonObject() : pick(author, "id", "nameCH", "headPhoto");
            publishUser.add("id", h.get("publishUserId"));
            r.add("publishUser", publishUser);
            return ok(r);
        });

        // 发布出租: RSA credentials and the renthouse JSON the form builds; imgs is the photo batch
        s.route("/api/house/rent/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject in = JsonParser.parseString(req.param("renthouse")).getAsJsonObject();
            JsonObject h = pick(in, "title", "address", "huxing", "decorate", "louLayer", "totalLayer", "area",
                    "price", "introduction", "linkman", "tel", "mapCommerce", "mapEducation", "mapMedical",
                    "mapTraffic", "propertyFee", "completionYear", "chaoXiang", "type", "qq", "lat", "lng", "facility");
            int id = 1;
            for (JsonObject o : s.objects("rentHouses")) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "id"), 0) + 1);
            }
            h.addProperty("id", id);
            h.addProperty("sheQuId", in.has("sheQu") ? str(in.getAsJsonObject("sheQu"), "id") : "");
            h.addProperty("xiaoQuId", in.has("xiaoQU") ? str(in.getAsJsonObject("xiaoQU"), "id") : "");
            h.addProperty("batchId", str(in, "imgs"));
            h.add("publishUserId", u.get("id"));
            h.addProperty("publishTime", StartRoutes.now());
            h.addProperty("clicked", 0);
            h.addProperty("cjzt", "no");
            h.addProperty("audited", true);
            s.list("rentHouses").add(h);
            return ok(new JsonPrimitive("发布成功"));
        });

        // 我的发布: the logged-in user's second-hand houses, rentals and flea-market items, newest
        // first, paged; publishTime as {year, monthValue, dayOfMonth}
        s.route("/api/user/findPublish", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> items = new ArrayList<>();
            for (String[] kind : new String[][]{{"houseOld", "二手房"}, {"rentHouses", "租房"}, {"fleamarket", "跳蚤市场"}}) {
                for (JsonObject o : s.objects(kind[0])) {
                    if (str(o, "publishUserId").equals(str(u, "id"))) {
                        String time = o.has("publishTime") ? str(o, "publishTime") : str(o, "time");
                        JsonObject r = pick(o, "id", "title", "cjzt");
                        r.addProperty("typeName", kind[1]);
                        r.addProperty("audited", str(o, "audited"));
                        r.addProperty("time", time);
                        JsonObject date = new JsonObject();
                        date.addProperty("year", (int) StartRoutes.number(time.substring(0, 4), 0));
                        date.addProperty("monthValue", (int) StartRoutes.number(time.substring(5, 7), 0));
                        date.addProperty("dayOfMonth", (int) StartRoutes.number(time.substring(8, 10), 0));
                        r.add("publishTime", date);
                        items.add(r);
                    }
                }
            }
            items.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 标记已出租 (second portal host): bz 1 = let
        s.route("/api/house/houseCj", req -> {
            JsonObject h = s.find("rentHouses", "id", req.param("id"));
            if (h == null) {
                return fail("没有这条租房信息");
            }
            h.addProperty("cjzt", "1".equals(req.param("bz")) ? "yes" : "no");
            return ok(null, "已标记为已出租");
        });
    }

    /**
     * The rentals that match the filters sent (sheQuId, minPrice/maxPrice as min <= price < max,
     * search_EQ_huxing, search_LIKE_huxing, LIKE_title), in the given order, one page.
     */
    static JsonObject list(PortalServer s, PortalServer.Req req, Comparator<JsonObject> order) {
        String sheQuId = req.param("sheQuId");
        double min = StartRoutes.number(req.param("minPrice"), Double.NEGATIVE_INFINITY);
        double max = StartRoutes.number(req.param("maxPrice"), Double.POSITIVE_INFINITY);
        String huxing = req.param("search_EQ_huxing").isEmpty()
                ? req.param("search_LIKE_huxing").replace("%", "").replace("@", "") : req.param("search_EQ_huxing");
        String title = req.param("LIKE_title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : s.objects("rentHouses")) {
            double price = StartRoutes.number(str(h, "price"), 0);
            if ((sheQuId.isEmpty() || sheQuId.equals(str(h, "sheQuId")))
                    && price >= min && price < max
                    && (huxing.isEmpty() || huxing.equals(str(h, "huxing")))
                    && str(h, "title").contains(title)) {
                found.add(h);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : found) {
            items.add(item(s, h));
        }
        return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
    }

    /** A rental as the lists read it: id{id, scrop, num}, imgs{fileBatchId, files[]}, sheQu, xiaoQU. */
    static JsonObject item(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "title", "address", "decorate", "price", "cjzt", "huxing");
        r.add("id", StartRoutes.ids(s, h));
        JsonArray files = new JsonArray();
        for (JsonElement path : h.has("images") ? h.getAsJsonArray("images") : batchFiles(s, str(h, "batchId"))) {
            JsonObject file = new JsonObject();
            file.add("articlePath", path);
            files.add(file);
        }
        JsonObject imgs = new JsonObject();
        imgs.addProperty("fileBatchId", str(h, "batchId"));
        imgs.add("files", files);
        r.add("imgs", imgs);
        r.add("sheQu", s.idName("sheQu", str(h, "sheQuId")));
        r.add("xiaoQU", s.idName("xiaoQu", str(h, "xiaoQuId")));
        return r;
    }

    /** The paths of the files of a batch (the upload store "articleFiles": {batchId, articlePath}). */
    static JsonArray batchFiles(PortalServer s, String batchId) {
        JsonArray r = new JsonArray();
        for (JsonObject f : s.objects("articleFiles")) {
            if (!batchId.isEmpty() && batchId.equals(str(f, "batchId"))) {
                r.add(f.get("articlePath"));
            }
        }
        return r;
    }
}
