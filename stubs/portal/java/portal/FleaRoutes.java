// Server stand-in, written for this project: the flea-market paths (/api/fleamarket/...): the list
// with its hot and newest sorts, one item, and publishing.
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

final class FleaRoutes {

    private FleaRoutes() {
    }

    static void register(final PortalServer s) {
        // 跳蚤市场列表: newest published first; 热销 (listHost) most viewed first; 新品 (listZx)
        // most recently bought first
        s.route("/api/fleamarket/list", req -> list(s, req,
                Comparator.comparing((JsonObject o) -> str(o, "time")).reversed()));
        s.route("/api/fleamarket/listHost", req -> list(s, req, PortalServer.MOST_CLICKED));
        s.route("/api/fleamarket/listZx", req -> list(s, req,
                Comparator.comparing((JsonObject o) -> str(o, "purchaseDate")).reversed()));

        // 物品详情: counts a view
        s.route("/api/fleamarket/info", req -> {
            JsonObject f = s.find("fleamarket", "id", req.param("id"));
            if (f == null) {
                return fail("没有这个物品");
            }
            PortalServer.click(f);
            return ok(item(s, f));
        });

        // 发布: fleamarket = the item as JSON (sheQu{id}, xiaoQU{id}, imgs = the upload batch)
        s.route("/api/fleamarket/save", req -> {
            JsonObject u = s.checkUser(req.param("username"), req.param("password"));
            if (u == null) {
                return fail("请先登录");
            }
            JsonObject n = JsonParser.parseString(req.param("fleamarket")).getAsJsonObject();
            if (str(n, "title").isEmpty()) {
                return fail("请填写标题");
            }
            int id = 0;
            for (JsonObject o : s.objects("fleamarket")) {
                id = Math.max(id, (int) StartRoutes.number(str(o, "id"), 0));
            }
            JsonObject f = pick(n, "title", "degree", "xxfl", "price", "introduction", "linkman", "tel", "address",
                    "type", "purchaseDate", "tradeWay", "supplyType", "imgs");
            f.addProperty("id", id + 1);
            f.addProperty("sheQuId", n.has("sheQu") ? str(n.getAsJsonObject("sheQu"), "id") : "");
            f.addProperty("xiaoQuId", n.has("xiaoQU") ? str(n.getAsJsonObject("xiaoQU"), "id") : "");
            f.add("publishUserId", u.get("id"));
            f.addProperty("time", StartRoutes.now());
            f.addProperty("clicked", 0);
            f.addProperty("cjzt", "no");
            f.addProperty("audited", "true");
            s.list("fleamarket").add(f);
            return ok(new JsonPrimitive("发布成功"));
        });
    }

    /**
     * The items filtered by community (sheQuId), condition (search_EQ_degree), seller type
     * (search_EQ_type), price (search_GTE_price, search_LTE_price) and title (search_LIKE_title),
     * sorted, paged.
     */
    private static JsonObject list(PortalServer s, PortalServer.Req req, Comparator<JsonObject> order) {
        String sheQuId = req.param("sheQuId");
        String degree = req.param("search_EQ_degree");
        String type = req.param("search_EQ_type");
        String title = req.param("search_LIKE_title");
        double min = StartRoutes.number(req.param("search_GTE_price"), Double.NEGATIVE_INFINITY);
        double max = StartRoutes.number(req.param("search_LTE_price"), Double.POSITIVE_INFINITY);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : s.objects("fleamarket")) {
            double price = StartRoutes.number(str(f, "price"), 0);
            if ((sheQuId.isEmpty() || sheQuId.equals(str(f, "sheQuId")))
                    && (degree.isEmpty() || degree.equals(str(f, "degree")))
                    && (type.isEmpty() || type.equals(str(f, "type")))
                    && (title.isEmpty() || str(f, "title").contains(title))
                    && price >= min && price <= max) {
                found.add(f);
            }
        }
        found.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : found) {
            items.add(item(s, f));
        }
        return ok(page(items, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
    }

    /**
     * An item as the list and the details read it: id{id, scrop, num}, its fields, purchaseDate in
     * milliseconds, imgs{files[]}, sheQu, xiaoQu and publishUser{id, nameCH}.
     */
    private static JsonObject item(PortalServer s, JsonObject f) {
        JsonObject r = pick(f, "title", "degree", "xxfl", "price", "introduction", "linkman", "tel", "address",
                "type", "tradeWay", "supplyType", "clicked", "time", "cjzt", "audited");
        r.add("id", StartRoutes.ids(s, f));
        r.addProperty("purchaseDate", PortalServer.millis(str(f, "purchaseDate")));
        r.add("imgs", PortalServer.files(s, f.has("images") ? f.get("images") : f.get("imgs")));
        r.add("sheQu", s.idName("sheQu", str(f, "sheQuId")));
        r.add("xiaoQu", s.idName("xiaoQu", str(f, "xiaoQuId")));
        JsonObject publishUser = new JsonObject();
        publishUser.add("id", f.get("publishUserId"));
        publishUser.addProperty("nameCH", str(s.find("users", "id", str(f, "publishUserId")), "nameCH"));
        r.add("publishUser", publishUser);
        return r;
    }
}
