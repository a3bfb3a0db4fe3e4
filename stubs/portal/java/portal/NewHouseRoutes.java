// Server stand-in, written for this project: the new-house paths (/api/house/new/...): the list
// with its hot and newest sorts, one project, and publishing.
package portal;

import static portal.PortalServer.fail;
import static portal.PortalServer.ok;
import static portal.PortalServer.page;
import static portal.PortalServer.pick;
import static portal.PortalServer.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewHouseRoutes {

    private NewHouseRoutes() {
    }

    static void register(final PortalServer s) {
        // 新房列表: by id; 最热 (listHost) most viewed first; 最新 (listZx) newest first
        s.route("/api/house/new/list", req -> list(s, req, null));
        s.route("/api/house/new/listHost", req -> list(s, req, PortalServer.MOST_CLICKED));
        s.route("/api/house/new/listZx", req -> list(s, req, PortalServer.NEWEST));

        // 新房详情: counts a view
        s.route("/api/house/new/info", req -> {
            JsonObject h = s.find("newHouses", "id", req.param("id"));
            if (h == null) {
                return fail("没有这个楼盘");
            }
            PortalServer.click(h);
            JsonObject r = item(s, h);
            r.add("lat", h.get("lat"));
            r.add("lng", h.get("lng"));
            JsonObject author = s.find("users", "id", str(h, "publishUserId"));
            r.add("publishUser", author == null ? new JsonObject() : pick(author, "id", "nameCH"));
            r.add("figures", PortalServer.files(s, h.get("figures")));
            r.addProperty("openingTime", PortalServer.millis(str(h, "openingTime")));
            r.addProperty("deliveryTime", PortalServer.millis(str(h, "deliveryTime")));
            r.add("sheQu", s.idName("sheQu", str(h, "sheQuId")));
            r.add("xiaoQU", s.idName("xiaoQu", str(h, "xiaoQuId")));
            return ok(r);
        });

        // 新房发布: newhouse = the project as JSON; buildingImgs and figures are upload batches
        s.route("/api/house/new/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject n = JsonParser.parseString(req.param("newhouse")).getAsJsonObject();
            if (str(n, "name").isEmpty()) {
                return fail("请填写楼盘名称");
            }
            int id = 0;
            for (JsonObject o : s.objects("newHouses")) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "id"), 0));
            }
            JsonObject h = pick(n, "name", "aliasName", "address", "decorate", "openingTime", "deliveryTime",
                    "propertyFee", "propertyRight", "price", "tel", "developer", "mapCommerce", "mapEducation",
                    "mapMedical", "mapTraffic", "buildingImgs", "figures", "area", "discount", "huxing", "lat", "lng",
                    "parkingPlace", "preSalePermit", "priceTrend", "tax", "type", "tag");
            h.addProperty("id", id + 1);
            h.addProperty("sheQuId", n.has("sheQu") ? str(n.getAsJsonObject("sheQu"), "id") : "");
            h.addProperty("xiaoQuId", n.has("xiaoQU") ? str(n.getAsJsonObject("xiaoQU"), "id") : "");
            h.add("publishUserId", u.get("id"));
            h.addProperty("publishTime", StartRoutes.now());
            h.addProperty("clicked", 0);
            s.list("newHouses").add(h);
            return ok(new JsonPrimitive("发布成功"));
        });
    }

    /**
     * The projects filtered by community (sheQuId), layout (search_EQ_huxing), price per m²
     * (minPrice inclusive, maxPrice exclusive) and name (search_LIKE_name), sorted, paged.
     */
    private static JsonObject list(PortalServer s, PortalServer.Req req, Comparator<JsonObject> order) {
        String sheQuId = req.param("sheQuId");
        String huxing = req.param("search_EQ_huxing");
        String name = req.param("search_LIKE_name");
        double min = StartRoutes.number(req.param("minPrice"), Double.NEGATIVE_INFINITY);
        double max = StartRoutes.number(req.param("maxPrice"), Double.POSITIVE_INFINITY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : s.objects("newHouses")) {
            double price = StartRoutes.number(str(h, "price"), 0);
            if ((sheQuId.isEmpty() || sheQuId.equals(str(h, "sheQuId")))
                    && (huxing.isEmpty() || huxing.equals(str(h, "huxing")))
                    && (name.isEmpty() || str(h, "name").contains(name))
                    && price >= min && price < max) {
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

    /** A project as the list reads it: id{id, scrop, num}, its fields and buildingImgs{files[]}. */
    private static JsonObject item(PortalServer s, JsonObject h) {
        JsonObject r = pick(h, "name", "aliasName", "address", "decorate", "price", "tel", "developer", "tag",
                "propertyFee", "propertyRight", "preSalePermit", "mapTraffic", "mapEducation", "mapCommerce",
                "mapMedical", "area", "huxing", "parkingPlace", "type", "clicked", "publishTime");
        r.add("id", StartRoutes.ids(s, h));
        r.add("buildingImgs", PortalServer.files(s, h.get("buildingImgs")));
        return r;
    }
}
