// Server stand-in, written for this project: food, travel and housekeeping: one restaurant
// (/api/restaurant/info; the restaurant list is in StartRoutes), the tours (/api/tour/home, info)
// and the housekeeping services (/api/housewifery/home, info).
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FoodRoutes {

    private FoodRoutes() {
    }

    static void register(final PortalServer s) {
        // 餐厅详情: the list item with phone, introduction and the type {code, val}
        s.route("/api/restaurant/info", req -> {
            JsonObject f = s.find("restaurants", "id", req.param("id"));
            if (f == null) {
                return fail("没有这个餐厅");
            }
            JsonObject r = StartRoutes.restaurantItem(s, f);
            r.add("phone", f.get("phone"));
            r.add("introduction", f.get("introduction"));
            r.add("typeId", dictEntry(s, "restaurant_code", str(f, "typeId")));
            return ok(r);
        });

        // 旅游列表: by type (typeId), days (search_EQ_dayNumber), price (gtPresentPrice <
        // price < ltPresentPrice; a bound that is not a number is refused) and title
        // (search_LIKE_title), newest first, paged
        s.route("/api/tour/home", req -> {
            String typeId = req.param("typeId");
            String days = req.param("search_EQ_dayNumber");
            String title = req.param("search_LIKE_title");
            String gt = req.param("gtPresentPrice");
            String lt = req.param("ltPresentPrice");
            double min = StartRoutes.number(gt, Double.NaN);
            double max = StartRoutes.number(lt, Double.NaN);
            if (!gt.isEmpty() && Double.isNaN(min) || !lt.isEmpty() && Double.isNaN(max)) {
                return fail("价格格式不正确");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject t : StartRoutes.newestFirst(s.objects("tours"))) {
                double price = StartRoutes.number(str(t, "presentPrice"), 0);
                if ((typeId.isEmpty() || typeId.equals(str(t, "typeId")))
                        && (days.isEmpty() || days.equals(str(t, "dayNumber")))
                        && (title.isEmpty() || str(t, "title").contains(title))
                        && (gt.isEmpty() || price > min) && (lt.isEmpty() || price < max)) {
                    items.add(tour(s, t));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 旅游详情: counts a view
        s.route("/api/tour/info", req -> {
            JsonObject t = s.find("tours", "id", req.param("id"));
            if (t == null) {
                return fail("没有这条线路");
            }
            t.addProperty("pageView", (int) StartRoutes.number(str(t, "pageView"), 0) + 1);
            return ok(tour(s, t));
        });

        // 家政列表: by type (typeId), community (sheQuId) and title (search_LIKE_title), newest
        // first, paged
        s.route("/api/housewifery/home", req -> {
            String typeId = req.param("typeId");
            String sheQuId = req.param("sheQuId");
            String title = req.param("search_LIKE_title");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject h : StartRoutes.newestFirst(s.objects("housewifery"))) {
                if ((typeId.isEmpty() || typeId.equals(str(h, "typeId")))
                        && (sheQuId.isEmpty() || sheQuId.equals(str(h, "sheQuId")))
                        && (title.isEmpty() || str(h, "title").contains(title))) {
                    items.add(service(s, h));
                }
            }
            return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        });

        // 家政详情
        s.route("/api/housewifery/info", req -> {
            JsonObject h = s.find("housewifery", "id", req.param("id"));
            return h == null ? fail("没有这项服务") : ok(service(s, h));
        });
    }

    /**
     * A tour as the list and the details read it: id{id, scrop, num}, createTime in milliseconds,
     * typeId{code, val}, createUser{id, address}, batchId0{files[]}.
     */
    private static JsonObject tour(PortalServer s, JsonObject t) {
        JsonObject r = pick(t, "title", "introduction", "scenicSpot", "arrange", "dayNumber", "presentPrice",
                "telMan", "phone", "pageView", "createUser");
        r.add("id", StartRoutes.ids(s, t));
        r.addProperty("createTime", PortalServer.millis(str(t, "time")));
        r.add("typeId", dictEntry(s, "TOUR_TYPE", str(t, "typeId")));
        r.add("batchId0", files(t));
        return r;
    }

    /**
     * A housekeeping service as HouseKeepingList reads it: id{id, scrop, num}, typrId{code, val},
     * sheQu{id, name}, publishUser{id, business{registerAddress}}, batchId{files[]}.
     */
    private static JsonObject service(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "title", "introduction", "phone", "telMan", "wiferyScope", "publishUser");
        r.add("id", StartRoutes.ids(s, h));
        r.addProperty("createTime", str(h, "time"));
        r.add("typrId", dictEntry(s, "WIFERY_TYPE", str(h, "typeId")));
        r.add("sheQu", s.idName("sheQu", str(h, "sheQuId")));
        r.add("batchId", files(h));
        return r;
    }

    /** {code, val} of a dictionary entry ({code, val: ""} when the dictionary has no such code). */
    private static JsonObject dictEntry(PortalServer s, String dict, String code) {
        JsonElement entries = s.map("dicts").get(dict);
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement e : entries.getAsJsonArray()) {
                if (code.equals(str(e.getAsJsonObject(), "code"))) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("val", "");
        return r;
    }

    /** {fileBatchId, files[{articlePath}]} of the seeded picture paths (under /files/). */
    private static JsonObject files(JsonObject item) {
        JsonArray files = new JsonArray();
        if (item.has("images")) {
            for (JsonElement p : item.getAsJsonArray("images")) {
                JsonObject f = new JsonObject();
                f.add("articlePath", p);
                files.add(f);
            }
        }
        JsonObject r = new JsonObject();
        r.add("fileBatchId", item.get("id"));
        r.add("files", files);
        return r;
    }
}
